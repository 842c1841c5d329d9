package norlevia.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass

/**
 * Base Fragment class for the Master architecture layer.
 *
 * This [MasterFragment] allows you to put business logic into the [MasterViewModel] and keep
 * your app UI Fragment classes as simple and light-weight as possible.
 *
 * @see [MasterViewModel]
 * @see [MasterActivity]
 *
 * @param layoutId [Int] the data binding layout resource id of this fragment.
 *
 * @param viewModelClass the class of the [MasterViewModel] used in this fragment.
 *
 */
abstract class MasterFragment(
    @LayoutRes val layoutId: Int = NO_LAYOUT,
    viewModelClass: KClass<out MasterViewModel>
) : Fragment() {

    /**
     * Constant value represent no layout for fragment.
     */
    companion object {
        /**
         * Android never assigns resource id 0, so it marks the absence of a layout.
         */
        const val NO_LAYOUT = 0
    }

    /**
     * Fragment view model, [viewModel] represent an instance of view model object attached
     * to this fragment gotten lazily from the fragment's own view model store.
     *
     * @see [MasterViewModel]
     */
    open val viewModel: MasterViewModel by createViewModelLazy(
        viewModelClass,
        { viewModelStore }
    )

    /**
     * [viewDataBinding] is instance of [ViewDataBinding] to access to view binding of this
     * fragment, set by [onCreateView] function.
     *
     * @see [onCreateView]
     * @see [ViewDataBinding.getRoot]
     */
    lateinit var viewDataBinding: ViewDataBinding

    /**
     * Creates [viewDataBinding] only once, binds the fragment view model to its "viewmodel"
     * layout variable and returns its root view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // if viewDataBinding initialized, we mean that this recalling for this method, so
        // root view really exists thats mean that this callings from backstack, so there
        // there is no need to handle their views.
        // register the view model result contracts to the activity result registry
        val activity = requireActivity()
        val owner = viewLifecycleOwner
        // This is the first viewModel access here. It comes from this fragment's own store, so
        // each fragment has its own instance. The early return
        // below comes after them, so each new view (one from the back stack too) registers them.
        for (contract in viewModel.resultContracts) {
            contract.launcher = activity.activityResultRegistry.register(contract.key, owner, contract.contract) { result -> contract.onActivityResult(activity, result) }
        }
        if (::viewDataBinding.isInitialized) return viewDataBinding.root
        // inflate the data binding layout
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // bind fragment viewModel variable (BR id 8) from XML and to be used in layout
        try {
            // A layout without the variable answers false: that fails here like a wrong type.
            check(viewDataBinding.setVariable(8, viewModel))
        } catch (e: Exception) {
            // The original exception is kept as the cause, so the stack trace shows the real
            // binding failure.
            throw Exception(
                "Couldn't set \"viewmodel\" variable in fragment layout, its may not exist " +
                        "or have a wrong class type", e
            )
        }
        // return root view of viewDataBinding as inflated or created view tree
        return viewDataBinding.root
    }

    /**
     * Called immediately after [onCreateView] has returned, but before any saved state
     * has been restored in to the view. Binds the layout to the view lifecycle and
     * observes the view model events.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState  bundle data sent as savedInstanceState
     *
     * @see [NavigationResultHandler]
     * @see [NavigationActions]
     * @see [ActivityLauncher]
     * @see [MasterViewModel]
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set on every view creation: a binding kept from the back stack outlives the previous
        // view, and each view has a new viewLifecycleOwner. Layout LiveData then updates only
        // while the current view is alive.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        // navigation results handlers for each result action type
        viewModel.selectEvent.observe(
            viewLifecycleOwner,
            NavigationResultHandler(this, 0)
        )
        // Each result stream gets its own handler tagged with its action type, so one handler
        // class serves all five.
        viewModel.updateEvent.observe(
            viewLifecycleOwner,
            NavigationResultHandler(this, 1)
        )
        viewModel.deleteEvent.observe(
            viewLifecycleOwner,
            NavigationResultHandler(this, 2)
        )
        viewModel.successEvent.observe(
            viewLifecycleOwner,
            NavigationResultHandler(this, 3)
        )
        viewModel.saveEvent.observe(
            viewLifecycleOwner,
            NavigationResultHandler(this, 4)
        )

        // observe changes through the view lifecycle so observers stop with it.
        val activity = requireActivity()
        // Observers tied to the view lifecycle are removed when the view is destroyed. A returning
        // fragment re-observes here without duplicate delivery.
        val owner = viewLifecycleOwner
        // Throws if this fragment is not inside a navigation host.
        val navController = findNavController()

        viewModel.stateEvent.observe(
            owner, ActionDispatcher(0, this)
        )

        // activity launcher by fragment.
        viewModel.refreshEvent.observe(
            owner, ActivityLauncher(activity, 0)
        )

        // chain events and navigations actions.
        viewModel.clickEvent.observe(
            owner, NavigationActions(navController, 1)
        )
        viewModel.dataEvent.observe(
            owner, SharedElementNavigator(navController, this)
        )
        viewModel.cancelEvent.observe(
            owner, NavigationActions(navController, 0)
        )
        viewModel.retryEvent.observe(
            owner, SharedElementNavigator(activity, navController)
        )
        viewModel.messageEvent.observe(
            owner, ResultNavigationAction(navController, owner, this, 0)
        )

        viewModel.dialogEvent.observe(
            owner, DismissOrFinish(this, navController, activity, 0)
        )

        viewModel.finishEvent.observe(
            owner, DismissOrFinish(this, navController, activity, 1)
        )

        viewModel.loadingEvent.observe(
            owner, ActivityLauncher(activity, 1)
        )

        viewModel.openEvent.observe(
            owner, ActivityLauncher(activity, 2)
        )

        viewModel.navigateEvent.observe(
            owner, NavigationActions(navController, 2)
        )

        viewModel.resultEvent.observe(
            owner, ResultNavigationAction(navController, owner, this, 1)
        )
    }
}
