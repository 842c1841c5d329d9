/*
 * Navigates to a destination while wiring up a result listener, with branch choosing between a
 * dialog fragment class and NavDirections. Each call takes a Triple of target, request key and
 * listener. Results can arrive on two paths that end in the same listener: LiveData under the key
 * in the back stack entry's SavedStateHandle, and the fragment result API. Both are registered
 * before navigating.
 */
package norlevia.master

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import kotlin.reflect.KClass

class ResultNavigationAction(
  private val navController: NavController,
  private val lifecycleOwner: LifecycleOwner,
  private val fragment: Fragment,
  private val branch: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (branch) {
      // Opens a dialog destination and forwards its result to the listener.
      0 -> {
        it as Triple<KClass<out DialogFragment>, String, (String, Bundle?) -> Any?>
        val dialogNavigator =
          navController.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java)

        val destination = DialogFragmentNavigatorDestinationBuilder(
          dialogNavigator,
          it.first.qualifiedName ?: it.first.toString(),
          it.first
        ).build()

        // This entry is read before navigate, so it belongs to the calling screen. The LiveData
        // observer follows lifecycleOwner and is removed once that owner is destroyed.
        val currentBackStackEntry = navController.currentBackStackEntry
        currentBackStackEntry?.savedStateHandle?.run {
          getLiveData<Pair<String, Bundle?>>(it.second).observe(
            lifecycleOwner, Observer(ResultListenerForwarder(it.third, 1))
          )
        }

        // This replaces any earlier fragment result listener that this fragment registered for the
        // same key.
        fragment.setFragmentResultListener(it.second, RequestResultForwarder(it.third, it.second, 1))

        navController.graph.addDestination(destination)

        navController.navigate(destination.id, null, null)
      }
      else -> {
        it as Triple<NavDirections, String, (String, Bundle?) -> Any?>
        // If navigate throws here, the listeners registered above stay in place, but no navigation
        // happens.
        try {
          val currentBackStackEntry = navController.currentBackStackEntry
          currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<Pair<String, Bundle?>>(it.second).observe(
              lifecycleOwner, Observer(ResultListenerForwarder(it.third, 0))
            )
          }

          fragment.setFragmentResultListener(it.second, RequestResultForwarder(it.third, it.second, 0))

          navController.navigate(
            it.first,
          )
        } catch (e: IllegalArgumentException) {
        }
      }
    }
  }
}
