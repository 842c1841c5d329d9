package cyrilix.alphabet.app.main.home

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import norlevia.master.ActionDispatcher
import cyrilix.alphabet.databinding.FragmentHomeBinding
import cyrilix.xeditor.XEditor

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(HomeViewModel::class) {


    companion object {
        const val DEFAULT_ID = 0;
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this screen with XEditor under the key "home", before the fragment is created.
        XEditor.attach(requireActivity(), "home")
    }

    /**
     * Sends from onCategoryClick for locked, unpaid categories arrive here, handled by
     * ActionDispatcher(4, this).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as HomeViewModel).let { vm ->
            vm.purchaseEvent.observe(viewLifecycleOwner, ActionDispatcher(4, this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model's adapter outlives this view: the list lets go of it, so the adapter
        // keeps no destroyed list or activity. The list's binding installs it again when the view
        // comes back from the back stack.
        (viewDataBinding as FragmentHomeBinding).recyclerView.adapter = null
    }
}
