/*
 * A function bound to a MasterFragment, where kind picks the step: navigate, navigate while
 * awaiting a result, publish a result, or leave the screen. Results are matched by key, so a kind
 * 1 listener fires only for a kind 2 or kind 3 result set under the same key.
 */
package norlevia.master

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlin.Pair
import kotlin.Triple

class NavigationResultHandler(
        private val fragment: MasterFragment,
        private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val action = p1 as NavDirections
                fragment.findNavController().navigate(action)
            }
            1 -> {
                val triple = p1 as Triple<NavDirections, String, (key: String, result: Bundle) -> Unit>
                // The listener is registered before navigating, so a result the destination sends
                // under triple.second reaches the triple's callback.
                fragment.setFragmentResultListener(triple.second, BundleResultForwarder(triple, 0))
                fragment.findNavController().navigate(triple.first)
            }
            2 -> {
                val pair = p1 as Pair<String, Bundle>
                fragment.setFragmentResult(pair.first, pair.second)
            }
            3 -> {
                val pair = p1 as Pair<String, Bundle>
                fragment.setFragmentResult(pair.first, pair.second)
            }
            else -> {
                val cancel = p1 as Boolean
                // True pops the back stack and finishes the activity only when nothing can be
                // popped. False finishes it at once.
                if (cancel) {
                    if (fragment.findNavController().navigateUp() == false) {
                        fragment.activity?.finish()
                    }
                } else {
                    fragment.activity?.finish()
                }
            }
        }
        return Unit
    }
}
