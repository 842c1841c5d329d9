/*
 * Declares the GET_EDITABLE_VIEWS message: an empty request, and a response giving each view's
 * class, id name, window position, size and saved attributes.
 */
package cyrilix.xeditor.internal.message.messages

import androidx.annotation.Keep

import cyrilix.xeditor.internal.app.activity.EditableViewProperties

/**
 * The attached screen's views that have ids.
 */
internal object GetEditableViews : MessageType<GetEditableViews.Request, GetEditableViews.Response>(
  Request::class.java, Response::class.java, "GET_EDITABLE_VIEWS") {
  @Keep
  internal class Request

  @Keep
  internal data class Response(
    val views: List<EditableViewProperties>,
  )
}
