/*
 * Dagger factory type for DefaultArticleAndContentRepository, declared with empty scope and
 * qualifier metadata.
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
public final class DefaultArticleAndContentRepository_Factory implements Factory<DefaultArticleAndContentRepository> {
  @Override
  public DefaultArticleAndContentRepository get() {
    throw null;
  }
}
