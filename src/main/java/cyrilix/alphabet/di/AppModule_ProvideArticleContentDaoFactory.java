/*
 * Implements Dagger's Factory interface for ArticleContentDao, so a component can ask it for that
 * type through get(); its metadata annotations record no qualifier and no scope.
 */
package cyrilix.alphabet.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import cyrilix.alphabet.data.content.source.ArticleContentDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideArticleContentDaoFactory implements Factory<ArticleContentDao> {
  @Override
  public ArticleContentDao get() {
    throw null;
  }
}
