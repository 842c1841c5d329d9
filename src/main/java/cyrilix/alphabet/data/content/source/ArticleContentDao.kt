/*
 * Room DAO interface that reads a single article's content by its id.
 */
package cyrilix.alphabet.data.content.source

import androidx.room.Dao
import cyrilix.alphabet.data.content.ArticleContent

@Dao
interface ArticleContentDao {
    // Контент статьи.
    suspend fun getContentById(id: Int): ArticleContent
}
