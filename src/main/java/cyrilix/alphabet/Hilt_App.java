/*
 * Application base that builds the app-wide Hilt component through componentManager when it is
 * first requested. It injects the App subclass once in onCreate, before the platform's own
 * onCreate runs.
 */
package cyrilix.alphabet;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
          ApplicationContextModule module = new ApplicationContextModule(Hilt_App.this);
          return new DaggerApp_HiltComponents_SingletonC.SingletonCImpl(module);
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag stops a second injection if onCreate runs again, and injection comes before
    // super.onCreate so fields are set first.
    if (!injected) {
      injected = true;
      App_GeneratedInjector injector = (App_GeneratedInjector) generatedComponent();
      // The cast assumes the running application class is App; any other subclass fails with
      // ClassCastException.
      App app = (App) this;
      injector.injectApp(app);
    }
    super.onCreate();
  }
}
