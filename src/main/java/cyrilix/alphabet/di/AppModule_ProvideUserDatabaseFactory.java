package cyrilix.alphabet.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import cyrilix.alphabet.data.user.source.UserDatabase;

/**
 * Dagger factory for UserDatabase, bound with no qualifier and no recorded scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideUserDatabaseFactory implements Factory<UserDatabase> {
  @Override
  public UserDatabase get() {
    throw null;
  }
}
