/*
 * Hosts the category screen: on attach it registers the activity with XEditor under the "category"
 * key, and on create it holds back the enter transition and routes the view model's loadedEvent to
 * an ActionDispatcher.
 */
package cyrilix.alphabet.app.main.category

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norlevia.master.ActionDispatcher
import cyrilix.xeditor.XEditor

@AndroidEntryPoint
class CategoryFragment :
    Hilt_CategoryFragment(CategoryViewModel::class) {


    companion object {
        const val DEFAULT_ID = 0;
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        XEditor.attach(requireActivity(), "category")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition stays postponed until something calls startPostponedEnterTransition; this
        // fragment does not call it itself.
        postponeEnterTransition()

        (viewModel as CategoryViewModel).let { vm ->
            vm.loadedEvent.observe(this, ActionDispatcher(3, this))
        }
    }
}
