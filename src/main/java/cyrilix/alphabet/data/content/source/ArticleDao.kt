/*
 * Room DAO interface for articles: lookups by one id or by a list of ids, text search over all
 * articles or only free ones, and a Flow of the articles in one category.
 */
package cyrilix.alphabet.data.content.source

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import cyrilix.alphabet.data.content.Article

@Dao
interface ArticleDao {
    // Статьи.
    suspend fun getArticleById(id: Int): Article
    suspend fun searchArticles(query: String): List<Article>
    fun observeArticlesByCategory(category: Int): Flow<List<Article>>
    suspend fun getArticlesByIds(ids: ArrayList<Int>): List<Article>
    // Поиск только среди бесплатных статей.
    suspend fun searchFreeArticles(query: String): List<Article>
}
