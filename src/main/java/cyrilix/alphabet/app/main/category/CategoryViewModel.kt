/*
 * Backs the category screen by reading the required Category argument from saved state and
 * streaming that category's articles from the repository into a StateFlow. It turns article clicks
 * into navigation actions posted on the inherited selectEvent. It sends loadedEvent once, when the
 * first non-null article list arrives.
 */
package cyrilix.alphabet.app.main.category

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import norlevia.master.MasterViewModel
import norlevia.master.recyclerview.MasterAdapter
import cyrilix.alphabet.app.main.ArticleActionListener
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.Category
import cyrilix.alphabet.data.content.source.ArticleAndContentRepository

@HiltViewModel
class CategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    articleAndContentRepository: ArticleAndContentRepository
) : MasterViewModel(), ArticleActionListener {


    /**
     * Wraps the clicked article in the category-to-article action, so the key "article" is set
     * when the action's arguments are read.
     */
    override fun onArticleClicked(article: Article) {
        CategoryFragmentDirections.ActionCategoryFragmentToArticleFragment(article).also { navDirections ->
            selectEvent.post(navDirections)
        }
    }

    val loadedEvent = ViewModelEvent<Boolean>()

    // Required, non-null navigation argument
    val category: Category = run {
        // The navigation argument must come in under "category", the key HomeFragmentDirections
        // writes; without it, building the view model fails here.
        if (!savedStateHandle.contains("category")) {
            throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Category::class.java) &&
            !Serializable::class.java.isAssignableFrom(Category::class.java)
        ) {
            throw UnsupportedOperationException(
                "${Category::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
            )
        }
        // A key that is present but mapped to null gives the second error, so category is never
        // null after construction.
        savedStateHandle.get<Category>("category")
            ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
    }

    val adapter: MasterAdapter<Article> = MasterAdapter(this)

    /**
     * Initializers run top to bottom, so this must stay below category, whose id it reads during
     * construction. Eagerly starts collecting at once in viewModelScope, and the initial null
     * means nothing is loaded yet, which is different from an empty list.
     */
    val articles: StateFlow<List<Article>?> =
            articleAndContentRepository.observeArticlesByCategory(category.id)
                .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            // Skips the initial null, sends true on the first real list, then cancels only this
            // launched coroutine so later emissions do not send again. An empty list is non-null
            // and still counts as loaded.
            articles.collect {
                if (it != null) {
                    loadedEvent.send(true)
                    cancel()
                }
            }
        }
    }
}
