/*
 * Binding adapter that installs a MasterAdapter on a RecyclerView once and submits every bound
 * list to it, with item animations turned off for the first fill.
 */
package cyrilix.alphabet.util.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import norlevia.master.recyclerview.MasterAdapter
import norlevia.master.recyclerview.MasterItem

@Suppress("UNCHECKED_CAST")
@BindingAdapter(value = ["bindItems"], requireAll = true)
fun RecyclerView.bindItems(adapter: MasterAdapter<*>?, list: List<Any?>?) {
    // An adapter that is already set is kept, so later bindings only replace the list.
    if (this.adapter == null) {
        this.adapter = adapter
    }
    list?.run {
        val adapter = adapter as MasterAdapter<MasterItem>
        adapter.currentList.run {
            // The current list being empty is what marks the first fill. A non-empty one means an
            // update, which keeps the normal animator.
            if (isNotEmpty()) adapter.submitList(list.toList() as List<MasterItem>) else {
                // The first fill runs without item animations; they come back shortly after.
                itemAnimator = null
                adapter.submitList(list.toList() as List<MasterItem>)
                // After 120 ms a fresh DefaultItemAnimator is restored, so later submissions
                // animate again.
                postDelayed({
                    itemAnimator = DefaultItemAnimator()
                }, 120)
            }
        }
    }
}
