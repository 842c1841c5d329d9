/*
 * Defines the GET_VIEW_RENDER message: a request naming an activity and view, answered with a
 * bitmap string.
 */
package cyrilix.xeditor.internal.message.messages

import androidx.annotation.Keep

internal object GetViewRender : MessageType<GetViewRender.Request, GetViewRender.Response>(
  Request::class.java, Response::class.java, "GET_VIEW_RENDER") {
  /**
   * Kept so Gson's reflective field mapping survives shrinking.
   */
  @Keep
  internal data class Request(
    val activityName: String,
    val viewId: String,
  )

  @Keep
  internal data class Response(
    val viewBitmapString: String,
  )
}
