package cyrilix.alphabet.data.content.source

import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.ArticleContent

/**
 * Связывание статей и контента.
 */
interface ArticleAndContentRepository {
    suspend fun getArticle(id: Int): Article

    /**
     * Implementations may narrow the results; the default one returns only free articles while
     * access is unpaid.
     */
    suspend fun searchArticles(query: String): List<Article>

    fun observeArticlesByCategory(category: Int): Flow<List<Article>>

    /** Контент статьи. @param article Информация о статье. */
    suspend fun getArticleContent(article: Article): ArticleContent
}
