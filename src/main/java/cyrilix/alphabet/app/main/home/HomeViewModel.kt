/*
 * Backs the home screen by exposing the category list and the last-read article id as eagerly
 * started StateFlows. It turns category clicks and continue-reading clicks into events. A category
 * click leads to one of three outcomes, checked in this order: a purchase prompt, navigation, or
 * an empty-list toast.
 */
package cyrilix.alphabet.app.main.home

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import norlevia.master.MasterViewModel
import cyrilix.alphabet.data.content.Category
import cyrilix.alphabet.data.content.source.ArticleAndContentRepository
import cyrilix.alphabet.data.content.source.CategoryRepository
import cyrilix.alphabet.data.user.source.DataStoreRepository
import cyrilix.alphabet.plugins.InAppPurchase
import cyrilix.alphabet.product.R

@HiltViewModel
class HomeViewModel @Inject constructor(
    categoryRepository: CategoryRepository,
    dataStoreRepository: DataStoreRepository,
    articleAndContentRepository: ArticleAndContentRepository

) : MasterViewModel(), CategoryActionListener {

    /**
     * Kept as a property because onContinueReadingClick needs the repository after construction,
     * and plain constructor parameters are not visible inside methods.
     */
    val articleRepository = articleAndContentRepository

    override fun onCategoryClick(context: Context, category: Category) {
        // A lock matters only while in-app purchase is enabled and not yet bought. For example,
        // lock true, enabled true and purchased false sends purchaseEvent; with purchase disabled
        // the lock is ignored and the item count decides.
        if (category.lock && InAppPurchase.isEnabled && !InAppPurchase.isPurchased) {
            purchaseEvent.send(Unit)
        } else if (category.numberOfItems > 0) {
            HomeFragmentDirections.ActionHomeFragmentToCategoryFragment(category).also { navDirections ->
                selectEvent.post(navDirections)
            }
        } else {
            Toast.makeText(context, R.string.empty_msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun onContinueReadingClick() {
        viewModelScope.launch {
            // Reads the current value once. Before the DataStore flow emits, it is still null and
            // the click does nothing; a null result from getArticle also does nothing.
            lastReadId.value?.let {
                val article = articleRepository.getArticle(it)
                article?.let {
                    HomeFragmentDirections.ActionHomeFragmentToArticleFragment(article)
                        .also { navDirection -> clickEvent.send(navDirection) }
                }

            }
        }
    }

    /**
     * Gets this view model as its CategoryActionListener and lives as long as the view model does.
     */
    val adapter: CategoryMasterAdapter = CategoryMasterAdapter(this)

    val categories: StateFlow<List<Category>?> =
            categoryRepository.observeCategories().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val lastReadId: StateFlow<Int?> =
            dataStoreRepository.getLastReadArticle().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * HomeFragment observes this event with its view lifecycle owner.
     */
    val purchaseEvent = ViewModelEvent<Unit>()
}
