/*
 * Robolectric tests for the search screen opened from the home search field: keyboard focus, typed
 * queries, the empty state and opening a result. openSearch waits for home, clicks the field and
 * returns the query input of the search screen. Results and the empty state are read through
 * lambdas so that each waitFor poll sees the current views; purchases stay unpaid, so articles of
 * a locked category never match.
 */
package cyrilix.alphabet.app.main.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import cyrilix.alphabet.app.article.ArticleFragment
import cyrilix.alphabet.app.current
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.app.tapText
import cyrilix.alphabet.app.texts
import cyrilix.alphabet.app.touchText
import cyrilix.alphabet.app.waitFor
import cyrilix.alphabet.product.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search, by taps and typing on the started app (purchases enabled by plugins.json, unpaid). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class SearchTest {
    private fun MainActivity.screen() = current()!!.requireView()

    /**
     * The shadowed InputMethodManager reports whether the soft keyboard is currently shown.
     */
    private fun MainActivity.keyboard() =
        shadowOf(getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isSoftInputVisible

    private fun MainActivity.openSearch(): EditText {
        waitFor { current() is HomeFragment }
        findViewById<View>(R.id.searchInput).performClick()
        waitFor { current() is SearchFragment }
        // The returned field belongs to the search screen, not to the home field that was clicked.
        return screen().findViewById(R.id.queryInput)
    }

    @Test
    fun searchFieldOpensSearchWithKeyboardOnQueryAndBackHidesItAndGoesBack() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val query = activity.openSearch()
            // Opening search must focus the query and show the keyboard at once.
            assertTrue(query.hasFocus() && activity.keyboard())
            activity.screen().touchText(activity.getString(R.string.back))
            waitFor { activity.current() is HomeFragment }
            // Going back must also hide the keyboard.
            assertTrue(!activity.keyboard())
        }
    }

    @Test
    fun typingListsTitleAndCaptionMatchesOnlyFreeOnesOrTheEmptyStateAndOpensAResult() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val query = activity.openSearch()
            val results = { activity.screen().findViewById<View>(R.id.resultsList).texts() }
            // The container's visibility decides whether the empty state is shown.
            val empty = { (activity.screen().findViewById<View>(R.id.empty_state_title).parent as View).visibility }
            query.setText("ABC")
            // A Latin query matches only article 4.
            waitFor { results() == listOf("واژه‌های رنگی") }
            // Only the locked article 6 has this word: unpaid, nothing is found.
            query.setText("کهکشان")
            waitFor { results().isEmpty() && empty() == View.VISIBLE }
            // An empty query shows no results and also hides the empty state, which only appears
            // for a query that found nothing.
            query.setText("")
            waitFor { results().isEmpty() && empty() == View.GONE }
            // The surrounding spaces are trimmed, so this still finds the article titled with the
            // word.
            query.setText(" زرافه ")
            waitFor { results() == listOf("زرافه و حرف ز") }
            assertEquals(View.GONE, empty())
            // Tapping a result opens that article.
            activity.screen().findViewById<View>(R.id.resultsList).tapText("زرافه و حرف ز")
            waitFor { activity.current() is ArticleFragment }
            assertEquals("زرافه و حرف ز", activity.screen().findViewById<TextView>(R.id.titleView).text.toString())
        }
    }
}
