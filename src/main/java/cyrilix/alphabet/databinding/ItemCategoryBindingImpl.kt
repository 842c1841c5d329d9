/*
 * Binds a category card showing an icon loaded from assets, the category name, a subtitle with
 * either the article count or an empty text, a corner radius taken from position, and a click
 * handler. Setters OR their dirty bit into dirtyFlags and request a rebind. executeBindings takes
 * the flags under a lock, then refreshes text and icon on category changes and the radius on
 * position changes. It wires the click only on a full invalidate. The icon is loaded on every
 * category change without touching its visibility.
 */
package cyrilix.alphabet.databinding

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import cyrilix.alphabet.app.main.home.CategoryActionListener
import cyrilix.alphabet.data.content.Category
import cyrilix.alphabet.generated.callback.Function0
import cyrilix.alphabet.product.R
import cyrilix.alphabet.util.binding.bindOnClick
import cyrilix.alphabet.util.binding.loadImageFromAsset
import cyrilix.alphabet.util.ext.toPersianDigits

@Suppress("DEPRECATION") class ItemCategoryBindingImpl: ItemCategoryBinding, Function0.Listener {
    /**
     * Bits: 0x1 category, 0x2 listener, 0x4 position, 0x8 full invalidate. 0x10 and 0x20 are added
     * inside executeBindings to select the subtitle.
     */
    var dirtyFlags: Long = -1L

    val cardView: MaterialCardView

    val clickCallback: Function0

    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>): super(bindingComponent, root, bindings[1] as ImageView, bindings[2] as MaterialTextView, bindings[3] as MaterialTextView) {
        icon.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        titleView.tag = null
        subtitleView.tag = null
        root.setTag(R.id.dataBinding, this)
        // Clicks on the card reach onInvoked through this callback, which is attached in
        // executeBindings.
        clickCallback = Function0(this)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if(2 == variableId) {
            category = variable as Category?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(2)
            requestRebind()
        } else if(1 == variableId) {
            listener = variable as CategoryActionListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if(5 == variableId) {
            position = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else
            handled = false
        return handled
    }

    override fun onInvoked() {
        val category = category
        val listener = listener
        if(listener != null)
            // Listener and category are read at click time; when a listener is set, a null
            // category makes the !! throw.
            listener.onCategoryClick(root.context, category!!)
    }

    override fun executeBindings() {
        var flags: Long = synchronized(this) {
            dirtyFlags.also {
                dirtyFlags = 0L
            }
        }
        val category = category
        val position = position
        var imagePath: String? = null
        var name: String? = null
        var numberOfItems = 0
        var hasItems = false
        // 0x9 matches a category change or a full invalidate. A null category leaves the name and
        // path null and the count at 0, which gives the empty subtitle.
        if ((flags and 0x9L) != 0L) {
            if (category != null) {
                imagePath = category.image?.removePrefix("assets/")
                name = category.name
                numberOfItems = category.numberOfItems
            }
            // For example, numberOfItems 0 sets 0x10 and the subtitle becomes R.string.empty,
            // while 3 sets 0x20 and formats articles_count with 3 in Persian digits.
            hasItems = numberOfItems != 0
            // 0x20: the count text is shown, 0x10: the empty text is shown
            flags = flags or (if (hasItems) 0x20L else 0x10L)
        }
        // 0xc matches a position change or a full invalidate.
        val positionDirty = (flags and 0xcL) != 0L
        val countText = if ((flags and 0x20L) != 0L)
            subtitleView.resources.getString(R.string.articles_count, numberOfItems).toPersianDigits()
        else null
        val isDirty = (flags and 0x9L) != 0L
        val subtitleText = if (isDirty) {
            if (hasItems) countText else subtitleView.resources.getString(R.string.empty)
        } else null
        if (isDirty) {
            icon.loadImageFromAsset(imagePath)
            TextViewBindingAdapter.setText(titleView, name)
            TextViewBindingAdapter.setText(subtitleView, subtitleText)
        }
        if (positionDirty) {
            // A null position keeps the card's current radius. Otherwise a value such as 12
            // becomes 12 dp, converted to pixels with the system display metrics.
            if (position != null) {
                cardView.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position.toFloat(), Resources.getSystem().displayMetrics)
            }
        }
        if ((flags and 0x8L) != 0L) {
            cardView.bindOnClick(clickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }
}
