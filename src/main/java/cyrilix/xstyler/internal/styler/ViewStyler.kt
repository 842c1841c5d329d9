package cyrilix.xstyler.internal.styler

import android.graphics.Color
import android.view.View

import cyrilix.xstyler.internal.style.ViewStyle

/**
 * The attributes every view takes. A bad value throws: IllegalArgumentException for a colour or
 * visibility name, NumberFormatException for alpha.
 */
object ViewStyler {
    fun style(view: View, style: ViewStyle) {
        style.attributes["background"]?.let { view.setBackgroundColor(Color.parseColor(it)) }
        style.attributes["alpha"]?.let { view.alpha = it.toFloat() }
        style.attributes["visibility"]?.let {
            view.visibility = when (it) {
                "visible" -> View.VISIBLE
                "invisible" -> View.INVISIBLE
                "gone" -> View.GONE
                else -> throw IllegalArgumentException("Unknown visibility: $it")
            }
        }
    }
}
