/*
 * Shows categories in a RecyclerView with two item layouts. On attach it reads the view's
 * customizations to set the item corner radius and to choose a vertical list or a two-column grid.
 */
package cyrilix.alphabet.app.main.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mappers.ItemMapper
import norlevia.master.recyclerview.MasterAdapter
import cyrilix.alphabet.data.content.Category
import cyrilix.alphabet.product.R
import cyrilix.xstyler.CustomizableView

class CategoryMasterAdapter constructor(categoryActionListener: CategoryActionListener) : MasterAdapter<Category>(layouts, itemTypeIdentifier, categoryActionListener) {

    companion object {

        private val layouts = listOf(R.layout.item_category, R.layout.item_category2)

        /**
         * Kept in the companion, so each attach overwrites the one map that every instance shares.
         */
        var customizations: Map<String, String> = mapOf()

        private val itemTypeIdentifier = ItemMapper(4)

    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        // Throws ClassCastException if the RecyclerView is not a CustomizableView.
        customizations = (recyclerView as CustomizableView).customizations

        // For example "12" gives 12; a missing or empty value gives 16, and a non-numeric value
        // makes toInt throw.
        val cornerRadius = customizations["item-corner-radius"]?.takeIf { it.isNotEmpty() }?.toInt()
                ?: 16

        // corner radius handed to the item bindings under variable id 5
        extraBindings = arrayOf(Pair(5, cornerRadius))

        // Any item-style other than "RP" or "LP" leaves the view's existing layout manager in
        // place.
        if (customizations["item-style"] == "RP") this.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        } else if (customizations["item-style"] == "LP"){
            this.recyclerView?.apply {
                layoutManager = GridLayoutManager(context, 2)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Drops the reference so the adapter does not hold a detached view.
        this.recyclerView = null
    }

}
