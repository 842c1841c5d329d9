package cyrilix.alphabet.app.main.category;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class CategoryViewModel_HiltModules {

  @Module
  @InstallIn
  public static final class KeyModule {
  }

  @Module
  @InstallIn
  public static abstract class BindsModule {
  }
}
