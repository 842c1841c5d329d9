/*
 * Supplies a value on demand by kind: 0 returns the target fragment's context, and any other kind
 * returns the preferences DataStore file in the target context's datastore folder.
 */
package norlevia.master

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.fragment.app.Fragment

class ProviderFactory(
        private val kind: Int,
        private val target: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as Fragment).requireContext()
            else -> (target as Context).dataStoreFile("datastore.preferences_pb")
        }
    }
}
