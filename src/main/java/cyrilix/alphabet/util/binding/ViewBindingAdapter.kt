/*
 * Provides binding adapters for a click action and for visibility; false means GONE, so the view
 * also leaves the layout instead of keeping its space.
 */
package cyrilix.alphabet.util.binding

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("onClick")
fun View.bindOnClick(onClick: (() -> Any?)?) {
    // A null action removes the click listener.
    if (onClick == null) setOnClickListener(null) else setOnClickListener { onClick() }
}

@BindingAdapter("visible")
fun View.bindVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
