/*
 * Builds the two navigation actions that leave the home screen, one to an article and one to a
 * category. Each puts its single argument into a Bundle under the key that the destination reads.
 */
package cyrilix.alphabet.app.main.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.Category
import cyrilix.alphabet.product.R

object HomeFragmentDirections {

    /**
     * Created by HomeViewModel.onContinueReadingClick once the last-read article has been loaded.
     */
    data class ActionHomeFragmentToArticleFragment(val article: Article) : NavDirections {
        override val actionId: Int get() = R.id.action_homeFragment_to_articleFragment

        override val arguments: Bundle get() {
            return Bundle().apply {
                // The Article class decides the branch: Parcelable first, then Serializable. With
                // neither, the error comes only when arguments is read.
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

    /**
     * Created by HomeViewModel.onCategoryClick only after the lock check and the empty check pass.
     */
    data class ActionHomeFragmentToCategoryFragment(val category: Category) : NavDirections {
        override val actionId: Int get() = R.id.action_homeFragment_to_categoryFragment

        override val arguments: Bundle get() {
            return Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                    // The key "category" must match the one CategoryViewModel reads from
                    // SavedStateHandle, or that view model throws the missing-argument error.
                    putParcelable("category", category as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    putSerializable("category", category as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${Category::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
            }
        }

    }
}
