/*
 * Binds an article card: the article's title goes to a TextView, and its image path, with any
 * leading "assets/" removed, goes to an ImageView that is shown only when an image exists. A click
 * on the card reaches onInvoked through the Function0 callback created in the constructor, which
 * hands the current article to the action listener. The dirty bits are 0x1 for the article, 0x2
 * for the listener and 0x4 for a full rebind. The listener bit masks into nothing in
 * executeBindings, because the listener is read at click time rather than bound.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import kotlin.text.StringsKt;

import cyrilix.alphabet.app.main.ArticleActionListener;
import cyrilix.alphabet.data.content.Article;
import cyrilix.alphabet.generated.callback.Function0;
import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.ImageViewBindingAdapterKt;
import cyrilix.alphabet.util.binding.ViewBindingAdapterKt;

public class ItemArticleBindingImpl extends ItemArticleBinding implements Function0.Listener {

    // views
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView titleView;
    // listeners
    public final Function0 onClickCallback;
    // runtime flags
    public long mDirtyFlags = -1L;

    public ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the card at 0, the image at 1 and the title at 2. There are no includes and
        // no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ItemArticleBinding takes the root before the binding component, the reverse of
        // ViewDataBinding's order.
        super(root, bindingComponent);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        this.onClickCallback = new Function0(this);
        // bind
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // returns true if the variable is updated
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            article = (Article) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            actionListener = (ArticleActionListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is ignored.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onInvoked() {
        // article
        Article articleValue = article;
        // actionListener
        ArticleActionListener listener = actionListener;

        // Without a listener the click does nothing. The article is passed as it stands and may be
        // null.
        if (listener != null) {
            // actionListener::onArticleClicked
            listener.onArticleClicked(articleValue);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Article articleValue = article;
        boolean articleImageNonNull = false;
        String articleTitle = null;
        String articleImage = null;
        String articleImageAssetPath = null;

        // 0x5 covers an article change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            if (articleValue != null) {
                // read article.title
                articleTitle = articleValue.getTitle();
                // read article.image
                articleImage = articleValue.getImage();
            }

            if (articleImage != null) {
                // For example, "assets/img/a.png" becomes "img/a.png". A value without that prefix
                // is passed unchanged.
                articleImageAssetPath = StringsKt.removePrefix(articleImage, "assets/");
            }

            // A null image leaves the asset path null and passes false to bindVisibility for the image
            // view.
            articleImageNonNull = (articleImage) != (null);
        }
        // The click callback is bound only on a full rebind. It is a fixed object that reads the
        // article and listener when invoked, so later changes need no rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapterKt.bindOnClick(this.cardView, this.onClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapterKt.loadImageFromAsset(this.imageView, articleImageAssetPath);
            ViewBindingAdapterKt.bindVisibility(this.imageView, articleImageNonNull);
            TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
    }
}
