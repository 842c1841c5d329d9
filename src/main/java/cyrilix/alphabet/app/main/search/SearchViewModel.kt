/*
 * Holds the search state. Text written to mutableQuery is collected in viewModelScope, trimmed and
 * passed to the repository. The outcome is published as the read-only results and isEmpty flows.
 * Article clicks come back through ArticleActionListener and go out on selectEvent as navigation
 * directions.
 */
package cyrilix.alphabet.app.main.search

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import norlevia.master.MasterViewModel
import norlevia.master.recyclerview.MasterAdapter
import cyrilix.alphabet.app.main.ArticleActionListener
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.source.ArticleAndContentRepository

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: ArticleAndContentRepository
) : MasterViewModel(), ArticleActionListener {

    val adapter = MasterAdapter<Article>(this)

    /**
     * This starts as null and becomes an empty list as soon as the initial empty query is
     * collected.
     */
    private val mutableResults = MutableStateFlow<List<Article>?>(null)
    val mutableQuery = MutableStateFlow("")

    private val mutableIsEmpty = MutableStateFlow(false)

    // Properties
    val results: StateFlow<List<Article>?> = mutableResults.asStateFlow()
    val isEmpty: StateFlow<Boolean> = mutableIsEmpty.asStateFlow()

    init {
        viewModelScope.launch {
            mutableQuery.collect { query ->
                if (query.isEmpty()) {
                    mutableResults.value = emptyList()
                    mutableIsEmpty.value = false
                    return@collect
                }

                val results = repository.searchArticles(query.trim())
                mutableResults.value = results
                mutableIsEmpty.value = mutableResults.value?.isEmpty() ?: false
            }
        }
    }

    override fun onArticleClicked(article: Article) {
        val direction = SearchFragmentDirections.ActionSearchFragmentToArticleFragment(article)
        selectEvent.send(direction)
    }
}
