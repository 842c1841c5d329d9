/*
 * Holds the article screen's state: the article read from saved state, a bookmark flag and the
 * article's content blocks. All of these are loaded on viewModelScope. One init coroutine sets the
 * bookmark flag, publishes the blocks and records the article as last read. The other waits for
 * the first non-null block list, sends one event, then cancels itself. The fragment postpones its
 * enter transition until that event arrives. onBookmarkClick adds or removes the bookmark through
 * the repository and only then flips the exposed flag.
 */
package cyrilix.alphabet.app.article

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import norlevia.master.MasterViewModel
import norlevia.miniml.type.content.blocks.AparatVideoBlock
import norlevia.miniml.type.content.blocks.AudioBlock
import norlevia.miniml.type.content.blocks.ImageBlock
import norlevia.miniml.type.content.blocks.TextBlock
import norlevia.miniml.type.content.blocks.VideoBlock
import norlevia.miniml.type.content.blocks.YouTubeVideoBlock
import cyrilix.alphabet.app.article.BlockAdapter.BlockWrapper
import cyrilix.alphabet.app.article.BlockAdapter.BlockWrapper.AparatVideoBlockWrapper
import cyrilix.alphabet.app.article.BlockAdapter.BlockWrapper.AudioBlockWrapper
import cyrilix.alphabet.app.article.BlockAdapter.BlockWrapper.ImageBlockWrapper
import cyrilix.alphabet.app.article.BlockAdapter.BlockWrapper.TextBlockWrapper
import cyrilix.alphabet.app.article.BlockAdapter.BlockWrapper.VideoBlockWrapper
import cyrilix.alphabet.app.article.BlockAdapter.BlockWrapper.YouTubeVideoBlockWrapper
import cyrilix.alphabet.data.content.Article
import cyrilix.alphabet.data.content.source.ArticleAndContentRepository
import cyrilix.alphabet.data.user.source.BookmarkRepository
import cyrilix.alphabet.data.user.source.DataStoreRepository

@HiltViewModel
class ArticleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    articleAndContentRepository: ArticleAndContentRepository,
    val bookmarkRepository: BookmarkRepository,
    val dataStoreRepository: DataStoreRepository
) : MasterViewModel() {

    /**
     * Checks run in order: key present, then Article is Parcelable or Serializable, then the value
     * is non-null. Any failure throws during construction, so the view model is never created.
     */
    val article: Article = run {
        if (!savedStateHandle.contains("article")) {
            throw IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(Article::class.java) && !Serializable::class.java.isAssignableFrom(Article::class.java)) {
            throw UnsupportedOperationException(Article::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle.get<Article>("article")
            ?: throw IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value")
    }

    /**
     * Gets a single true once blocks are first set. ArticleFragment observes it to start its
     * postponed enter transition.
     */
    val viewModelEvent = ViewModelEvent<Any>()

    /**
     * Starts at false, so the screen shows the article as not bookmarked until the lookup in init
     * completes.
     */
    private val mutableBookmarkState = MutableStateFlow(false)
    val bookmarkState = mutableBookmarkState.asStateFlow()

    val blockAdapter = BlockAdapter()

    /**
     * Null means not loaded yet. An empty list means loaded with no blocks. The collector below
     * reacts only to the second case, not the first.
     */
    private val mutableBlocks = MutableStateFlow<List<BlockWrapper<*>>?>(null)
    val blocks = mutableBlocks.asStateFlow()

    /**
     * Both coroutines start here and run at the same time. The second only acts once the first has
     * set the blocks.
     */
    init {
        viewModelScope.launch {
            // A found bookmark gives true. A null result falls through to the run branch and gives
            // false.
            bookmarkRepository.findBookmark(article)?.let {
                mutableBookmarkState.value = true
            } ?: run {
                mutableBookmarkState.value = false
            }
            // Null content, null minimlContent or a null block list gives an empty list, so the
            // event below still fires. An unhandled block type throws and ends this coroutine
            // before blocks or the last-read article are set.
            val blockWrappers =
                articleAndContentRepository.getArticleContent(article)?.minimlContent?.blocks
                    ?.map { block ->
                        when (block) {
                            is TextBlock -> TextBlockWrapper(block)
                            is ImageBlock -> ImageBlockWrapper(block)
                            is VideoBlock -> VideoBlockWrapper(block)
                            is AudioBlock -> AudioBlockWrapper(block)
                            is YouTubeVideoBlock -> YouTubeVideoBlockWrapper(block)
                            is AparatVideoBlock -> AparatVideoBlockWrapper(block)
                            else -> throw IllegalArgumentException("Unknown block type")
                        }
                    } ?: emptyList()
            // Setting a non-null list here wakes the collector in the second coroutine.
            mutableBlocks.value = blockWrappers

            // Reached only after the blocks are published, so a failed block mapping never records
            // the article as last read.
            dataStoreRepository.setLastReadArticle(article.id)
        }
        viewModelScope.launch {
            blocks.collect { blocks ->
                blocks?.let {
                    // Sent only for the first non-null list. Cancelling the collecting coroutine
                    // right after stops any further sends.
                    viewModelEvent.send(true)
                    cancel()
                }
            }
        }
    }

    /**
     * Each click launches its own coroutine.
     */
    fun onBookmarkClick() {
        viewModelScope.launch {
            // The current flag decides the action: true removes the bookmark, false adds it.
            if (bookmarkState.value) {
                bookmarkRepository.removeBookmark(article)
            } else {
                bookmarkRepository.addBookmark(article)
            }
            // Flipped only after the repository call returns. If that call throws, the flag keeps
            // its old value.
            mutableBookmarkState.value = !bookmarkState.value
        }
    }
}
