/*
 * Search screen fragment that gets SearchViewModel through its Hilt base class. Each time it is
 * attached, it calls XEditor.attach with the tag "search". When created, it sets its enter, return
 * and exit transitions.
 */
package cyrilix.alphabet.app.main.search

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.ChangeTransform
import com.google.android.material.transition.MaterialFade
import dagger.hilt.android.AndroidEntryPoint
import cyrilix.xeditor.XEditor

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(SearchViewModel::class) {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This runs on every attach, so a fragment that is attached again calls it again.
        XEditor.attach(requireContext(), "search")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enter and return share a 150 ms ChangeTransform with ease-in-out timing, while leaving
        // this screen uses a 200 ms MaterialFade. All three are set before super.onCreate runs.
        enterTransition = ChangeTransform().apply {
            duration = 150L
            interpolator = AccelerateDecelerateInterpolator()
        }

        returnTransition = ChangeTransform().apply {
            duration = 150L
            interpolator = AccelerateDecelerateInterpolator()
        }

        exitTransition = MaterialFade().apply {
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
        }

        super.onCreate(savedInstanceState)
    }
}
