/*
 * Record, kept from shrinking, of one named attribute value for a view id within an activity.
 */
package cyrilix.xstyler.internal.util

import androidx.annotation.Keep

@Keep
data class AppAttribute(
    val activityName: String,
    val viewId: String,
    val name: String,
    var value: String
)
