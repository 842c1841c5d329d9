/*
 * Shows the bookmarks screen through a Hilt-injected base tied to BookmarksViewModel.
 */
package cyrilix.alphabet.app.main.bookmarks

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment(BookmarksViewModel::class)
