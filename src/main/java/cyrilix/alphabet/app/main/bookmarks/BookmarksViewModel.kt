/*
 * Feeds the bookmarks screen its list of articles and turns an article click into a navigation
 * event. The adapter gets this view model as its listener, so item clicks reach onArticleClicked,
 * which posts the matching directions on selectEvent. The bookmarks StateFlow starts collecting at
 * once in viewModelScope and stops when that scope is cancelled as the view model is cleared.
 */
package cyrilix.alphabet.app.main.bookmarks

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import norlevia.master.MasterViewModel
import norlevia.master.recyclerview.MasterAdapter
import cyrilix.alphabet.app.main.ArticleActionListener
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.user.source.BookmarkRepository

@HiltViewModel
class BookmarksViewModel @Inject constructor(
    bookmarkRepository: BookmarkRepository
) : MasterViewModel(), ArticleActionListener {

    override fun onArticleClicked(article: Article) {
        BookmarksFragmentDirections.ActionBookmarksFragmentToArticleFragment(article).also { navDirections ->
            selectEvent.post(navDirections)
        }
    }

    val adapter: MasterAdapter<Article> = MasterAdapter(this)

    /**
     * The bookmarked articles, newest first. Emits null until the repository sends a list.
     */
    val bookmarks: StateFlow<List<Article>?> =
            bookmarkRepository.getLastBookmarks().stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
