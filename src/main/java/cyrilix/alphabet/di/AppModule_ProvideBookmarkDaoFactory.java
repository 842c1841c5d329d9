/*
 * Implements Dagger's Factory interface for BookmarkDao, letting a component request that type
 * through get(); its metadata annotations record no qualifier and no scope.
 */
package cyrilix.alphabet.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import cyrilix.alphabet.data.user.source.BookmarkDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideBookmarkDaoFactory implements Factory<BookmarkDao> {
  @Override
  public BookmarkDao get() {
    throw null;
  }
}
