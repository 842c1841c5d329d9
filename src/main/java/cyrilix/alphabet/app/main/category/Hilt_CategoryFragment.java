/*
 * Base class for CategoryFragment that ties Hilt injection to the fragment lifecycle; onAttach
 * casts this to CategoryFragment, so only that subtype can extend it. On attach it builds a
 * context wrapper once, then injects the fragment at most once per instance through the component
 * of a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * wrapper contexts instead of the base one, and the default ViewModel factory is routed through
 * Hilt's fragment factory. The injected, contextWrapper and contextFixed fields are set during
 * attach and read by every later call.
 */
package cyrilix.alphabet.app.main.category;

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

public abstract class Hilt_CategoryFragment extends MasterFragment implements GeneratedComponentManagerHolder {
  /**
   * Passes the fragment_category layout id and the given class unchanged to MasterFragment.
   */
  public Hilt_CategoryFragment(KClass clz) {
    super(R.layout.fragment_category, clz);
  }

  /**
   * Written only by componentManager(); volatile so a reference stored under the lock is visible
   * to threads that read it without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so whichever onAttach overload runs first performs the injection and the
   * other one skips it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach, when no wrapper exists yet, or when
    // FragmentComponentManager.findActivity of the existing wrapper is this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast requires the generated component to implement CategoryFragment_GeneratedInjector,
      // and the next cast requires this instance to be a CategoryFragment.
      CategoryFragment_GeneratedInjector injector = (CategoryFragment_GeneratedInjector) this.generatedComponent();
      CategoryFragment fragment = (CategoryFragment) this;
      injector.injectCategoryFragment(fragment);
    }

  }

  /**
   * Unlike the Activity overload, this one is not final and skips the check against attaching to a
   * different activity.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CategoryFragment_GeneratedInjector injector = (CategoryFragment_GeneratedInjector) this.generatedComponent();
      CategoryFragment fragment = (CategoryFragment) this;
      injector.injectCategoryFragment(fragment);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper that FragmentComponentManager builds for this fragment,
    // so views inflated through it receive that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public ContextWrapper contextWrapper;

  /**
   * Builds the wrapper only the first time; later calls keep it even if super.getContext() has
   * changed, and contextFixed is read at that same moment and not updated afterwards.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper =
          FragmentComponentManager.createContextWrapper(baseContext, this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextFixed;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once a manager exists, and the inner
    // test stops two threads that both saw null from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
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
  public final Context getContext() {
    // A detached fragment has no context unless the flag was set
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    // Past the check, callers always get the wrapper, never the base context from
    // super.getContext().
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Hands the superclass's default factory to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
