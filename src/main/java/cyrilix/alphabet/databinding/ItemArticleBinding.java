/*
 * Abstract row binding that holds an Article and an ArticleActionListener. It declares no local
 * observable fields, so neither value is watched for changes.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cyrilix.alphabet.app.main.ArticleActionListener;
import cyrilix.alphabet.data.content.Article;

public abstract class ItemArticleBinding extends ViewDataBinding {
    public Article article;
    public ArticleActionListener actionListener;

    public ItemArticleBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
