/*
 * Declares the bookmark table's operations: insert, delete and lookup by article id suspend, while
 * getAll returns a Flow of the whole list.
 */
package cyrilix.alphabet.data.user.source

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.user.Bookmark

@Dao
interface BookmarkDao {
    suspend fun insert(bookmark: Bookmark)
    suspend fun delete(bookmark: Bookmark)
    suspend fun findById(bookmarkedId: Int): Bookmark?
    // Newest first.
    fun getAll(): Flow<List<Bookmark>>
}
