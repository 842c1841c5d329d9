/*
 * Performs one of three navigation moves on a NavController, chosen by branch: opening a dialog
 * fragment class as a new destination, following NavDirections, or following NavDirections with
 * shared-element views. Each branch casts the untyped argument to its own shape, and the cast
 * throws if the outer type does not match.
 */
package norlevia.master

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigatorExtras
import kotlin.reflect.KClass

class NavigationActions(
  private val navController: NavController,
  private val branch: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (branch) {
      // Registers a dialog destination for the given fragment class and opens it.
      0 -> {
        it as KClass<out DialogFragment>
        val dialogNavigator =
          navController.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java)

        // The route is the class's qualified name, falling back to toString() for local or
        // anonymous classes that have none. The destination is added to the graph before
        // navigating to its id.
        val destination = DialogFragmentNavigatorDestinationBuilder(
          dialogNavigator,
          it.qualifiedName ?: it.toString(),
          it
        ).build()

        navController.graph.addDestination(destination)

        navController.navigate(destination.id, null, null)
      }
      1 -> {
        it as NavDirections
        // NavController throws IllegalArgumentException when the action or destination is unknown
        // from the current destination. Catching it makes the call do nothing then.
        try {
          navController.navigate(it)
        } catch (e: IllegalArgumentException) {
        }
      }
      // Navigates with shared element views.
      else -> {
        it as Pair<NavDirections, List<Pair<View, String>>>
        try {
          navController.navigate(
            it.first,
            it.second.map { p -> Pair(p.first, p.second) }.toTypedArray()
              .let { pairs -> FragmentNavigatorExtras(*pairs) },
          )
        } catch (e: IllegalArgumentException) {
        }
      }
    }
  }
}
