/*
 * Adds an article-click callback to the master adapter's item listener type.
 */
package cyrilix.alphabet.app.main

import norlevia.master.recyclerview.MasterActionListener
import cyrilix.alphabet.data.content.Article

/**
 * Click callback for article items.
 */
interface ArticleActionListener : MasterActionListener {
    fun onArticleClicked(article: Article)
}
