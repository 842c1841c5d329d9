/*
 * Robolectric tests for the category screen reached from the home list: article order, images,
 * header subtitle, the empty category toast and returning home. Home and the category screen share
 * the recyclerView id, so list() and titles() read whichever screen is current. tapCategory only
 * taps after all four category rows are bound.
 */
package cyrilix.alphabet.app.main.category

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import cyrilix.alphabet.app.*
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.databinding.LayoutHeaderCategoryBinding
import cyrilix.alphabet.product.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CategoryScreenTest {
    /**
     * The view is looked up again on each call, because the current fragment changes as the test
     * navigates.
     */
    private fun MainActivity.list() = current()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * Each row can hold several texts, all of which are flattened into one list in row order.
     */
    private fun MainActivity.titles() = (0 until list().childCount).flatMap { list().getChildAt(it).texts() }

    private fun MainActivity.tapCategory(name: String) {
        // Four rows are the four categories; tapping earlier could fail to find the name.
        waitFor { current() is HomeFragment && list().childCount == 4 }
        list().tapText(name)
    }

    @Test
    fun tappingCategoryOpensItsArticlesInPositionOrderWithImages() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            activity.tapCategory("الفبا")
            waitFor { activity.current() is CategoryFragment && activity.titles().size == 3 }
            // This is position order (article ids 1, 3 and 2), not id order.
            assertEquals(listOf("حرف الف", "زرافه و حرف ز", "حرف ب"), activity.titles())
            // Every bound row's image must have a drawable loaded.
            assertTrue(activity.list().all().filterIsInstance<ImageView>().all { it.drawable != null })
            // the header's subtitle, set through its binding variable (BR id 6, subtitle)
            val subtitle = activity.current()!!.requireView().findViewById<TextView>(R.id.subtitleView)
            assertEquals("الفبا", subtitle.text.toString())
            // findBinding returns the header's binding from any view inside it, here the subtitle.
            val header = DataBindingUtil.findBinding<LayoutHeaderCategoryBinding>(subtitle)!!
            // setVariable returns true only when the binding declares that variable id.
            assertTrue(header.setVariable(6, "واژه‌ها"))
            // executePendingBindings applies the new value at once, so the text can be checked
            // right away.
            header.executePendingBindings()
            assertEquals("واژه‌ها", subtitle.text.toString())
        }
    }

    @Test
    fun tappingEmptyCategoryShowsToastAndStays() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            activity.tapCategory("تمرین‌ها")
            assertEquals(activity.getString(R.string.empty_msg), ShadowToast.getTextOfLatestToast())
            // There is no wait here: the screen is checked right after the tap and must still be
            // home.
            assertTrue(activity.current() is HomeFragment)
        }
    }

    @Test
    fun backThenSecondCategoryShowsItsOwnArticles() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            activity.tapCategory("الفبا")
            waitFor { activity.current() is CategoryFragment && activity.titles().size == 3 }
            // The header's button on the category screen returns home, where tapCategory waits
            // again for the four rows.
            activity.findViewById<android.view.View>(R.id.button).performClick()
            activity.tapCategory("واژه‌ها")
            waitFor { activity.current() is CategoryFragment && activity.titles().isNotEmpty() }
            assertEquals(listOf("واژه‌های رنگی", "خانه"), activity.titles())
        }
    }
}
