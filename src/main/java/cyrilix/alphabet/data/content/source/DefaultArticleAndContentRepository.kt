/*
 * Serves articles from the article DAO and article bodies from the content DAO, and limits search
 * to free articles while purchases are enabled but not bought.
 */
package cyrilix.alphabet.data.content.source

import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.ArticleContent
import cyrilix.alphabet.plugins.InAppPurchase

class DefaultArticleAndContentRepository(
    private val articleDao: ArticleDao,
    private val articleContentDao: ArticleContentDao,
) : ArticleAndContentRepository {
    override suspend fun getArticle(id: Int): Article = articleDao.getArticleById(id)

    /**
     * Example: isEnabled true and isPurchased false gives free results only; isEnabled false
     * returns every match, whatever isPurchased says.
     */
    override suspend fun searchArticles(query: String): List<Article>  {
        /* Возвращаются только бесплатные статьи, если доступ к контенту не оплачен. */
        if ((InAppPurchase.isEnabled) && (!InAppPurchase.isPurchased)) {
            return articleDao.searchFreeArticles(query)
        } else {
            return articleDao.searchArticles(query)
        }
    }

    override fun observeArticlesByCategory(category: Int): Flow<List<Article>> = articleDao.observeArticlesByCategory(category)

    /**
     * Looks the content up by article.contentId, not by article.id.
     */
    override suspend fun getArticleContent(article: Article): ArticleContent = articleContentDao.getContentById(article.contentId)
}
