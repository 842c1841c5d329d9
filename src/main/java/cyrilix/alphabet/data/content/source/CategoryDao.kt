/*
 * Room DAO interface that exposes the whole category list as a Flow.
 */
package cyrilix.alphabet.data.content.source

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.content.Category

@Dao
interface CategoryDao {
    // Категории.
    fun observeCategories(): Flow<List<Category>>
}
