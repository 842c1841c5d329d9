/*
 * Implements Dagger's Factory interface for ArticleDao, letting a component request that type
 * through get(); its metadata annotations record no qualifier and no scope.
 */
package cyrilix.alphabet.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import cyrilix.alphabet.data.content.source.ArticleDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideArticleDaoFactory implements Factory<ArticleDao> {
  @Override
  public ArticleDao get() {
    throw null;
  }
}
