package cyrilix.alphabet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

import cyrilix.alphabet.app.main.bookmarks.BookmarksViewModel;
import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.RecyclerViewBindingAdapterKt;
import cyrilix.alphabet.util.binding.ViewBindingAdapterKt;

/**
 * Binding for the bookmarks screen over eight view slots: 0 the root, 1 the RecyclerView, 2
 * emptyStateLayout, 3 the included header, and 4 to 7 the empty-state views.
 */
public class FragmentBookmarksBindingImpl extends FragmentBookmarksBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] includedLayouts0 = new String[]{"layout_header_bookmarks"};
        int[] includedLayouts1 = new int[]{3};
        int[] includedLayouts2 = new int[]{R.layout.layout_header_bookmarks};
        // The single include keeps its name, slot 3 and layout id at the same index 0 of three
        // arrays, so the three entries must stay aligned.
        sIncludes.setIncludes(0, includedLayouts0, includedLayouts1, includedLayouts2);

        // Slots 4 to 7 get ids but no fields, and nothing in this class reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_image, 4);
        sViewsWithIds.put(R.id.empty_state_title, 5);
        sViewsWithIds.put(R.id.empty_state_desc_s1, 6);
        sViewsWithIds.put(R.id.empty_state_desc_s2, 7);
    }

    // views
    public final LayoutHeaderBookmarksBinding header;
    public final LinearLayout emptyStateLayout;
    // listeners
    public Function0Impl onClickImpl;
    // runtime flags
    public long mDirtyFlags = -1L;

    public FragmentBookmarksBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 equals the IncludedLayouts size and covers slots 0 to 7 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentBookmarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.header = (LayoutHeaderBookmarksBinding) bindings[3];
        if (this.header != null) {
            this.setContainedBinding(this.header);
        }
        this.emptyStateLayout = (LinearLayout) bindings[2];
        this.emptyStateLayout.setTag(null);
        this.recyclerView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // bind
        invalidateAll();
    }

    /**
     * True while any dirty bit is set here; otherwise the answer comes from
     * header.hasPendingBindings(). The flags are read under the lock, and the header call runs
     * outside it.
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
     * Forces a full rebind by setting only 0x4. Every mask in executeBindings() includes 0x4. The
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
        // Only variable id 8 (viewModel) is accepted. It sets 0x2 so the click listener, adapter
        // and flow are read again. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (8 == variableId) {
            viewModel = (BookmarksViewModel) variable;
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
        super.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
    }

    /**
     * Local field 0 is the bookmarks StateFlow handed over with id 0 in executeBindings(); other ids are
     * ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBookmarks((StateFlow) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for any change of the observed flow
    private boolean onChangeViewModelBookmarks(StateFlow bookmarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 bookmarks flow emitted, 0x2 viewModel replaced, 0x4 full rebind. The flags are
     * swapped to 0 under the lock, so bits set during this pass are kept for the next one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookmarksViewModel viewModelValue = viewModel;
        boolean bookmarksEmpty = false;
        List bookmarksValue = null;
        Function0Impl clickImpl = null;
        MasterAdapter adapter = null;
        StateFlow bookmarks = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // One listener object is reused across rebinds, and only its viewModel is swapped.
            // With a null viewModel, clickImpl stays null and the header is given null.
            if ((dirtyFlags & 0x6L) != 0 && viewModelValue != null) {
                if (this.onClickImpl == null) {
                    this.onClickImpl = new Function0Impl();
                }
                clickImpl = this.onClickImpl;
                clickImpl.viewModel = viewModelValue;
            }

            if (viewModelValue != null) {
                // read viewModel.adapter
                adapter = viewModelValue.getAdapter();
                // read viewModel.bookmarks
                bookmarks = viewModelValue.getBookmarks();
            }
            // This runs on every 0x7 pass, including with a null flow when viewModel is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, bookmarks);

            if (bookmarks != null) {
                // read viewModel.bookmarks.getValue()
                bookmarksValue = (List) bookmarks.getValue();
            }

            // A null list leaves bookmarksEmpty false, the same as a non-empty list; only an
            // actual empty list passes true to bindVisibility.
            if (bookmarksValue != null) {
                // read viewModel.bookmarks.getValue().isEmpty()
                bookmarksEmpty = bookmarksValue.isEmpty();
            }
        }
        // The header listener is only rebound when viewModel changes or on a full rebind, never on
        // a flow emission alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setOnClick(clickImpl);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapterKt.bindVisibility(this.emptyStateLayout, bookmarksEmpty);
            RecyclerViewBindingAdapterKt.bindItems(this.recyclerView, adapter, bookmarksValue);
        }
        executeBindingsOn(this.header);
    }

    // Listener Stub Implementations
    public static class Function0Impl implements Function0<Unit> {
        /**
         * Click stub for the header. invoke posts TRUE to saveEvent of the viewModel assigned in
         * executeBindings(), which happens only when that viewModel is non-null.
         */
        public BookmarksViewModel viewModel;

        @Override
        public final Unit invoke() {
            MasterViewModel masterViewModel = this.viewModel;
            masterViewModel.getSaveEvent().post(Boolean.TRUE);
            return null;
        }
    }
}
