/*
 * Wraps a Listener as a Kotlin no-argument function typed to return Unit: each invoke call runs
 * the listener's onInvoked once and then returns null.
 */
package cyrilix.alphabet.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0<Unit> {
  /**
   * Set once in the constructor and never reassigned; a null listener makes invoke throw
   * NullPointerException.
   */
  public final Function0.Listener listener;

  public Function0(Function0.Listener listener) {
    this.listener = listener;
  }

  @Override
  public final Unit invoke() {
    listener.onInvoked();
    return null;
  }

  public interface Listener {
    void onInvoked();
  }
}
