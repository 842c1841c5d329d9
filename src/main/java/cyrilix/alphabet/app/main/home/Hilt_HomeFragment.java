/*
 * Base class for HomeFragment that hooks Hilt injection into attach; because onAttach casts this
 * to HomeFragment, only that subtype can extend it. The first attach creates a context wrapper,
 * then injects the fragment once per instance through the component of a lazily built
 * FragmentComponentManager. Afterwards getContext and onGetLayoutInflater supply wrapper contexts
 * rather than the base context, and the default ViewModel factory goes through Hilt's fragment
 * factory. Attach sets the shared injected, contextWrapper and contextFixed fields, which later
 * calls read.
 */
package cyrilix.alphabet.app.main.home;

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

public abstract class Hilt_HomeFragment extends MasterFragment implements GeneratedComponentManagerHolder {
  /**
   * Forwards the fragment_home layout id and the given class to MasterFragment.
   */
  public Hilt_HomeFragment(KClass clz) {
    super(R.layout.fragment_home, clz);
  }

  /**
   * Assigned only inside componentManager(); volatile so the reference published under the lock is
   * seen by unlocked readers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting so the two onAttach overloads together inject only once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds on the first attach, or when FragmentComponentManager.findActivity of the kept wrapper is the
    // activity being attached.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Relies on the generated component implementing HomeFragment_GeneratedInjector and on this
      // instance being a HomeFragment.
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) this.generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.injectHomeFragment(fragment);
    }

  }

  /**
   * Not final, unlike the Activity overload, and it does not check for a change of activity.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) this.generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.injectHomeFragment(fragment);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater bound to a FragmentComponentManager wrapper for this
    // fragment, so inflated views get that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public ContextWrapper contextWrapper;

  /**
   * Creates the wrapper once; contextFixed is captured together with it and stays unchanged while
   * the wrapper exists.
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
    // The unlocked test avoids locking after creation; the locked test keeps racing threads from
    // building two managers.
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
    // Callers receive the wrapper rather than the base context.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Wraps the superclass's default factory as the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
