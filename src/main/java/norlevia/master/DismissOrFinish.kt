/*
 * Closes the current screen as a one-argument callback, optionally publishing a fragment result
 * first. Branch 0 only checks that the argument is Unit; any other branch publishes a result, then
 * all branches share the closing step.
 */
package norlevia.master

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DismissOrFinish(
  private val fragment: Fragment,
  private val navController: NavController,
  private val activity: FragmentActivity,
  private val branch: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (branch) {
      0 -> it as Unit
      else -> {
        // Other branches need a Pair of request key and Bundle; setting the result before closing
        // lets the waiting listener receive it.
        it as Pair<String, Bundle>
        fragment.setFragmentResult(it.first, it.second)
      }
    }

    // Bottom sheets call dismiss(); otherwise the activity finishes when popBackStack() returns false.
    if (fragment is BottomSheetDialogFragment) fragment.dismiss()
    else if (!navController.popBackStack()) activity.finish()
  }
}
