/*
 * Binds a card holding an AparatView to an AparatVideoBlockWrapper, passing the wrapped block's
 * value to the view as its video id. Only a new wrapper or a full invalidation triggers that
 * update.
 */
package cyrilix.alphabet.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.lorvorix.aparatview.AparatView
import com.google.android.material.card.MaterialCardView

import norlevia.master.recyclerview.MasterActionListener
import norlevia.miniml.type.content.blocks.AparatVideoBlock

import cyrilix.alphabet.app.article.BlockAdapter
import cyrilix.alphabet.product.R

@Suppress("UNCHECKED_CAST")
class ItemBlockAparatVideoBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
): ItemBlockAparatVideoBinding(
        root,
        bindingComponent
) {

    /**
     * Maps two slots: the card root and the video view.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null))



    /**
     * Bit 1 marks a new block wrapper and bit 4 a full invalidation; mask 5 in executeBindings
     * covers both.
     */
    var dirtyFlags: Long = -1L
    val aparatView: AparatView
    init {
        (bindings[0] as MaterialCardView).setTag(null)
        aparatView = bindings[1] as AparatView
        aparatView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }




    /**
        * ** Overrides
    */


    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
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

        when (variableId) {
            2 -> {
                blockWrapper = variable as BlockAdapter.BlockWrapper.AparatVideoBlockWrapper?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                notifyPropertyChanged(2)
                requestRebind()
            }

            // The action listener is stored without setting a dirty bit, since executeBindings
            // does not read it.
            1 -> actionListener = variable as MasterActionListener?

            else -> variableSet = false

        }

        return variableSet

    }




    /**
        * ** Executes
    */


    override fun executeBindings() {

        val dirtyFlags: Long
        var value: String? = null


        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val blockWrapper: BlockAdapter.BlockWrapper<*>? = blockWrapper
        // The block is read through the wrapper; if either is null, value stays null and the view
        // is cleared below.
        if ((dirtyFlags and 5L) != 0L) {
            val block: AparatVideoBlock? = if (blockWrapper != null) {
                blockWrapper.block as AparatVideoBlock?
            } else {
                null
            }
            if (block != null) {
                value = block.value
            }
        }


        if ((dirtyFlags and 5L) != 0L) {
            // A null wrapper, block or value clears the view, so a recycled card drops the id it
            // had.
            if (value != null) {
                aparatView.setVideoId(value)

            }
            else aparatView.setVideoId(null)

        }

    }

}
