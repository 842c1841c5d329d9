/*
 * Checks that each event a MasterViewModel exposes reaches its MasterFragment handler on
 * MainActivity's home screen. onHome launches the activity, idles the looper, and passes the
 * activity, the NavHostFragment, and the home fragment taken as the primary navigation fragment.
 * Tests post or send an event on a view model and idle so the fragment's observers run. They then
 * read the current destination, started activities, fragment results or the finishing flag. Events
 * posted on the fragment now on top act on that screen, so the top fragment is fetched again after
 * each navigation.
 */
package norlevia.master

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.product.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A dialog destination opened by class (cancel and message events). */
class NoteDialog : DialogFragment()

/** A master fragment whose layout has no "viewmodel" variable. */
class PlainViewModel : MasterViewModel()
/**
 * The last test adds this fragment with commitNow and expects its view setup to throw a message
 * about the viewmodel variable.
 */
class NoViewModelVariableFragment : MasterFragment(R.layout.layout_header_category, PlainViewModel::class)

/** Each MasterViewModel event, sent on the home screen's view model, reaches its handler. */
@RunWith(RobolectricTestRunner::class)
class MasterFragmentEventsTest {

    /**
     * Runs all queued main-looper work, which is when posted events are observed and navigation
     * completes; each check follows one.
     */
    private fun idle() = ShadowLooper.idleMainLooper()
    /**
     * Wraps a navigation action id as directions with no arguments.
     */
    private fun to(action: Int) = ActionOnlyNavDirections(action)
    private val toSearch = to(R.id.action_homeFragment_to_searchFragment)

