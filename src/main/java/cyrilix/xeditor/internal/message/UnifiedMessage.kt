package cyrilix.xeditor.internal.message

import android.os.Bundle

import java.io.Serializable

import cyrilix.xeditor.internal.message.messages.MessageType

internal data class UnifiedMessage<T>(
  val type: MessageType<*, *>,
  val data: T?
) : Serializable {
  companion object {
    fun <T> fromBundle(
      bundle: Bundle,
      classOfT: Class<T>
    ): T {
      // Reads the payload as a JSON string under the "DATA" key and decodes it with the shared
      // Gson.
      return GsonProvider.gson.fromJson(
        bundle.getString("DATA"),
        classOfT
      )
    }
  }
}
