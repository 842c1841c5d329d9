package cyrilix.alphabet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startShowsHome() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.first()
            val home = host.childFragmentManager.primaryNavigationFragment
            assertTrue(home is HomeFragment)
        }
    }
}
