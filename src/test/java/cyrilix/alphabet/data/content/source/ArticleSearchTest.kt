package cyrilix.alphabet.data.content.source

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import database.ContentDatabaseSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two search queries on the packaged content: all articles, or only those of unlocked categories. */
@RunWith(RobolectricTestRunner::class)
class ArticleSearchTest {
    @Test
    fun searchMatchesTitleOrCaptionAndTheFreeQueryLeavesOutLockedCategories() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val dao = Room.databaseBuilder(context, ContentDatabase::class.java, "search.db")
            .createFromInputStream(ContentDatabaseSource(context)).build().articleDao()
        // "حرف": titles of 1, 2, 3 (free); "داستان": captions of 6, 7 (locked).
        assertEquals(setOf(1, 2, 3), dao.searchArticles("حرف").map { it.id }.toSet())
        assertEquals(setOf(6, 7), dao.searchArticles("داستان").map { it.id }.toSet())
        assertEquals(emptyList<Int>(), dao.searchFreeArticles("داستان").map { it.id })
    }
}
