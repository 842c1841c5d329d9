/*
 * Bridges Android's View.OnClickListener to the nested Listener interface: each onClick passes the
 * clicked view unchanged to onViewClicked.
 */
package cyrilix.alphabet.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  /**
   * Final and set only by the constructor, so every click for this instance goes to the same
   * Listener.
   */
  public final OnClickListener.Listener listener;

  public OnClickListener(OnClickListener.Listener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(android.view.View p0) {
    listener.onViewClicked(p0);
  }

  public interface Listener {
    void onViewClicked(android.view.View view);
  }
}
