/*
 * Base class for the main activity over BaseMasterActivity that wires Hilt into it. The
 * constructor registers a listener that injects the activity once its context is available.
 * componentManager lazily builds an ActivityComponentManager under double-checked locking. When
 * the application is a component manager, onCreate takes the SavedStateHandleHolder from the
 * manager and gives it creation extras; onDestroy clears that holder.
 */
package cyrilix.alphabet.app.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import cyrilix.alphabet.BaseMasterActivity;

public abstract class Hilt_MainActivity extends BaseMasterActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first read, both in componentManager and in onCreate, sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by the context-available listener, so injection happens at most once per
     * activity instance.
     */
    public boolean injected = false;

    /**
     * Stays null unless onCreate finds a Hilt application; onDestroy depends on that null check.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
    }
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a component-managing application the holder is never fetched and stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Same double-checked creation as componentManager(), written inline.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            // The holder only takes creation extras while it has none.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the framework default factory to wrap.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Clearing on destroy releases the holder's saved state for this activity instance.
            savedStateHandleHolder.clear();
        }
    }
}
