/*
 * Dagger Factory type for CategoryViewModel, carrying the scope and qualifier metadata markers and
 * the DaggerGenerated annotation.
 */
package cyrilix.alphabet.app.main.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  @Override
  public final CategoryViewModel get() {
    throw null;
  }
}
