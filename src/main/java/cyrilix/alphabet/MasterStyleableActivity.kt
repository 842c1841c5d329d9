/*
 * Base activity that wraps each new base context with ViewPump, set up from XStyler, and looks up
 * plugin settings in XStyler's plugin configs.
 */
package cyrilix.alphabet

import android.content.Context

import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import norlevia.master.MasterActivity

import cyrilix.xeditor.Config
import cyrilix.xstyler.XStyler

abstract class MasterStyleableActivity : MasterActivity() {
    public final override fun attachBaseContext(newBase: Context) {
        ViewPump.init(XStyler.viewPump)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    companion object{
        /**
         * The first entry matching both pluginId and key wins; no match, or a null value, gives
         * Config.Disabled.
         */
        @JvmStatic
        fun getPluginConfig(pluginId:String?,key:String?): Config =
            XStyler.pluginsConfigs.firstOrNull{ p -> p.pluginId==pluginId && p.key==key }?.value.let{
                if (it!=null) Config.Enabled(it)
                else Config.Disabled
            }
    }
}
