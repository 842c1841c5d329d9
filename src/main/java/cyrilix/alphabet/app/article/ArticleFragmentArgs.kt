/*
 * Rebuilds the article screen's navigation arguments from a Bundle and requires a non-null
 * "article" entry.
 */
package cyrilix.alphabet.app.article

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import cyrilix.alphabet.data.content.Article

data class ArticleFragmentArgs(
    val article: Article
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleFragmentArgs {
            // Unparcelling "article" uses this class loader, so the app's Article class can be
            // found.
            bundle.classLoader = ArticleFragmentArgs::class.java.classLoader
            // A missing key fails here, before any read.
            if (!bundle.containsKey("article")) {
                throw IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue")
            }
            // This tests Article's class rather than the stored value, so it gives the same result
            // on every call.
            if (Parcelable::class.java.isAssignableFrom(Article::class.java) || Serializable::class.java.isAssignableFrom(Article::class.java)) {
                // A key that is present but holds null still throws.
                return ArticleFragmentArgs(
                    bundle["article"] as Article?
                        ?: throw IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.")
                )
            } else {
                throw UnsupportedOperationException(Article::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
