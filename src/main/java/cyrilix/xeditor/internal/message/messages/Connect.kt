package cyrilix.xeditor.internal.message.messages

import androidx.annotation.Keep

/**
 * The editor's first message; the answer names the attached screen.
 */
internal object Connect : MessageType<Connect.Request, Connect.Response>(
  Request::class.java, Response::class.java, "CONNECT") {
  @Keep
  internal class Request

  @Keep
  internal data class Response(
    val activityClassName: String,
    val screenName: String,
  )
}
