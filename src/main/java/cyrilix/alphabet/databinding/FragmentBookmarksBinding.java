/*
 * Abstract binding for the bookmarks screen: it holds the layout's RecyclerView and a
 * BookmarksViewModel variable, and passes 1 to ViewDataBinding as its count of observed local
 * fields.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrilix.alphabet.app.main.bookmarks.BookmarksViewModel;

public abstract class FragmentBookmarksBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public BookmarksViewModel viewModel;

    public FragmentBookmarksBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }
}
