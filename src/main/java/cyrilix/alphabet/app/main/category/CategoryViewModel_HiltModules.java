/*
 * Holds two Dagger modules linked to CategoryViewModel through OriginatingElement: KeyModule,
 * installed in ActivityRetainedComponent, and BindsModule, installed in ViewModelComponent;
 * neither module declares any binding.
 */
package cyrilix.alphabet.app.main.category;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoryViewModel.class
)
public final class CategoryViewModel_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }
}
