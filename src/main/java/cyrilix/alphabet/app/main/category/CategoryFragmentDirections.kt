/*
 * Builds the navigation action from the category screen to an article, putting the chosen Article
 * into the argument Bundle under the key "article".
 */
package cyrilix.alphabet.app.main.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.product.R

object CategoryFragmentDirections {

    data class ActionCategoryFragmentToArticleFragment(val article: Article) : NavDirections {
        override val actionId: Int get() = R.id.action_categoryFragment_to_articleFragment

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The check is made on the Article class, not the instance, so the branch is the
                // same for every call. Parcelable is tried before Serializable, and a class with
                // neither throws only when arguments is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(Article::class.java)) {
                    putParcelable("article", article as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Article::class.java)) {
                    putSerializable("article", article as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${Article::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
            }
        }
    }
}
