package cyrilix.alphabet.plugins

import android.content.Context

import ir.myket.billingclient.IabHelper

import cyrilix.alphabet.MasterStyleableActivity
import cyrilix.xeditor.Config

/**
 * Purchase of the locked categories through Myket. Enabled when plugins.json gives the plugin
 * "inapppurchase" a "sku" (the product id); isPurchased asks the billing client each time.
 */
object InAppPurchase {
    var isEnabled = false
    var sku = ""
    lateinit var mHelper: IabHelper

    val isPurchased: Boolean
        get() = mHelper.b?.isPurchased(sku) == true

    fun setup(context: Context) {
        val config = MasterStyleableActivity.getPluginConfig("inapppurchase", "sku")
        isEnabled = config is Config.Enabled
        if (config is Config.Enabled) sku = config.value
        mHelper = IabHelper(context.applicationContext)
    }
}
