/*
 * Dagger Factory type for SearchViewModel, carrying the scope and qualifier metadata markers and
 * the DaggerGenerated annotation.
 */
package cyrilix.alphabet.app.main.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public final SearchViewModel get() {
    throw null;
  }
}
