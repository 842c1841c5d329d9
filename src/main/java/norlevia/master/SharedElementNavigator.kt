package norlevia.master

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras

class SharedElementNavigator private constructor(
  private val navController: NavController,
  private val host: Any,
  private val branch: Int,
) : (Any?) -> Unit {
  /**
   * Each constructor pairs a host type with its branch, which keeps the casts in invoke valid.
   */
  constructor(navController: NavController, fragment: Fragment) : this(navController, fragment, 0)

  constructor(activity: FragmentActivity, navController: NavController) : this(navController, activity, 1)

  override fun invoke(it: Any?) {
    when (branch) {
      // Shared elements are given as view ids inside the fragment's view.
      0 -> {
        val fragment = host as Fragment
        it as Pair<NavDirections, List<Pair<Int, String>>>
        try {
          navController.navigate(
            it.first, it.second.map {
              // Ids are resolved through fragment.requireView() only when invoked, so the views must exist
              // by then.
              Pair(fragment.requireView().findViewById<View>(it.first), it.second)
            }.toTypedArray().let { FragmentNavigatorExtras(*it) })
        } catch (e: IllegalArgumentException) {
        }
      }
      // Shared elements are used as a scene transition for an activity destination.
      else -> {
        val activity = host as Activity
        it as Pair<NavDirections, List<Pair<View, String>>>
        try {
          val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            *it.second.map { androidx.core.util.Pair(it.first, it.second) }.toTypedArray()
          )
          // Scene transition options are passed as activity navigator extras.
          navController.navigate(it.first, ActivityNavigatorExtras(options))
        } catch (e: IllegalArgumentException) {
        }
      }
    }
  }
}
