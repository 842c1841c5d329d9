/*
 * Each message type is a singleton that ties a wire name to its request and response classes. It
 * wraps outgoing data in a UnifiedMessage and decodes an incoming bundle's DATA JSON into the
 * matching class.
 */
package cyrilix.xeditor.internal.message.messages

import android.os.Bundle

import cyrilix.xeditor.internal.message.UnifiedMessage

internal sealed class MessageType<REQ, RES>(
  private val classOfREQ: Class<REQ>,
  private val classOfRES: Class<RES>,
  val name: String
) {
  fun createRequest(data: REQ): UnifiedMessage<REQ> {
    return UnifiedMessage<REQ>(this, data)
  }

  fun createResponse(data: RES): UnifiedMessage<RES> {
    return UnifiedMessage<RES>(this, data)
  }

  /**
   * Reads only the DATA entry. The bundle's TYPE is not consulted here, so fromName picks which
   * type to decode with.
   */
  fun getRequestData(bundle: Bundle): REQ {
    return UnifiedMessage.fromBundle(bundle, classOfREQ)
  }

  fun getResponseData(bundle: Bundle): RES {
    return UnifiedMessage.fromBundle(bundle, classOfRES)
  }

  companion object {
    /**
     * Matches the TYPE string to a singleton. A null or unlisted name throws
     * IllegalArgumentException.
     */
    fun fromName(name: String?): MessageType<*, *> {
      return when(name) {
        Connect.name -> Connect
        GetEditableViews.name -> GetEditableViews
        ApplyViewAttributes.name -> ApplyViewAttributes
        GetViewRender.name -> GetViewRender
        else -> throw IllegalArgumentException("Unknown message type: $name")
      }
    }
  }
}
