/*
 * Dagger Factory type for HomeViewModel, carrying the scope and qualifier metadata markers and the
 * DaggerGenerated annotation.
 */
package cyrilix.alphabet.app.main.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  @Override
  public final HomeViewModel get() {
    throw null;
  }
}
