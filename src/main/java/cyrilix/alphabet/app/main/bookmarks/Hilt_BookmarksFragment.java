/*
 * Base class for the bookmarks fragment that extends MasterFragment with the bookmarks layout and
 * wires Hilt injection. The first attach builds a context wrapper bound to this fragment. It then
 * lazily creates a FragmentComponentManager, casts its component to
 * BookmarksFragment_GeneratedInjector and injects once behind the injected flag. getContext and
 * onGetLayoutInflater expose the wrapped context so inflated views reach the fragment's component.
 * The default ViewModel factory goes through Hilt's fragment factory.
 */
package cyrilix.alphabet.app.main.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import kotlin.reflect.KClass;

import norlevia.master.MasterFragment;

import cyrilix.alphabet.product.R;

public abstract class Hilt_BookmarksFragment extends MasterFragment implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attach and then reused; getContext hands this out in place of the raw
     * host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; when true, getContext still returns
     * the wrapper once super.getContext() is null.
     */
    public boolean fragmentContextFixed;
    /**
     * Volatile so a manager created under the lock is fully visible to the unlocked first read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so only the first of the two onAttach overloads to run performs
     * injection.
     */
    public boolean injected = false;
    /**
     * Hands MasterFragment the bookmarks layout resource together with the subclass's KClass.
     */
    public Hilt_BookmarksFragment(KClass kClass){super(R.layout.fragment_bookmarks,kClass);}

    @Override

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        // Passes on the first attach or when the wrapper maps back to the same activity; any other
        // activity makes checkState throw IllegalStateException.
        if (this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BookmarksFragment_GeneratedInjector injector = (BookmarksFragment_GeneratedInjector) generatedComponent();
            BookmarksFragment fragment = (BookmarksFragment) this;
            injector.injectBookmarksFragment(fragment);
        }

    }

    @Override

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            BookmarksFragment_GeneratedInjector injector = (BookmarksFragment_GeneratedInjector) generatedComponent();
            BookmarksFragment fragment = (BookmarksFragment) this;
            injector.injectBookmarksFragment(fragment);
        }

    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only runs while the wrapper is null, so the wrapper stays bound to the context of
            // the first attach.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach or after detach unless the flag was set, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.fragmentContextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;

    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids locking after creation, the inner one
        // prevents two managers being built concurrently.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper bound to this fragment, so inflated views resolve the
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));

    }

    @Override

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the framework default factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
