/*
 * Tests for user data rules: bookmark rows in an in-memory user database, and the last read
 * article id kept in a DataStore preferences file. Bookmarks must list newest first and disappear
 * on delete, and the last read id is null until written, then holds the latest write.
 */
package cyrilix.alphabet.data.user.source

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cyrilix.alphabet.data.user.Bookmark
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user data rules: bookmark rows (user database) and the last-read id (DataStore). */
@RunWith(RobolectricTestRunner::class)
class BookmarkDaoTest {
    @Test
    fun bookmarksAreInsertedFoundDeletedAndListedNewestFirst() = runBlocking {
        val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), UserDatabase::class.java)
            .build().bookmarkDao()
        // The rows are inserted out of date order, so the listing proves the sort by date, newest
        // first: 3000, 2000, 1000 gives ids 1, 2, 3.
        dao.insert(Bookmark(3, Date(1000)))
        dao.insert(Bookmark(1, Date(3000)))
        dao.insert(Bookmark(2, Date(2000)))
        assertEquals(listOf(1, 2, 3), dao.getAll().first().map { it.bookmarkedId })
        assertEquals(Date(2000), dao.findById(2)!!.date)
        // A Bookmark built with only the id is enough to delete the row.
        dao.delete(Bookmark(2))
        assertNull(dao.findById(2))
        assertEquals(listOf(1, 3), dao.getAll().first().map { it.bookmarkedId })
    }

    @Test
    fun lastReadArticleIsNullUntilStoredThenTheLatestIsReadBack() = runBlocking {
        // The DataStore is created on a file in filesDir.
        val repository = DefaultDataStoreRepository(PreferenceDataStoreFactory.create {
            File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "t.preferences_pb")
        })
        assertNull(repository.getLastReadArticle().first())
        repository.setLastReadArticle(3)
        // A later write replaces the earlier value rather than adding to it.
        repository.setLastReadArticle(5)
        assertEquals(5, repository.getLastReadArticle().first())
    }
}
