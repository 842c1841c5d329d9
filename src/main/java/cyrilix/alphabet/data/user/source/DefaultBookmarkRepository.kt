package cyrilix.alphabet.data.user.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.source.ArticleDao
import cyrilix.alphabet.data.user.Bookmark

/**
 * Bookmarks live in the user database, their articles in the content database.
 */
class DefaultBookmarkRepository(
    private val bookmarkDao: BookmarkDao,
    private val articleDao: ArticleDao
) : BookmarkRepository {
    override suspend fun findBookmark(article: Article): Bookmark? = bookmarkDao.findById(article.id)

    override suspend fun addBookmark(article: Article) = bookmarkDao.insert(Bookmark(article.id))

    override suspend fun removeBookmark(article: Article) = bookmarkDao.delete(Bookmark(article.id))

    override fun getLastBookmarks(): Flow<List<Article>> = bookmarkDao.getAll().map { bookmarks ->
        val ids = bookmarks.mapTo(ArrayList()) { it.bookmarkedId }
        // The IN query returns rows in table order; keep the bookmarks' newest-first order.
        articleDao.getArticlesByIds(ids).sortedBy { ids.indexOf(it.id) }
    }
}
