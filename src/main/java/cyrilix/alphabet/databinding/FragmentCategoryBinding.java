package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrilix.alphabet.app.main.category.CategoryViewModel;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
    public CategoryViewModel viewModel;

    public final RecyclerView recyclerView;

    public FragmentCategoryBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // The count 1 lines up with the single local field id 0 that
        // FragmentCategoryBindingImpl.onFieldChange handles.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
}
