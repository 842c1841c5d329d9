/*
 * Dagger factory type for DefaultCategoryRepository, declared with empty scope and qualifier
 * metadata.
 */
package cyrilix.alphabet.data.content.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata(
        
)
@QualifierMetadata(
        
)
@DaggerGenerated
public final class DefaultCategoryRepository_Factory implements Factory<DefaultCategoryRepository> {
  @Override
  public DefaultCategoryRepository get() {
    throw null;
  }
}
