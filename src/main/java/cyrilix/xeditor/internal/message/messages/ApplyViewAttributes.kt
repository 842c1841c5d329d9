/*
 * Defines the APPLY_VIEW_ATTRIBUTES message: a request naming an activity and view with attribute
 * maps, and a response decoded from the bundle's JSON.
 */
package cyrilix.xeditor.internal.message.messages

import androidx.annotation.Keep

internal object ApplyViewAttributes : MessageType<
    ApplyViewAttributes.Request,
    ApplyViewAttributes.Response>(
  Request::class.java, Response::class.java, "APPLY_VIEW_ATTRIBUTES") {
  @Keep
  internal data class Request(
    val activityName: String,
    val viewId: String,
    val xmlAttributes: Map<String, String?>,
    val resAttributes: Map<String, String>
  )

  @Keep
  internal data class Response(
    val activityClassName: String,
    val screenName: String,
    val viewBitmapString: String
  )
}
