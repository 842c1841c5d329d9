/*
 * Binds a text row to a TextBlockWrapper, choosing a text appearance from the block's type and
 * showing the wrapper's text. Only a new wrapper or a full invalidation, bits 1 and 4, triggers
 * work. executeBindings also ORs the bits 0x40, 0x20, 0x10 and 0x8 into its local copy to steer
 * its own branches; they never reach the stored flags.
 */
package cyrilix.alphabet.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import norlevia.master.recyclerview.MasterActionListener
import norlevia.miniml.type.content.blocks.TextBlock

import cyrilix.alphabet.app.article.BlockAdapter
import cyrilix.alphabet.product.R

@Suppress("UNCHECKED_CAST")
class ItemBlockTextBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
): ItemBlockTextBinding(
        root,
        bindingComponent
) {

    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null))



    /**
     * Bit 1 marks a new block wrapper and bit 4 a full invalidation.
     */
    var dirtyFlags: Long = -1L
    val contentText: TextView
    init {
        (bindings[0] as LinearLayout).setTag(null)
        contentText = bindings[1] as TextView
        contentText.setTag(null)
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
                blockWrapper = variable as BlockAdapter.BlockWrapper.TextBlockWrapper?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                notifyPropertyChanged(2)
                requestRebind()
            }

            // Stored without a dirty bit, since executeBindings does not use it.
            1 -> actionListener = variable as MasterActionListener?

            else -> variableSet = false

        }

        return variableSet

    }




    /**
        * ** Executes
    */


    override fun executeBindings() {

        var dirtyFlags: Long
        var styleRes: Int = 0
        var localName: TextBlock.Type? = null
        var value: CharSequence? = null
        var isEqualsTypeTitle: Boolean = false
        var subtitleOrBodyStyleRes: Int = 0

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val blockWrapper: BlockAdapter.BlockWrapper.TextBlockWrapper? = blockWrapper
        if ((dirtyFlags and 5L) != 0L) {

            val block: TextBlock? = if (blockWrapper != null) {
                blockWrapper.block as TextBlock?
            } else {
                null
            }
            // The displayed text comes from the wrapper, while the style comes from the block's
            // type.
            value = blockWrapper?.text
            if (block != null) {
                localName = block.type as TextBlock.Type?
            }
            // A null wrapper or block leaves localName null, which is neither Title nor Subtitle
            // and so ends with ContentBody.
            isEqualsTypeTitle = localName == TextBlock.Type.Title
            if (isEqualsTypeTitle)
                dirtyFlags = dirtyFlags or 0x40L
            else
                dirtyFlags = dirtyFlags or 0x20L

        }

        // Reached only for non-title blocks: Subtitle picks ContentSubtitle and any other type
        // ContentBody.
        if ((dirtyFlags and 0x20L) != 0L) {
            val isSubtitle = localName == TextBlock.Type.Subtitle
            if (isSubtitle) {
                dirtyFlags = dirtyFlags or 0x10L
            } else {
                dirtyFlags = dirtyFlags or 0x8L
            }
            if (isSubtitle)
                subtitleOrBodyStyleRes = R.style.ContentSubtitle
            else
                subtitleOrBodyStyleRes = R.style.ContentBody
        }

        // For example, a Title block gets ContentTitle, while a Subtitle block goes through the
        // 0x20 branch and gets ContentSubtitle.
        if ((dirtyFlags and 5L) != 0L) {
            if (isEqualsTypeTitle) {
                styleRes = R.style.ContentTitle
            } else {
                styleRes = subtitleOrBodyStyleRes
            }
        }

        if ((dirtyFlags and 5L) != 0L) {
            // setTextAppearance taking only a style id exists from API 23, so on older devices the
            // view keeps its current appearance.
            if (ViewDataBinding.getBuildSdkInt() >= 23)
                contentText.setTextAppearance(styleRes)
            // Null text is shown as empty; text equal to what the view already shows returns early
            // and skips the reassignment.
            if (value == null) {
                value = ""
            } else {
                if (contentText.text == value) {
                    return
                }
            }

            contentText.text = value
        }

    }

}
