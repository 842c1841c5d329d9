/*
 * Row holder that wraps a data-binding object whose root view is the item view; defaultViewType 0
 * matches the single-layout adapter's view type.
 */
package norlevia.master.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MasterViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {


    companion object {
        final val defaultViewType: Int = 0
    }
}
