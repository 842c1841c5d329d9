/*
 * Base class for SearchFragment that links Hilt injection to attach; onAttach casts this to
 * SearchFragment, so only that subtype can extend it. The first attach builds a context wrapper
 * and then injects the fragment once per instance through the component of a lazily created
 * FragmentComponentManager. From then on getContext and onGetLayoutInflater give out wrapper
 * contexts instead of the base one, and the default ViewModel factory passes through Hilt's
 * fragment factory. The injected, contextWrapper and contextFixed fields are shared state set on
 * attach and read by later calls.
 */
package cyrilix.alphabet.app.main.search;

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

public abstract class Hilt_SearchFragment extends MasterFragment implements GeneratedComponentManagerHolder {
  /**
   * Hands the fragment_search layout id and the given class to MasterFragment unchanged.
   */
  public Hilt_SearchFragment(KClass clz) {
    super(R.layout.fragment_search, clz);
  }

  /**
   * Set only by componentManager(); volatile so readers outside the lock see the reference written
   * inside it.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Marked before injection so only the first of the two onAttach overloads injects.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True only on the first attach or when FragmentComponentManager.findActivity of the existing wrapper is
    // this activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast needs the generated component to implement SearchFragment_GeneratedInjector, and
      // the next one needs this instance to be a SearchFragment.
      SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) this.generatedComponent();
      SearchFragment fragment = (SearchFragment) this;
      injector.injectSearchFragment(fragment);
    }

  }

  /**
   * This overload is not final and performs no check for a changed activity, unlike the Activity
   * one.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) this.generatedComponent();
      SearchFragment fragment = (SearchFragment) this;
      injector.injectSearchFragment(fragment);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a FragmentComponentManager wrapper for this fragment, so views
    // inflated through it see that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public ContextWrapper contextWrapper;

  /**
   * Only the first call creates the wrapper; contextFixed is read at the same time and kept while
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
    // Outer test skips locking once a manager exists; inner test keeps two threads that both saw
    // null from creating two managers.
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
    // Past the check the wrapper is returned, never the base context.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Passes the superclass's default factory to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
