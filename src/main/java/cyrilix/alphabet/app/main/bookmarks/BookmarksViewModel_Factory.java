/*
 * Declares a Dagger Factory typed to BookmarksViewModel, carrying Dagger's scope and qualifier
 * metadata annotations with no values set.
 */
package cyrilix.alphabet.app.main.bookmarks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarksViewModel_Factory implements Factory<BookmarksViewModel> {
    @Override
    public final BookmarksViewModel get() {
        throw null;
    }
}
