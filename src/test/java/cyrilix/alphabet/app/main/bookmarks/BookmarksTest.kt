/*
 * Robolectric tests for bookmarks and the continue reading card, driven by taps on the launched
 * app while the user database is read and written directly. A second Room instance opened on the
 * same "user" database sees the rows the app writes, and rows inserted through it show up in the
 * app. The article screen's bookmark icon is identified by the drawable resource it was created
 * from, so each test can tell the bookmarked state from the plain one.
 */
package cyrilix.alphabet.app.main.bookmarks

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cyrilix.alphabet.app.all
import cyrilix.alphabet.app.article.ArticleFragment
import cyrilix.alphabet.app.current
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.category.CategoryFragment
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.app.tapText
import cyrilix.alphabet.app.texts
import cyrilix.alphabet.app.touchText
import cyrilix.alphabet.app.waitFor
import cyrilix.alphabet.data.user.Bookmark
import cyrilix.alphabet.data.user.source.UserDatabase
import cyrilix.alphabet.product.R
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Bookmarks and continue reading, by taps on the started app; the user database read on the side. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class BookmarksTest {
    /**
     * Lazy, so the database is only built when a test first reads or writes, after the activity
     * has started.
     */
    private val dao by lazy {
        Room.databaseBuilder(ApplicationProvider.getApplicationContext(), UserDatabase::class.java, "user").build().bookmarkDao()
    }

    /**
     * first() takes one snapshot of the flow, which holds the bookmarked ids in the DAO's order,
     * newest first.
     */
    private fun stored() = runBlocking { dao.getAll().first().map { it.bookmarkedId } }

    private fun MainActivity.screen() = current()!!.requireView()

    private fun MainActivity.title() = screen().findViewById<TextView>(R.id.titleView).text.toString()

    /**
     * Each wait must hold before the next tap, because the category and its articles appear
     * asynchronously; the last one also requires at least one content row.
     */
    private fun MainActivity.openArticle(category: String, article: String) {
        waitFor { current() is HomeFragment && screen().texts().contains(category) }
        findViewById<View>(R.id.recyclerView).tapText(category)
        waitFor { current() is CategoryFragment && screen().texts().contains(article) }
        screen().tapText(article)
        waitFor { current() is ArticleFragment && title() == article && screen().all().filterIsInstance<RecyclerView>()[0].childCount > 0 }
    }

    /**
     * The button is found by its content description, and the cast fails if that view is not an
     * ImageButton.
     */
    private fun MainActivity.bookmarkButton() =
        screen().all().first { it.contentDescription == getString(R.string.bookmark) } as ImageButton

    /**
     * createdFromResId reports which drawable resource the icon was inflated from, telling
     * ic_bookmarked apart from ic_bookmark.
     */
    private fun MainActivity.icon() = shadowOf(bookmarkButton().drawable).createdFromResId

    @Test
    fun bookmarkButtonStoresAndRemovesTheBookmarkAndItsIconShowsIt() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            activity.openArticle("الفبا", "حرف الف")
            // The touch is dispatched at the middle of the shown bookmark text and reaches
            // whatever view lies there, unlike tapText, which walks up to a clickable parent.
            activity.screen().touchText(activity.getString(R.string.bookmark))
            // Article 1 is "حرف الف", so one touch stores exactly one row and switches the icon.
            waitFor { stored() == listOf(1) && activity.icon() == R.drawable.ic_bookmarked }
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.current() is CategoryFragment }
            activity.screen().tapText("حرف الف")
            // Reopening the article after leaving it shows the icon restored from the stored
            // bookmark.
            waitFor { activity.current() is ArticleFragment && activity.icon() == R.drawable.ic_bookmarked }
            activity.screen().touchText(activity.getString(R.string.bookmark))
            // A second touch deletes the row and returns the plain icon.
            waitFor { stored().isEmpty() && activity.icon() == R.drawable.ic_bookmark }
        }
    }

    @Test
    fun bookmarksCardListsBookmarksNewestFirstOrItsEmptyStateAndOpensOne() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val empty = { (activity.screen().findViewById<View>(R.id.empty_state_title).parent as View).visibility }
            waitFor { activity.current() is HomeFragment }
            activity.findViewById<View>(R.id.bookmarksCard).performClick()
            waitFor { activity.current() is BookmarksFragment && empty() == View.VISIBLE }
            // With no bookmarks, the empty state's button leads back home.
            activity.screen().findViewById<View>(R.id.button).performClick()
            waitFor { activity.current() is HomeFragment }
            runBlocking { dao.insert(Bookmark(1, Date(1000))); dao.insert(Bookmark(4, Date(2000))) }
            activity.findViewById<View>(R.id.bookmarksCard).performClick()
            val list = { activity.screen().findViewById<View>(R.id.recyclerView).texts() }
            waitFor { activity.current() is BookmarksFragment && list() == listOf("واژه‌های رنگی", "حرف الف") }
            // With rows present, the empty state is hidden.
            assertEquals(View.GONE, empty())
            activity.screen().tapText("واژه‌های رنگی")
            waitFor { activity.current() is ArticleFragment && activity.title() == "واژه‌های رنگی" }
        }
    }

    @Test
    fun openingAnArticleShowsTheContinueReadingCardWhichOpensIt() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val card = { activity.findViewById<View>(R.id.continueReadingCard) }
            waitFor { activity.current() is HomeFragment }
            // On a fresh start no article has been read, so the card stays hidden.
            assertEquals(View.GONE, card().visibility)
            activity.openArticle("واژه‌ها", "خانه")
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.current() is CategoryFragment }
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.current() is HomeFragment }
            // The card only becomes visible once the last read article id has been stored.
            waitFor { activity.current() is HomeFragment && card().visibility == View.VISIBLE }
            // The card opens "خانه", the last article read.
            card().performClick()
            waitFor { activity.current() is ArticleFragment && activity.title() == "خانه" }
        }
    }
}
