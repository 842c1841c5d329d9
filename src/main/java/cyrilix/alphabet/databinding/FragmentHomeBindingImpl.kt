/*
 * Binds the home screen views to a HomeViewModel and to an included big header layout. Setting the
 * view model, or an emission from its categories or lastReadId flows, sets bits in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under a lock and updates
 * only the views whose mask matches. Clicks on the search bar, the continue-reading card and the
 * bookmarks card go through three reusable Function0 holders, each keeping the current view model,
 * while the search icon goes through onViewClicked. The included header binding is invalidated,
 * checked and executed along with this one.
 */
package cyrilix.alphabet.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections

import com.google.android.material.card.MaterialCardView


import kotlinx.coroutines.flow.StateFlow

import norlevia.master.MasterViewModel

import cyrilix.alphabet.app.main.home.CategoryMasterAdapter
import cyrilix.alphabet.app.main.home.HomeViewModel
import cyrilix.alphabet.generated.callback.OnClickListener
import cyrilix.alphabet.product.R
import cyrilix.alphabet.util.binding.bindItems
import cyrilix.alphabet.util.binding.bindOnClick
import cyrilix.alphabet.util.binding.bindVisibility
import cyrilix.xstyler.CustomizableRecyclerView

/**
 * Passes four views from fixed slots of the mapped array to the base class and receives clicks
 * from the shared OnClickListener.
 */
