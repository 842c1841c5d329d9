/*
 * Entry-point interface installed in FragmentComponent; the bookmarks fragment's component is cast
 * to it on attach and injectBookmarksFragment fills the fragment's injected members.
 */
package cyrilix.alphabet.app.main.bookmarks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BookmarksFragment.class
)
@GeneratedEntryPoint
public interface BookmarksFragment_GeneratedInjector {
    void injectBookmarksFragment(BookmarksFragment bookmarksFragment);

}
