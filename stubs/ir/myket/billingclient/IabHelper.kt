// STAND-IN: not the Myket billing client (no registry serves it). A plain local class with only the
// members this app calls (InAppPurchase, norlevia.master.ActionDispatcher); it talks to no store.
package ir.myket.billingclient

import android.content.Context

import ir.myket.billingclient.util.ServiceIAB

class IabHelper(val c: Context) {
    /** The billing service the purchase flow goes through. */
    val b: ServiceIAB? = ServiceIAB()

    /** The async operation last started ("launchPurchaseFlow"). */
    var asyncOperation: String? = null

    fun a(operation: String) {
        asyncOperation = operation
    }
}
