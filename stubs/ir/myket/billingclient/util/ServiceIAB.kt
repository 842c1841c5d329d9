// STAND-IN: not the Myket billing client (no registry serves it). It answers UNPAID: nothing in the
// app can make it paid; only a test's own call to ServiceIAB.setPaidForTest(true) does.
package ir.myket.billingclient.util

import android.app.Activity
import android.content.Context

class ServiceIAB {
    /** True once disposed; no purchase flow starts then. */
    var k = false

    /** The skus whose purchase flow was started, in order. */
    val launchedSkus = mutableListOf<String>()

    fun isPurchased(sku: String): Boolean = paid

    /** Purchase flow: answers at once with (purchased, sku); purchased is false unless a test set it. */
    fun h(context: Context, activity: Activity, sku: String, listener: (Boolean, String) -> Unit) {
        launchedSkus += sku
        listener(paid, sku)
    }

    companion object {
        private var paid = false

        /** For tests only. */
        @JvmStatic
        fun setPaidForTest(value: Boolean) {
            paid = value
        }
    }
}