    /**
     * use closes the scenario after the test. The trailing Unit gives use's lambda the declared
     * return type, since onActivity returns the scenario.
     */
    private fun onHome(test: (FragmentActivity, NavHostFragment, MasterFragment) -> Unit): Unit =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idle()
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
                // The cast fails if the primary navigation fragment right after launch is not
                // HomeFragment.
                test(activity, host, host.childFragmentManager.primaryNavigationFragment as HomeFragment)
            }
            Unit
        }

    /**
     * Id of the current destination, or null when there is none.
     */
    private fun NavHostFragment.at() = navController.currentDestination?.id
    /**
     * The fragment now shown, whose view model events act on that screen rather than on home.
     */
    private fun NavHostFragment.top() = childFragmentManager.primaryNavigationFragment as MasterFragment
    /**
     * Reads the private mSharedElementTargetNames field of the newest back stack entry by
     * reflection, so the check depends on that field name in the fragment library.
     */
    private fun NavHostFragment.sharedTargets() = childFragmentManager
        .getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1)
        .let { FragmentTransaction::class.java.getDeclaredField("mSharedElementTargetNames").apply { isAccessible = true }.get(it) }

    @Test
    fun selectAndClickNavigate_unknownClickIgnored() = onHome { _, host, home ->
        home.viewModel.clickEvent.send(to(R.id.action_searchFragment_to_articleFragment))
        idle()
        assertEquals(R.id.homeFragment, host.at())
        // selectEvent is posted rather than sent and still navigates.
        home.viewModel.selectEvent.post(to(R.id.action_homeFragment_to_bookmarksFragment))
        idle()
        assertEquals(R.id.bookmarksFragment, host.at())
        // Popping returns to home without recreating the fragment object that holds the view
        // model.
        host.navController.popBackStack()
        idle()
        // back from the back stack, the same fragment observes again
        home.viewModel.clickEvent.send(toSearch)
        idle()
        assertEquals(R.id.searchFragment, host.at())
    }

    @Test
    fun updateDeliversResult_deleteAndAddSetResults_saveGoesUpOrFinishes() {
        onHome { activity, host, home ->
            var got: Bundle? = null
            // The triple is directions, a result key and a callback. Home navigates to search and
            // listens for the key.
            home.viewModel.updateEvent.post(Triple(toSearch, "pick", { _: String, b: Bundle -> got = b }))
            idle()
            assertEquals(R.id.searchFragment, host.at())
            val search = host.top()
            search.viewModel.deleteEvent.post("pick" to bundleOf("id" to 3))
            // deleteEvent sets the keyed result, and saveEvent(true) pops back to home, which then
            // delivers id 3 to the callback.
            search.viewModel.saveEvent.post(true)
            idle()
            assertEquals(R.id.homeFragment, host.at())
            assertEquals(3, got?.getInt("id"))

            var added: Bundle? = null
            // Listening on home's parent manager, with the activity as lifecycle owner, catches
            // the result that successEvent sets under its key.
            home.parentFragmentManager.setFragmentResultListener("added", activity) { _, b -> added = b }
            home.viewModel.successEvent.post("added" to bundleOf("id" to 5))
            idle()
            assertEquals(5, added?.getInt("id"))

            // On the start destination there is nothing to pop, so saveEvent(true) finishes the
            // activity.
            home.viewModel.saveEvent.post(true)
            idle()
            assertTrue(activity.isFinishing)
        }
        onHome { activity, host, home ->
            home.viewModel.selectEvent.post(toSearch)
            idle()
            // saveEvent(false) finishes the activity even with home below, and the destination
            // stays on search.
            host.top().viewModel.saveEvent.post(false)
            idle()
            assertTrue(activity.isFinishing)
            assertEquals(R.id.searchFragment, host.at())
        }
    }

    @Test
    fun stateAndActivityEvents() = onHome { activity, _, home ->
        var fragment: Fragment? = null
        // stateEvent runs its lambda with the fragment as receiver and loadingEvent with the host
        // activity, both in the same idle pass.
        val onFragment: Fragment.() -> Unit = { fragment = this }
        home.viewModel.stateEvent.post(onFragment)
        var onActivity: FragmentActivity? = null
        val onAct: FragmentActivity.() -> Unit = { onActivity = this }
        home.viewModel.loadingEvent.post(onAct)
        idle()
        assertSame(home, fragment)
        assertSame(activity, onActivity)

        // openEvent starts an activity by class, while refreshEvent starts the very intent object
        // it was given.
        home.viewModel.openEvent.post(MainActivity::class)
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x"))
        home.viewModel.refreshEvent.post(market)
        idle()
        assertSame(market, shadowOf(activity).nextStartedActivity)
        // nothing handles it: a toast instead of a crash
        shadowOf(activity.application).checkActivities(true)
        home.viewModel.refreshEvent.post(market)
        idle()
        // The failed start is caught, so no activity is recorded and the latest toast holds the
        // message shown instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("برنامه‌ای برای باز کردن این لینک وجود ندارد.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dataAndNavigateShareElements() = onHome { _, host, home ->
        home.viewModel.dataEvent.send(toSearch to listOf(R.id.search to "search"))
        idle()
        assertEquals(R.id.searchFragment, host.at())
        assertEquals(listOf("search"), host.sharedTargets())
        host.navController.popBackStack()
        idle()
        // navigateEvent takes view objects instead of ids; here a view from home's current layout
        // is paired with the name card.
        val view = home.requireView().findViewById<View>(R.id.search)
        home.viewModel.navigateEvent.post(to(R.id.action_homeFragment_to_bookmarksFragment) to listOf(view to "card"))
        idle()
        assertEquals(R.id.bookmarksFragment, host.at())
        assertEquals(listOf("card"), host.sharedTargets())
    }

    @Test
    fun cancelAndMessageOpenDialogDestination() = onHome { _, host, home ->
        home.viewModel.cancelEvent.post(NoteDialog::class)
        idle()
        assertEquals(NoteDialog::class.java.name, (host.navController.currentDestination as DialogFragmentNavigator.Destination).className)
        host.navController.popBackStack()
        idle()
        assertEquals(R.id.homeFragment, host.at())

        var got: Pair<String, Bundle?>? = null
        // messageEvent also opens the dialog and registers the callback under its key. A result
        // set from the single NoteDialog instance then delivers both key and bundle.
        home.viewModel.messageEvent.post(Triple(NoteDialog::class, "note", { k: String, b: Bundle? -> got = k to b }))
        idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<NoteDialog>().single()
        dialog.setFragmentResult("note", bundleOf("ok" to true))
        idle()
        assertEquals("note", got?.first)
        assertEquals(true, got?.second?.getBoolean("ok"))
    }

    @Test
    fun resultNavigationAndFinish_optionalResultPopsElseFinishes() = onHome { activity, host, home ->
        var got: Bundle? = null
        // Like updateEvent, resultEvent navigates and listens for the key. finishEvent on search
        // sets the result and pops back, so the callback gets n = 7.
        home.viewModel.resultEvent.post(Triple(toSearch, "res", { _: String, b: Bundle? -> got = b }))
        idle()
        assertEquals(R.id.searchFragment, host.at())
        host.top().viewModel.finishEvent.post("res" to bundleOf("n" to 7))
        idle()
        assertEquals(R.id.homeFragment, host.at())
        assertEquals(7, got?.getInt("n"))

        home.viewModel.selectEvent.post(toSearch)
        idle()
        // dialogEvent pops back when a screen lies below and finishes the activity on the start
        // screen.
        host.top().viewModel.dialogEvent.post(Unit)
        idle()
        assertEquals(R.id.homeFragment, host.at())
        assertFalse(activity.isFinishing)
        home.viewModel.dialogEvent.post(Unit)
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resultContractsRegisteredForEachView() = onHome { activity, host, home ->
        var got: Pair<FragmentActivity, Any?>? = null
        // getSynchronousResult always answers with the input, so launch returns at once without
        // starting an activity and the callback sees "x".
        val echo = object : ActivityResultContract<Any?, Any?>() {
            override fun createIntent(context: Context, input: Any?) = Intent()
            override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode
            override fun getSynchronousResult(context: Context, input: Any?) = SynchronousResult(input)
        }
        // A contract gets a launcher only when a fragment view registers it. That is why launcher
        // is read after the round trip, with !! failing if it is still null.
        home.viewModel.resultContracts.add(MasterViewModel.ResultContract("echo", echo) { a, o -> got = a to o })
        // the home view is made again on the way back, and registers the contract for its lifecycle
        home.viewModel.selectEvent.post(toSearch)
        idle()
        host.navController.popBackStack()
        idle()
        // The callback receives the hosting activity and the synchronous result.
        home.viewModel.resultContracts[0].launcher!!.launch("x")
        idle()
        assertSame(activity, got?.first)
        assertEquals("x", got?.second)
    }

    @Test
    fun layoutWithoutViewModelVariableFailsWithItsMessage() = onHome { activity, _, _ ->
        val error = assertThrows(Exception::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NoViewModelVariableFragment()).commitNow()
        }
        assertTrue(error.message!!.startsWith("Couldn't set \"viewmodel\" variable"))
    }
}
