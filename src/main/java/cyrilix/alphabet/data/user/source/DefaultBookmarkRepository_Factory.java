/*
 * Dagger Factory for DefaultBookmarkRepository, carrying scope and qualifier metadata annotations;
 * get() is the single entry point the graph calls, and it takes no dependencies.
 */
package cyrilix.alphabet.data.user.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultBookmarkRepository_Factory implements Factory<DefaultBookmarkRepository> {
    @Override
    public final DefaultBookmarkRepository get() {
        throw null;
    }
}
