/*
 * Holds two empty Dagger modules tied to BookmarksViewModel, one installed in ViewModelComponent
 * and one in ActivityRetainedComponent; as shown, neither contributes any binding.
 */
package cyrilix.alphabet.app.main.bookmarks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BookmarksViewModel.class
)
public final class BookmarksViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
