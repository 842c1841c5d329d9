/*
 * Navigation direction from search to the article screen. It pairs the action id with a Bundle
 * carrying the chosen Article.
 */
package cyrilix.alphabet.app.main.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.product.R

class SearchFragmentDirections {
    data class ActionSearchFragmentToArticleFragment(
        val article: Article
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_searchFragment_to_articleFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Article implements Parcelable, so this first branch is the one taken. The
                // Serializable branch and the exception matter only for a type that implements
                // neither. The value is stored under the key "article", which is the name the
                // destination must read.
                if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
                    result.putParcelable("article", this.article as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
                    result.putSerializable("article", this.article as Serializable)
                } else {
                    throw UnsupportedOperationException(Article::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
