/*
 * Offers bookmark access keyed by whole Article objects; findBookmark gives null for an article
 * that has no bookmark.
 */
package cyrilix.alphabet.data.user.source

import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.user.Bookmark

interface BookmarkRepository {
    suspend fun findBookmark(article: Article): Bookmark?

    suspend fun addBookmark(article: Article)

    suspend fun removeBookmark(article: Article)

    /** Bookmarked articles, newest bookmark first. */
    fun getLastBookmarks(): Flow<List<Article>>
}
