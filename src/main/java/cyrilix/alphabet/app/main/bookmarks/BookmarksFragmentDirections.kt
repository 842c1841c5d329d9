/*
 * Builds the navigation action from the bookmarks screen to an article screen. The chosen article
 * travels as a parcelable argument under the key "article".
 */
package cyrilix.alphabet.app.main.bookmarks

import android.os.Bundle
import androidx.navigation.NavDirections
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.product.R

object BookmarksFragmentDirections {

    data class ActionBookmarksFragmentToArticleFragment(val article: Article) : NavDirections {
        override val actionId: Int get() = R.id.action_bookmarksFragment_to_articleFragment

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("article", article) }
    }
}
