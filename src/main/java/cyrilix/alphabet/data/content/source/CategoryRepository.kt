/*
 * Interface through which callers observe the category list as a Flow.
 */
package cyrilix.alphabet.data.content.source

import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.content.Category

/**
 * Категории
 */
interface CategoryRepository {
    fun observeCategories(): Flow<List<Category>>
}
