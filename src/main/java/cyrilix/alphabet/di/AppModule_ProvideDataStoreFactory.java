/*
 * Implements Dagger's Factory interface for an AndroidX DataStore of Preferences, the key-value
 * settings store, letting a component request it through get(); its metadata annotations record no
 * qualifier or scope.
 */
package cyrilix.alphabet.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  @Override
  public DataStore<Preferences> get() {
    throw null;
  }
}
