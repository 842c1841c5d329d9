/*
 * Dagger Factory for DefaultDataStoreRepository, carrying scope and qualifier metadata
 * annotations; get() is the single entry point the graph calls, and it takes no dependencies.
 */
package cyrilix.alphabet.data.user.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultDataStoreRepository_Factory implements Factory<DefaultDataStoreRepository> {
    @Override
    public final DefaultDataStoreRepository get() {
        throw null;
    }
}
