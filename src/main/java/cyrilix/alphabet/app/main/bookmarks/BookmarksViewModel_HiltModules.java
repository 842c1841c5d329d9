package cyrilix.alphabet.app.main.bookmarks;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class BookmarksViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
