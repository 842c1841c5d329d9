/*
 * Robolectric tests on the packaged content database: one through the repositories from the app's
 * Hilt singleton component, one on a fresh in-memory database with callbacks. The first checks
 * category counts and article order per category, and the second checks that creation and opening
 * callbacks fire in order.
 */
package cyrilix.alphabet.data.content.source

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import cyrilix.alphabet.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import cyrilix.alphabet.Hilt_App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category and article queries on the packaged content database, as the app's graph builds it. */
@RunWith(RobolectricTestRunner::class)
class ContentQueriesTest {
    @Test
    fun categoriesAndTheirArticlesInPositionOrderWithCounts() = runBlocking {
        // The application's generated component gives the repositories exactly as the app builds
        // them.
        val graph = ApplicationProvider.getApplicationContext<Hilt_App>().generatedComponent() as SingletonCImpl
        val categories = graph.defaultCategoryRepositoryProvider.get().observeCategories().first()
        // Each pair is category id to article count; category 4 has none.
        assertEquals(listOf(1 to 3, 2 to 2, 3 to 2, 4 to 0), categories.map { it.id to it.numberOfItems })
        val articles = graph.defaultArticleAndContentRepositoryProvider.get()
        // Articles come in position order, so category 1 lists 1, 3, 2 and category 4 lists
        // nothing.
        assertEquals(listOf(listOf(1, 3, 2), listOf(4, 5), listOf(6, 7), listOf()),
            (1..4).map { id -> articles.observeArticlesByCategory(id).first().map { it.id } })
    }

    @Test
    fun callbacksRunWhenTheDatabaseIsCreatedAndOpened() = runBlocking {
        val calls = ArrayList<String>()
        // The in-memory database starts empty, without the packaged content.
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ContentDatabase::class.java)
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) { calls.add("create") }
                override fun onOpen(db: SupportSQLiteDatabase) { calls.add("open") }
            }).build()
        // The first query opens the database, which fires both callbacks.
        assertEquals(emptyList<Any>(), database.categoryDao().observeCategories().first())
        // Creation runs before opening, once each.
        assertEquals(listOf("create", "open"), calls)
    }
}
