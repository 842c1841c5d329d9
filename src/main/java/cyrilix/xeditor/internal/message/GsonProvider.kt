/*
 * Holds one shared Gson instance, created the first time the object is used.
 */
package cyrilix.xeditor.internal.message

import com.google.gson.Gson

internal object GsonProvider {
  val gson = Gson()
}
