package cyrilix.alphabet.data.user.source

import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {
    suspend fun setLastReadArticle(id: Int)

    /** The id of the last article opened, or null before any. */
    fun getLastReadArticle(): Flow<Int?>
}
