/*
 * Pairs a plugin id and key with a mutable string value, kept intact by @Keep.
 */
package cyrilix.xeditor.internal.config

import androidx.annotation.Keep

@Keep
data class PluginConfig(
    val pluginId: String,
    val key: String,
    var value: String
)
