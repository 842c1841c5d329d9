/*
 * Listener registered by Hilt_MainActivity that injects the MainActivity once its context becomes
 * available; the activity's injected flag stops any second callback from injecting again.
 */
package cyrilix.alphabet.app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public Hilt_MainActivity$1(MainActivity activity) {
        this.activity = activity;


    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The activity's component is cast to the injector interface installed in
            // ActivityComponent.
            MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) hiltActivity.generatedComponent();
            MainActivity mainActivity = (MainActivity) hiltActivity;
            injector.injectMainActivity(mainActivity);

        }

    }

}
