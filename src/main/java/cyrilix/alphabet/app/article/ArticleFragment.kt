package cyrilix.alphabet.app.article

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment(ArticleViewModel::class) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits until the article blocks are loaded
        postponeEnterTransition()
        (viewModel as ArticleViewModel).viewModelEvent.observe(this) {
            // The view model sends its single event once the block list is first non-null.
            startPostponedEnterTransition()
        }
    }
}
