package cyrilix.xeditor.internal.message

import android.os.Bundle

import java.io.Serializable

import cyrilix.xeditor.internal.message.messages.MessageType

internal data class UnifiedMessage<T>(
  val type: MessageType<*, *>,
  val data: T?
) : Serializable {
  /** The message as the editor reads it: the type's name under "TYPE", the data as JSON under "DATA". */
  fun toBundle(): Bundle = Bundle().apply {
    putString("TYPE", type.name)
    putString("DATA", GsonProvider.gson.toJson(data))
  }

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
