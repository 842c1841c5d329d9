/*
 * This ListAdapter inflates a data-binding layout for each view type and binds each row's item,
 * the action listener and any extra variables. The value that itemTypeIdentifier returns is used
 * both as the view type and as the index into itemLayouts.
 */
package norlevia.master.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import cyrilix.alphabet.product.R

open class MasterAdapter<T : MasterItem>(
    private val itemLayouts: List<Int>,
    private val itemTypeIdentifier: (Any) -> Any?,
    private val actionListener: MasterActionListener? = null
) :
    ListAdapter<T, MasterViewHolder>(ItemCallback<T>()) {

    /**
     * These are pairs of variable id and value, set on every bind after the item and the listener,
     * so an id of 1 or 2 here overrides those.
     */
    var extraBindings: Array<Pair<Int, Any>>? = null

    /**
     * Every item gets view type 0, which selects the single item_article layout.
     */
    constructor(actionListener: MasterActionListener) : this(
        listOf(R.layout.item_article),
        { _ -> 0 }, actionListener
    )

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The identifier must return an Int that indexes itemLayouts, or the cast or the layout
        // lookup throws.
        return this.itemTypeIdentifier(item) as Int
    }

    override fun onBindViewHolder(holder: MasterViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            lifecycleOwner = null
            // data binding variable ids of the item and the action listener
            setVariable(2, item)
            setVariable(1, actionListener)

            this@MasterAdapter.extraBindings?.let { extraBindings ->
                for (extraBinding in extraBindings)
                    setVariable(extraBinding.first, extraBinding.second)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterViewHolder {

        return MasterViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                this.itemLayouts[viewType],
                parent,
                false
            )
        )
    }

    class ItemCallback<T : MasterItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // Contents match when both identifier lambdas return equal values, including when both
            // return null.
            return oldItem.identifier?.invoke() == newItem.identifier?.invoke()
        }

    }

}
