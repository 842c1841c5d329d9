/*
 * Reads the bundled app.json and plugins.json assets when the app starts, stores the plugin
 * configs and package name on XStyler, then sets up in-app purchase. The flat attribute list is
 * folded into a GlobalStyle keyed by activity name, then view id, and that tree is handed to
 * XStyler's interceptor.
 */
package cyrilix.alphabet

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.HiltAndroidApp
import cyrilix.alphabet.plugins.InAppPurchase
import cyrilix.xstyler.XStyler
import cyrilix.xstyler.internal.style.ActivityStyle
import cyrilix.xstyler.internal.style.GlobalStyle
import cyrilix.xstyler.internal.style.ViewStyle
import cyrilix.xstyler.internal.util.AppAttribute

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the class has no package.
        XStyler.packageName = App::class.java.`package`!!.name
        val jsonAttributes =
            assets.open("app.json").bufferedReader().use { it.readText() }
        val jsonPlugins =
            assets.open("plugins.json").bufferedReader().use { it.readText() }
        val attributes = Gson().fromJsonTyped<List<AppAttribute>>(jsonAttributes)
        XStyler.pluginsConfigs = Gson().fromJsonTyped(jsonPlugins)
        InAppPurchase.setup(this)

        val globalStyle = GlobalStyle(mutableMapOf())
        // Each entry is merged into an existing view style, added as a new view under a known
        // activity, or starts a new activity. E.g. (Main, title, color) then (Main, title, size)
        // give one view with both keys, and a repeated name overwrites the earlier value.
        for (it in attributes) {
            val viewAttributes = mutableMapOf(it.name to it.value)
            val viewStyle = ViewStyle(viewAttributes, mutableMapOf())
            val targetViewStyle = globalStyle.getViewStyle(it.activityName, it.viewId)
            val viewStyles = globalStyle.activityStyles[it.activityName]?.viewStyles
            when {
                targetViewStyle != null -> {
                    targetViewStyle.attributes += viewAttributes
                    targetViewStyle.extras += viewStyle.extras
                }

                viewStyles != null -> {
                    viewStyles[it.viewId] = viewStyle
                }

                else -> {
                    globalStyle.activityStyles[it.activityName] =
                        ActivityStyle(mutableMapOf(it.viewId to viewStyle))
                }
            }
        }
        // The tree is assigned only after the loop, so the interceptor gets it complete.
        XStyler.interceptor.apply {
            this.globalStyle = globalStyle
        }
    }
}

// Parses JSON into the generic type given at the call site.
private inline fun <reified T> Gson.fromJsonTyped(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)
