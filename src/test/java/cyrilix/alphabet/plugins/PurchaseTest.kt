/*
 * Robolectric tests for the locked category behind the in-app purchase, on the launched app.
 * Unpaid, a tap starts the purchase flow for the full access product and the home screen stays;
 * paid, the category opens and search finds its articles. The paid flag is static on ServiceIAB,
 * so it must be set before launch and reset after each test.
 */
package cyrilix.alphabet.plugins

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import cyrilix.alphabet.app.current
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.category.CategoryFragment
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.app.main.search.SearchFragment
import cyrilix.alphabet.app.tapText
import cyrilix.alphabet.app.texts
import cyrilix.alphabet.app.waitFor
import cyrilix.alphabet.product.R
import ir.myket.billingclient.util.ServiceIAB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Locked category "داستان‌ها" (articles 6, 7) behind the Myket purchase, on the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class PurchaseTest {
    /**
     * Resetting after every test keeps the paid state from leaking into the tests that expect
     * unpaid.
     */
    @After
    fun unpaid() = ServiceIAB.setPaidForTest(false)

    /**
     * The tap waits until the locked category's row is bound on the home list.
     */
    private fun MainActivity.tapLocked() {
        waitFor { current() is HomeFragment && findViewById<View>(R.id.recyclerView).texts().contains("داستان‌ها") }
        findViewById<View>(R.id.recyclerView).tapText("داستان‌ها")
    }

    @Test
    fun unpaidTapOnLockedCategoryStartsThePurchaseFlowAndStaysClosed() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            assertTrue(InAppPurchase.isEnabled && !InAppPurchase.isPurchased)
            activity.tapLocked()
            // Several idles let the queued steps of the purchase flow run before checking.
            repeat(5) { ShadowLooper.idleMainLooper() }
            // The helper records each launched SKU; exactly one launch for full access is
            // expected.
            assertEquals(listOf("alphabet_full_access"), InAppPurchase.mHelper.b!!.launchedSkus)
            assertTrue(activity.current() is HomeFragment)
        }
    }

    @Test
    fun paidOpensTheLockedCategoryAndSearchFindsItsArticles() {
        // Set before launch, so the app sees the purchase from the start.
        ServiceIAB.setPaidForTest(true)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            activity.tapLocked()
            // Both titles of articles 6 and 7 must be shown.
            waitFor { activity.current() is CategoryFragment && activity.current()!!.requireView().texts().containsAll(listOf("سفر به کهکشان", "ماه و خورشید")) }
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.current() is HomeFragment }
            activity.findViewById<View>(R.id.searchInput).performClick()
            waitFor { activity.current() is SearchFragment }
            // Once paid, search also covers the locked category's articles.
            activity.current()!!.requireView().findViewById<EditText>(R.id.queryInput).setText("کهکشان")
            waitFor { activity.current()!!.requireView().findViewById<View>(R.id.resultsList).texts() == listOf("سفر به کهکشان") }
        }
    }
}
