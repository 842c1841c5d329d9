/*
 * Record, kept from shrinking, that pairs a plugin id and key with a mutable value.
 */
package cyrilix.xstyler.internal

import androidx.annotation.Keep

@Keep
data class PluginConfig(
    val pluginId: String,
    val key: String,
    var value: String
)
