/*
 * Passes a fragment result's key and bundle on to the callback stored third in the triple, and
 * every kind calls it the same way.
 */
package norlevia.master

import android.os.Bundle
import androidx.navigation.NavDirections
import kotlin.Triple

class BundleResultForwarder(
        private val payload: Triple<NavDirections, String, (key: String, result: Bundle) -> Unit>,
        private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        if (kind == 0) {
            payload.third(p1, p2)
        } else {
            payload.third(p1, p2)
        }
    }
}
