/*
 * Adapts a fragment result callback of key and Bundle to a listener, checking both argument types
 * first.
 */
package norlevia.master

import android.os.Bundle

class RequestResultForwarder(
  private val resultListener: (String, Bundle?) -> Any?,
  private val requestKey: String,
  private val branch: Int,
) : (Any?, Bundle?) -> Unit {
  override fun invoke(requestKey: Any?, bundle: Bundle?) {
    when (branch) {
      0 -> requestKey as String
      else -> requestKey as String
    }
    when (branch) {
      // Casting a null bundle to Bundle throws, so a missing bundle never reaches the listener.
      0 -> bundle as Bundle
      else -> bundle as Bundle
    }
    // The listener receives the stored requestKey, not the received argument.
    resultListener(this.requestKey, bundle)
  }
}
