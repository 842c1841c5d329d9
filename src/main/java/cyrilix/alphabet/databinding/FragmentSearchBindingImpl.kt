/*
 * Binds the search screen to a SearchViewModel: an empty-state panel, a results list and a query
 * field kept two-way in step with the view model's mutableQuery flow. Emissions from the isEmpty,
 * results and mutableQuery flows, or a new view model, set bits in dirtyFlags; executeBindings
 * snapshots and clears them and updates the matching views. Typed text flows back through
 * searchTextAttrChanged into mutableQuery, whose emission then reaches setText. The clear button
 * goes through onViewClicked, which hides the keyboard and posts to the view model's saveEvent.
 */
package cyrilix.alphabet.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import norlevia.master.MasterViewModel
import norlevia.master.recyclerview.MasterAdapter

import cyrilix.alphabet.app.main.search.SearchViewModel
import cyrilix.alphabet.generated.callback.OnClickListener
import cyrilix.alphabet.product.R
import cyrilix.alphabet.util.binding.bindItems
import cyrilix.alphabet.util.binding.bindVisibility

@Suppress("UNCHECKED_CAST")
class FragmentSearchBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
): FragmentSearchBinding(
        bindingComponent,
        root,
        bindings[1] as RecyclerView,
        bindings[3] as AppCompatImageButton,
        bindings[2] as EditText
), OnClickListener.Listener {

    /**
     * Maps eleven view slots with no included layouts; the listed ids place views by id into slots
     * 5 to 10.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewsWithIds))


    companion object {

        val viewsWithIds: SparseIntArray

        init {
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.appBarLayout, 5) // AppBarLayout
            viewsWithIds.put(R.id.search, 6) // ConstraintLayout
            viewsWithIds.put(R.id.search_icon, 7) // ImageView
            viewsWithIds.put(R.id.empty_state_image, 8) // ImageView
            viewsWithIds.put(R.id.empty_state_title, 9) // TextView
            viewsWithIds.put(R.id.empty_state_desc_s1, 10) // TextView

        }

    }


    /**
     * Copies the field's current text into mutableQuery on each change, and does nothing while the
     * view model or the flow is null.
     */
    val searchTextAttrChanged = object : InverseBindingListener {

        override fun onChange() {
            val values = queryInput.text.toString()
            val viewModel: SearchViewModel? = viewModel

            if (viewModel != null) {
                val value: MutableStateFlow<String>? = viewModel.mutableQuery

                if (value != null) {
                    value.value = values
                }

            }

        }

    }

    /**
     * Bit 1 marks an isEmpty emission, 2 a results emission, 4 a query emission, 8 a new view
     * model and 16 a full invalidation.
     */
    var dirtyFlags: Long = -1L
    val emptyStateContainer: LinearLayout
    val searchButtonClickListener: OnClickListener

    init {
        (bindings[0] as CoordinatorLayout).setTag(null)
        emptyStateContainer = bindings[4] as LinearLayout
        emptyStateContainer.setTag(null)
        resultsList.setTag(null)
        clearButton.setTag(null)
        queryInput.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Routes clear button clicks to onViewClicked.
        searchButtonClickListener = OnClickListener(this)
        invalidateAll()
    }


    /**
        * ** Overrides
    */


    override fun invalidateAll() {
        synchronized(this) {
            // Bit 16 alone is enough, since every mask in executeBindings includes it.
            dirtyFlags = 16L
        }
        requestRebind()

    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false

    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 8 is accepted: it stores the view model, sets bit 8 so all three flows
        // are re-read, and schedules a rebind.
        if (8 == variableId) {
            viewModel = variable as SearchViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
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
     * Hides the soft keyboard for the clicked view's window, then posts true to saveEvent; with no
     * view model the click is ignored.
     */
    override fun onViewClicked(view: View) {
        val viewModel: MasterViewModel? = this.viewModel
        if (viewModel != null) {

            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            viewModel.saveEvent.post(true)

        }

    }


    /**
        * ** DataBindings
    */


    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local fields 0, 1 and 2 are the isEmpty, results and mutableQuery flows registered in
        // executeBindings; each emission sets bit 1, 2 or 4 respectively.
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
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4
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

        synchronized(this) {
            // Snapshot and reset happen under the lock so bits set during binding survive for the
            // next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: SearchViewModel? = this.viewModel
        var isEmpty = false
        var results: List<*>? = null
        var query: String? = null
        var adapter: MasterAdapter<*>? = null

        // Each inner mask joins one flow bit with bits 8 and 16. A query emission gives flags 4,
        // which matches only 28, so just the query text is rewritten.
        if ((dirtyFlags and 31L) != 0L) {
            if ((dirtyFlags and 25L) != 0L) {
                val isEmptyFlow: StateFlow<*>? = viewModel?.isEmpty
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isEmptyFlow)
                val isEmptyValue: Boolean? = if (isEmptyFlow != null) {
                    isEmptyFlow.value as Boolean?
                } else {
                    null
                }
                // A missing view model, flow or value counts as not empty.
                isEmpty = isEmptyValue ?: false
            }

            if ((dirtyFlags and 26L) != 0L) {
                val value: StateFlow<*>? = viewModel?.results
                adapter = viewModel?.adapter
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, value)
                results = if (value != null) {
                    value.value as List<*>?
                } else {
                    null
                }

            }
            if ((dirtyFlags and 28L) != 0L) {
                val mutableStateFlow: MutableStateFlow<*>? = viewModel?.mutableQuery
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, mutableStateFlow)
                query = if (mutableStateFlow != null) {
                    mutableStateFlow.value as String?
                } else {
                    null
                }
            }

        }

        if ((dirtyFlags and 25L) != 0L)
            emptyStateContainer.bindVisibility(isEmpty)

        if ((dirtyFlags and 26L) != 0L)
            resultsList.bindItems(adapter, results)

        // Runs only on full invalidation: it wires the clear button, focuses the query field, asks
        // for the keyboard and attaches the watcher that calls searchTextAttrChanged.
        if ((dirtyFlags and 16L) != 0L) {
            clearButton.setOnClickListener(searchButtonClickListener)
            queryInput.requestFocus()
            val inputMethodManager = queryInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(2, 0)
            TextViewBindingAdapter.setTextWatcher(queryInput, null, null, null, searchTextAttrChanged)
        }

        if ((dirtyFlags and 28L) != 0L)
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so typed text coming back through mutableQuery does not reset the cursor.
            TextViewBindingAdapter.setText(queryInput, query)

    }

}
