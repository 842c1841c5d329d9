/*
 * A ViewPump interceptor that styles each view after it is inflated. An inflated view with an id
 * is traced to its hosting Activity. The activity's class name, with XStyler.packageName removed,
 * and the view's resource entry name then select a ViewStyle from globalStyle. applyStyle applies
 * that style according to the view's type.
 */
package cyrilix.xstyler.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

import java.util.LinkedHashMap

import cyrilix.xstyler.CustomizableView
import cyrilix.xstyler.XStyler
import cyrilix.xstyler.internal.style.GlobalStyle
import cyrilix.xstyler.internal.style.ViewStyle
import cyrilix.xstyler.internal.styler.ViewStyler

class StylerInterceptor : Interceptor {
    var globalStyle = GlobalStyle(LinkedHashMap())

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view ?: return result

        // Views without an id have no resource entry name to look up, so they are returned
        // unstyled.
        if (view.id == View.NO_ID) {
            return result
        }

        val context = result.context

        // Unwrap the context until the hosting Activity is found
        var current: Context = context
        var activity: Activity? = null
        // This follows baseContext links. If it reaches a context that is not a ContextWrapper,
        // the search ends with no activity and the view stays unstyled.
        while (current is ContextWrapper) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        if (activity == null) {
            return result
        }

        // For example, com.app.ui.MainActivity with packageName com.app becomes .ui.MainActivity.
        // replace removes every occurrence, not just a leading prefix.
        val className = activity.javaClass.name.replace(XStyler.packageName, "")
        val viewId = context.resources.getResourceEntryName(view.id)
        // When no style matches the activity and view id, the view is left as it was inflated.
        val style = globalStyle.getViewStyle(className, viewId) ?: return result
        applyStyle(view, style)
        return result
    }

    /** Styles one view; XEditor applies its attributes through here too. */
    fun applyStyle(view: View, style: ViewStyle) {
        val styleAttributes = style.attributes

        when (view) {
            is TextView -> {
                ViewStyler.style(view, style)
                styleAttributes["text"]?.let { view.text = it }
                // The value is parsed as a float in sp units. A non-numeric string throws
                // NumberFormatException.
                styleAttributes["textSize"]?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
            }
            is ImageView -> {
                ViewStyler.style(view, style)
                // The src extra is cast to Bitmap, so any other type throws ClassCastException.
                style.extras["src"]?.let { view.setImageBitmap(it as Bitmap) }
            }
            is RecyclerView -> {
                ViewStyler.style(view, style)
                // Only the two item keys are passed on. A new map is assigned even when both keys
                // are absent, which still makes a CustomizableRecyclerView rebind its items.
                val customizations = mutableMapOf<String, String>()
                styleAttributes["item-style"]?.let { customizations["item-style"] = it }
                styleAttributes["item-corner-radius"]?.let { customizations["item-corner-radius"] = it }

                if (view is CustomizableView) {
                    view.customizations = customizations
                } else {
                    Log.e("XStyler","RecyclerView is not CustomizableView")
                }
            }
            else -> {
                Log.e("XStyler","View type is not supported")
            }
        }
    }
}
