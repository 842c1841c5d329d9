/*
 * Unpacks a Pair of key and optional Bundle, such as a LiveData value, into the two arguments of a
 * result listener.
 */
package norlevia.master

import android.os.Bundle

class ResultListenerForwarder(
  private val resultListener: (String, Bundle?) -> Any?,
  private val branch: Int,
) : (Any?) -> Unit {
  override fun invoke(pair: Any?) {
    when (branch) {
      0 -> pair as Pair<String, Bundle?>
      else -> pair as Pair<String, Bundle?>
    }
    resultListener(pair.first, pair.second)
  }
}
