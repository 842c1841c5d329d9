/*
 * Launches the main activity in Robolectric with native graphics and checks the home screen built
 * from the packaged content. The first test checks that the nav host's current fragment is
 * HomeFragment. It then draws the window at 1080×2400 into a PNG and compares the category list's
 * texts. The second test recreates the activity, then goes to a category and back. It checks that
 * lists left behind drop their adapter and that the home list shows its four items again.
 */
package cyrilix.alphabet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import cyrilix.alphabet.app.current
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.category.CategoryFragment
import cyrilix.alphabet.app.tapText
import cyrilix.alphabet.app.waitFor
import cyrilix.alphabet.app.main.home.HomeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The start: App.onCreate, MainActivity from its launcher intent, then the home screen, saved as target/home.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startShowsHomeWithPackagedCategories() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            // Takes the activity's first fragment as the nav host; HomeFragment must be its
            // primary navigation fragment, that is, the current destination.
            val host = activity.supportFragmentManager.fragments.first()
            assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
            val root = activity.window.decorView
            // Sizes the window explicitly to 1080×2400 so the drawing has fixed bounds.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            val bitmap = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val list = activity.findViewById<RecyclerView>(cyrilix.alphabet.product.R.id.recyclerView)
            // Collects every TextView text in item order: two per item, so the four categories
            // give eight strings.
            val texts = (0 until list.childCount).flatMap { i ->
                allTexts(list.getChildAt(i))
            }
            assertEquals(listOf("الفبا", "۳ مقاله", "واژه‌ها", "۲ مقاله", "داستان‌ها", "۲ مقاله", "تمرین‌ها", "بدون مقاله"), texts)
        }
    }

    @Test
    fun homeListLetsGoOfTheAdapterWhileAwayAndShowsTheCategoriesAgain() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var old: RecyclerView? = null
            // Keeps the first activity's list so it can be checked after recreation.
            scenario.onActivity { ShadowLooper.idleMainLooper(); old = it.findViewById(cyrilix.alphabet.product.R.id.recyclerView) }
            scenario.recreate()
            scenario.onActivity { activity ->
                ShadowLooper.idleMainLooper()
                // The destroyed activity's list must no longer hold its adapter.
                assertNull(old!!.adapter)
                val list = activity.findViewById<RecyclerView>(cyrilix.alphabet.product.R.id.recyclerView)
                list.tapText("الفبا")
                waitFor { activity.current() is CategoryFragment }
                // While the category screen is shown, the home list, now off screen, must also
                // have let go of its adapter.
                assertNull(list.adapter)
                activity.onBackPressedDispatcher.onBackPressed()
                // Back on home, the same list must show all four categories again.
                waitFor { activity.current() is HomeFragment && list.childCount == 4 }
            }
        }
    }

    /**
     * Collects TextView texts depth first; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
