/*
 * Checks how the styling layer reads configuration and applies it to MainActivity's views under
 * Robolectric. The global style maps an activity name and view id to a map of attribute strings,
 * and plugin settings are read as a list of id, key and value; both are reached through XStyler
 * statics without launching anything. The home-screen tests launch the activity and idle the
 * looper so the list lays out. They then compare text, sizes converted to pixels, layout managers
 * and item bindings with the configured values. Assigning customizations on the list or calling
 * applyStyle directly re-styles a live view, and bad values throw from parsing.
 */
package cyrilix.xstyler

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.card.MaterialCardView
import cyrilix.alphabet.MasterStyleableActivity
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.databinding.ItemCategory2Binding
import cyrilix.alphabet.databinding.ItemCategoryBinding
import cyrilix.alphabet.product.R
import cyrilix.xeditor.Config
import cyrilix.xstyler.internal.style.ViewStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class XStylerTest {
    /**
     * Converts sp or dp to pixels with the view's display metrics. Assertions compare the result
     * with a 0.01 tolerance.
     */
    private fun px(unit: Int, value: Float, view: View) =
        TypedValue.applyDimension(unit, value, view.resources.displayMetrics)

    private fun home(block: (MainActivity) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { ShadowLooper.idleMainLooper(); block(it) }
    }

    /**
     * The first child is cast to MaterialCardView. Its binding, which is null if the child has
     * none, shows which item layout was inflated, and its radius is in pixels.
     */
    private fun firstItem(list: RecyclerView): Pair<ViewDataBinding?, Float> = list.getChildAt(0).let {
        DataBindingUtil.getBinding<ViewDataBinding>(it) to (it as MaterialCardView).radius
    }

    @Test
    fun appReadsAppJsonMergedPerViewAndPluginsJson() {
        // Keys use the package-relative activity name. The fully qualified name finds nothing, as
        // the null check below shows.
        val style = XStyler.interceptor.globalStyle
        val main = ".app.main.MainActivity"
        // Values stay strings; a view without an entry yields null, not an empty style.
        assertEquals(mapOf("text" to "الفبا", "textSize" to "32"), style.getViewStyle(main, "home_title")!!.attributes)
        assertEquals(mapOf("textSize" to "14"), style.getViewStyle(main, "home_label")!!.attributes)
        // The list's entry holds its own keys, item-style and item-corner-radius, rather than view
        // attributes.
        assertEquals(mapOf("item-style" to "LP", "item-corner-radius" to "24"), style.getViewStyle(main, "recyclerView")!!.attributes)
        assertNull(style.getViewStyle(main, "home_caption"))
        assertNull(style.getViewStyle("cyrilix.alphabet.app.main.MainActivity", "home_title"))
        // Exactly one plugin setting is configured, flattened here as id/key/value.
        assertEquals(listOf("inapppurchase/sku/alphabet_full_access"), XStyler.pluginsConfigs.map { "${it.pluginId}/${it.key}/${it.value}" })
    }

    @Test
    fun startStylesHomeHeaderAndListAndLeavesOthersAlone() = home { activity ->
        val title = activity.findViewById<TextView>(R.id.home_title)
        assertEquals("الفبا", title.text.toString())
        // The configured 32 is applied in sp, so the expected pixel size depends on the display's
        // scaled density.
        assertEquals(px(TypedValue.COMPLEX_UNIT_SP, 32f, title), title.textSize, 0.01f)
        assertEquals(px(TypedValue.COMPLEX_UNIT_SP, 14f, title), activity.findViewById<TextView>(R.id.home_label).textSize, 0.01f)
        // home_caption has no style, so it keeps its string resource.
        assertEquals(activity.getString(R.string.home_caption), activity.findViewById<TextView>(R.id.home_caption).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Style LP yields a two-column grid of ItemCategoryBinding items whose cards take the
        // configured 24 dp radius.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val (binding, radius) = firstItem(list)
        assertTrue(binding is ItemCategoryBinding)
        assertEquals(px(TypedValue.COMPLEX_UNIT_DIP, 24f, list), radius, 0.01f)
    }

    @Test
    fun pluginConfigIsEnabledOnlyForAConfiguredKey() {
        // Only the configured plugin and key answer Enabled with the value; a wrong key or plugin
        // id returns the one Disabled object.
        assertEquals(Config.Enabled("alphabet_full_access"), MasterStyleableActivity.getPluginConfig("inapppurchase", "sku"))
        assertSame(Config.Disabled, MasterStyleableActivity.getPluginConfig("inapppurchase", "price"))
        assertSame(Config.Disabled, MasterStyleableActivity.getPluginConfig("other", "sku"))
    }

    @Test
    fun itemStyleNamesPickLayoutManagerAndItemLayout() = home { activity ->
        val list = activity.findViewById<CustomizableRecyclerView>(R.id.recyclerView)
        // After idling, RP gives a vertical LinearLayoutManager that is not a grid,
        // ItemCategory2Binding items and 16 dp corners when the map sets no radius.
        list.customizations = mapOf("item-style" to "RP")
        ShadowLooper.idleMainLooper()
        val linear = list.layoutManager as LinearLayoutManager
        assertTrue(linear !is GridLayoutManager && linear.orientation == RecyclerView.VERTICAL)
        val (binding, radius) = firstItem(list)
        assertTrue(binding is ItemCategory2Binding)
        assertEquals(px(TypedValue.COMPLEX_UNIT_DIP, 16f, list), radius, 0.01f)
        // An unknown style name keeps the same layout manager instance but falls back to the
        // ItemCategoryBinding layout.
        list.customizations = mapOf("item-style" to "other")
        ShadowLooper.idleMainLooper()
        assertSame(linear, list.layoutManager)
        assertTrue(firstItem(list).first is ItemCategoryBinding)
    }

    @Test
    fun commonAttributesApplyAndBadValuesFail() = home { activity ->
        val title = activity.findViewById<TextView>(R.id.home_title)
        // Builds a ViewStyle from the pairs as its first map, with an empty second map, and
        // applies it to home_title without going through configuration.
        fun apply(vararg attributes: Pair<String, String>) =
            XStyler.interceptor.applyStyle(title, ViewStyle(mutableMapOf(*attributes), mutableMapOf()))
        // A #RRGGBB color, a float alpha and a visibility name are each parsed onto the view.
        apply("background" to "#FF0000", "alpha" to "0.5", "visibility" to "invisible")
        assertEquals(Color.RED, (title.background as ColorDrawable).color)
        assertEquals(0.5f, title.alpha)
        assertEquals(View.INVISIBLE, title.visibility)
        // Invalid values throw rather than being skipped. A non-numeric size or corner radius
        // gives NumberFormatException, and an unparsable color or unknown visibility name gives
        // IllegalArgumentException. The radius fails as soon as customizations is assigned.
        assertThrows(NumberFormatException::class.java) { apply("textSize" to "big") }
        assertThrows(IllegalArgumentException::class.java) { apply("background" to "reddish") }
        assertThrows(IllegalArgumentException::class.java) { apply("visibility" to "hidden") }
        assertThrows(NumberFormatException::class.java) {
            activity.findViewById<CustomizableRecyclerView>(R.id.recyclerView).customizations = mapOf("item-corner-radius" to "wide")
        }
    }
}
