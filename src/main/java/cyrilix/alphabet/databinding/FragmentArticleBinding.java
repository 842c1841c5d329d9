package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import cyrilix.alphabet.app.article.ArticleViewModel;

/**
 * The Impl observes two StateFlows, local ids 0 and 1, matching the 2 passed to the superclass.
 */
public abstract class FragmentArticleBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Set through setVariable with variable id 8 in the Impl; assigning this field directly flags nothing
     * for rebinding.
     */
    public ArticleViewModel mViewModel;
    public final TextView titleView;

    public FragmentArticleBinding(Object bindingComponent, View root, CoordinatorLayout coordinatorLayout, TextView titleView) {
        super(bindingComponent, root, 2);
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
    }
}
