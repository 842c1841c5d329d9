/*
 * Binds a category screen: a CoordinatorLayout root, a RecyclerView of articles, and an included
 * header whose click handler and subtitle come from a CategoryViewModel. Setting the viewModel
 * through setVariable, or a new emission of its articles StateFlow reported through onFieldChange,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and pushes only the affected values to the views. The header is a contained binding, so
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each forward to it as
 * well. The bits are 0x1 for the articles flow, 0x2 for the viewModel and 0x4 for a full rebind.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import norlevia.master.MasterViewModel;
import norlevia.master.recyclerview.MasterAdapter;

import cyrilix.alphabet.app.main.category.CategoryViewModel;
import cyrilix.alphabet.data.content.Category;
import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.RecyclerViewBindingAdapterKt;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are three binding slots in all. The header layout included under the root (slot 0)
        // lands in slot 2, which the private constructor reads as header.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includedLayouts0 = new String[]{"layout_header_category"};
        int[] includedLayouts1 = new int[]{2};
        int[] includedLayouts2 = new int[]{R.layout.layout_header_category};
        sIncludes.setIncludes(0, includedLayouts0, includedLayouts1, includedLayouts2);
    }

    // views
    public final LayoutHeaderCategoryBinding header;
    // listeners
    public Function0Impl onClickImpl;
    // runtime flags
    public long mDirtyFlags = -1L;

    public FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No views-with-ids table is passed, so the three-slot array holds only the root, the
        // RecyclerView and the included header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the RecyclerView handed to the base class as recyclerView.
        super(bindingComponent, root, (RecyclerView) bindings[1]);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.header = (LayoutHeaderCategoryBinding) bindings[2];
        if (this.header != null) {
            // Registering the header as a contained binding ties it to this binding as its parent.
            this.setContainedBinding(this.header);
        }
        this.recyclerView.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from that view.
        root.setTag(R.id.dataBinding, this);

        // bind
        invalidateAll();
    }

    /**
     * True while any dirty bit is set here; otherwise the answer comes from
     * header.hasPendingBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forces a full rebind by setting only 0x4, which both masks in executeBindings() include; the
     * header gets its own invalidateAll() call too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    // returns true if the variable is updated
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id leaves every field and flag untouched and
        // returns false.
        if (8 == variableId) {
            viewModel = (CategoryViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The header gets the same owner, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
    }

    /**
     * Local field 0 is the articles StateFlow handed over with id 0 in executeBindings(); other ids
     * are ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArticles((StateFlow) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for any change of the observed flow
    private boolean onChangeViewModelArticles(StateFlow articles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category viewModelCategory = null;
        String viewModelCategoryName = null;
        StateFlow articles = null;
        List articlesValue = null;
        MasterAdapter adapter = null;
        Function0Impl clickImpl = null;
        CategoryViewModel viewModelValue = viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // This branch runs only when the viewModel was set or on a full rebind. With a null
            // viewModel, clickImpl and the subtitle both stay null, which clears the header's
            // handler and text.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModelValue != null) {
                    // The single onClickImpl instance is reused across rebinds. Only its viewModel
                    // field is overwritten with the current one.
                    if (this.onClickImpl == null) {
                        this.onClickImpl = new Function0Impl();
                    }
                    clickImpl = this.onClickImpl;
                    clickImpl.viewModel = viewModelValue;
                    // read viewModel.category
                    viewModelCategory = viewModelValue.getCategory();
                }

                // read viewModel.category.name
                viewModelCategoryName = (viewModelCategory != null) ? viewModelCategory.getName() : null;
            }

            if (viewModelValue != null) {
                // read viewModel.adapter
                adapter = viewModelValue.getAdapter();
                // read viewModel.articles
                articles = viewModelValue.getArticles();
            }
            // Registers local field 0 against the flow just read, each time this block runs. A
            // replaced viewModel's flow is then the one whose emissions reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, articles);

            if (articles != null) {
                // read viewModel.articles.getValue()
                articlesValue = (List) articles.getValue();
            }
        }
        // Worked case: an articles emission sets only 0x1. 0x1 & 0x7 is nonzero, so the adapter
        // and list are re-read, but 0x1 & 0x6 is 0, so the header keeps its click handler and
        // subtitle even though viewModelCategoryName was left null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setOnClick(clickImpl);
            this.header.setSubtitle(viewModelCategoryName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both adapter and articlesValue are null when there is no viewModel or no flow.
            RecyclerViewBindingAdapterKt.bindItems(this.recyclerView, adapter, articlesValue);
        }
        // Runs the header's own pending bindings in the same pass, so a new subtitle and click
        // handler reach its views now.
        executeBindingsOn(this.header);
    }

    // Listener Stub Implementations
    public static class Function0Impl implements Function0<Unit> {
        /**
         * Click stub for the header. It posts TRUE to saveEvent and is only handed out after
         * executeBindings() has set a non-null viewModel.
         */
        public CategoryViewModel viewModel;

        @Override
        public final Unit invoke() {
            // The CategoryViewModel is read as a MasterViewModel, the type that supplies
            // getSaveEvent. null is returned as the Unit result.
            MasterViewModel masterViewModel = this.viewModel;
            masterViewModel.getSaveEvent().post(Boolean.TRUE);
            return null;
        }
    }
}
