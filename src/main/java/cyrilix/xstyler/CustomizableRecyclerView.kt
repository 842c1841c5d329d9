/*
 * A RecyclerView that accepts string customizations. Each time they are assigned, it re-sets its
 * current adapter so its items are bound again with the new values.
 */
package cyrilix.xstyler

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class CustomizableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0), CustomizableView {
    override var customizations: Map<String, String> = mapOf()
        set(value) {
            field = value
            adapter = adapter
        }
}