@Suppress("UNCHECKED_CAST")
class FragmentHomeBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
): FragmentHomeBinding(
        bindingComponent,
        root,
        bindings[4] as CustomizableRecyclerView,
        bindings[2] as ConstraintLayout,
        bindings[3] as EditText,
        bindings[7] as ImageView
), OnClickListener.Listener {

    /**
     * Maps the layout into a ten-slot array, using includedLayouts to place the header binding and
     * viewsWithIds to find the search icon by id.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewsWithIds))


    companion object {

        // Declares one include, the big header layout, under the view in slot 1, with its binding
        // stored at slot 8 of the mapped array.
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        val viewsWithIds: SparseIntArray

        init {
            var includes = arrayOf("layout_header_big_home")
            var offsets = intArrayOf(8)
            var ids = intArrayOf(R.layout.layout_header_big_home)

            includedLayouts = ViewDataBinding.IncludedLayouts(10)
            includedLayouts.layouts[1] = includes
            includedLayouts.indexes[1] = offsets
            includedLayouts.layoutIds[1] = ids

            viewsWithIds = SparseIntArray()
            // The search icon is found by its id and placed in slot 9.
            viewsWithIds.put(R.id.search_icon, 9)

        }

    }


    /**
     * Each holder is created on first need in executeBindings and then reused, so later rebinds
     * only swap the view model it holds.
     */
    var searchClickListener: Function0Impl? = null
    var continueReadingClickListener: Function0Impl1? = null
    var bookmarksClickListener: Function0Impl2? = null
    /**
     * Bit 1 marks a categories emission, 2 a lastReadId emission, 4 a new view model and 8 a full
     * invalidation; the init block replaces the starting all-bits value by calling invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val layoutHeaderBigHome: LayoutHeaderBigHomeBinding?
    val bookmarksCard: MaterialCardView
    val continueReadingCard: MaterialCardView
    val websiteClickListener: OnClickListener

    init {
        recyclerView.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        (bindings[1] as CoordinatorLayout).setTag(null)
        layoutHeaderBigHome = bindings[8] as LayoutHeaderBigHomeBinding?
        if (layoutHeaderBigHome != null) {
            // Marks this binding as the container of the included header
            setContainedBinding(layoutHeaderBigHome)
        }
        bookmarksCard = bindings[5] as MaterialCardView
        bookmarksCard.setTag(null)
        continueReadingCard = bindings[6] as MaterialCardView
        continueReadingCard.setTag(null)
        search.setTag(null)
        searchInput.setTag(null)
        searchIcon.setTag(null)
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from that view.
        root.setTag(R.id.dataBinding, this)
        // One handler routes search icon clicks to onViewClicked.
        websiteClickListener = OnClickListener(this)
        // Sets the full-invalidation bit so the first executeBindings binds every view.
        invalidateAll()
    }


    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner on so the included header observes with the same lifecycle.
        layoutHeaderBigHome!!.setLifecycleOwner(lifecycleOwner)
    }


    /**
        * ** Overrides
    */


    override fun invalidateAll() {
        // Replaces rather than ORs the flags, since bit 8 alone is part of every mask in
        // executeBindings.
        synchronized(this) {
            dirtyFlags = 8
        }
        // Also invalidates the header so both bindings refresh together.
        layoutHeaderBigHome!!.invalidateAll()
        requestRebind()

    }


    /**
     * Reports pending work if any bit is set here or the header has pending bindings of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (layoutHeaderBigHome!!.hasPendingBindings()) {
            return true
        }
        return false

    }


    /**
     * Only variable id 8 is accepted: it stores the HomeViewModel, sets bit 4 so both flows are
     * re-read and the listeners rebound, and schedules a rebind; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            viewModel = variable as HomeViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            notifyPropertyChanged(8)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet

    }

    /**
     * Runs for the search icon; with a view model set it opens a fixed web address through an
     * ACTION_VIEW intent started from the root view's context, and with none the click does
     * nothing.
     */
    override fun onViewClicked(view: View) {
        val viewModel = this.viewModel

        if (viewModel != null) {

            val context = root.context
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://developer-site.example")
            context.startActivity(intent)

        }

    }


    /**
        * ** DataBindings
    */


    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field 0 is the categories flow and 1 the lastReadId flow, as registered in
        // executeBindings; an emission sets bit 1 or 2 and returns true so a rebind follows, and
        // other field ids are ignored.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2
                    }
                    return true
                }
                return false
            }
            else -> return false
        }

    }



    /**
        * ** Executes
    */


    override fun executeBindings() {

        val dirtyFlags: Long

        // Snapshots the flags and clears them under the lock, so changes arriving while views are
        // bound set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: HomeViewModel? = this.viewModel
        var categories: List<*>? = null
        var lastReadId: Int? = null
        var value2 = false
        var listener3: Function0Impl2? = null
        var listener2: Function0Impl1? = null
        var listener: Function0Impl? = null
        var adapter: CategoryMasterAdapter? = null

        // Mask 15 covers every bit; each inner mask joins one flow bit with bits 4 and 8. A lone
        // categories emission gives flags 1, which matches 13 but neither 14 nor 12, so only the
        // recycler list is rebound.
        if ((dirtyFlags and 15L) != 0L) {
            if ((dirtyFlags and 13L) != 0L) {
                val value1: StateFlow<*>? = viewModel?.categories
                adapter = viewModel?.adapter
                // Registers the categories flow as local field 0 so its emissions reach
                // onFieldChange with that id.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, value1)
                categories = if (value1 != null) {
                    value1.value as List<*>?
                } else {
                    null
                }

            }
            if ((dirtyFlags and 14L) != 0L) {
                val value: StateFlow<*>? = viewModel?.lastReadId
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, value)
                lastReadId = if (value != null) {
                    value.value as Int?
                } else {
                    null
                }
                // Passed to the continue-reading card's visibility; it is true only when a last
                // read id exists, and false for a null view model, flow or value.
                value2 = lastReadId != null

            }
            // Listeners are refreshed only on a view model change or invalidation; with a null
            // view model the local listeners stay null and null is what gets bound.
            if ((dirtyFlags and 12L) != 0L && viewModel != null) {

                listener = searchClickListener
                if (listener == null) {
                    listener = Function0Impl()
                    searchClickListener = listener
                }

                listener.value = viewModel
                listener2 = continueReadingClickListener
                if (listener2 == null) {
                    listener2 = Function0Impl1()
                    continueReadingClickListener = listener2
                }

                listener2.value = viewModel
                listener3 = bookmarksClickListener
                if (listener3 == null) {
                    listener3 = Function0Impl2()
                    bookmarksClickListener = listener3
                }

                listener3.value = viewModel

            }

        }


        // Adapter and categories both stay null when no view model is set.
        if ((dirtyFlags and 13L) != 0L)
            recyclerView.bindItems(adapter, categories)

        if ((dirtyFlags and 12L) != 0L) {
            bookmarksCard.bindOnClick(listener3)
            continueReadingCard.bindOnClick(listener2)
            search.bindOnClick(listener)
            // The search bar and its input share one listener, so tapping either starts the same
            // search navigation.
            searchInput.bindOnClick(listener)

        }

        if ((dirtyFlags and 14L) != 0L)
            continueReadingCard.bindVisibility(value2)

        if ((dirtyFlags and 8L) != 0L)
            // Wired only on full invalidation, since this handler never changes.
            searchIcon.setOnClickListener(websiteClickListener)

        // Runs the header's pending bindings after this layout's own.
        executeBindingsOn(layoutHeaderBigHome!!)

    }


    /**
     * When invoked, sends navigation to the search screen through the held view model's dataEvent,
     * pairing the search bar id with the shared element name search.
     */
    class Function0Impl: Function0<Unit> {

        var value: HomeViewModel? = null

        override fun invoke() {
            val viewModel: MasterViewModel = value!!
            val directions = ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment)
            val sharedElements = listOf(Pair(R.id.search, "search"))
            viewModel.dataEvent.send(Pair(directions, sharedElements))
        }

    }

    /**
     * Forwards the continue-reading click to the held view model.
     */
    class Function0Impl1: Function0<Unit> {

        var value: HomeViewModel? = null

        override fun invoke() {
            value!!.onContinueReadingClick()
        }

    }

    /**
     * Posts a navigation action to the bookmarks screen on the held view model's selectEvent.
     */
    class Function0Impl2: Function0<Unit> {

        var value: HomeViewModel? = null

        override fun invoke() {
            val viewModel: MasterViewModel = value!!
            viewModel.selectEvent.post(
                    ActionOnlyNavDirections(R.id.action_homeFragment_to_bookmarksFragment)
            )
        }

    }

}
