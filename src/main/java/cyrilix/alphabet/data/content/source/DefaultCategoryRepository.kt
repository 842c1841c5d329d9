/*
 * Category repository that passes the category DAO's Flow straight through, unchanged.
 */
package cyrilix.alphabet.data.content.source

import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.content.Category

class DefaultCategoryRepository(private val categoryDao: CategoryDao) : CategoryRepository {
    override fun observeCategories(): Flow<List<Category>> = categoryDao.observeCategories()
}
