/*
 * Attaches a binding that binds no data to the large home header layout. The constructor maps four
 * slots: the root AppBarLayout at 0, and the label, title and caption views found through
 * sViewsWithIds at 1 to 3. It then sets the full-rebind bit. executeBindings only clears the
 * flags, so hasPendingBindings turns false after the first pass.
 */
package cyrilix.alphabet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import cyrilix.alphabet.product.R;

public class LayoutHeaderBigHomeBindingImpl extends LayoutHeaderBigHomeBinding   {

    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns, for views
     * found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_label, 1);
        sViewsWithIds.put(R.id.home_title, 2);
        sViewsWithIds.put(R.id.home_caption, 3);
    }

    // Bit 0: full rebind
    public long dirtyFlags = -1L;

    public LayoutHeaderBigHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutHeaderBigHomeBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root);
        MaterialTextView homeCaption = (MaterialTextView) bindings[3];
        MaterialTextView homeLabel = (MaterialTextView) bindings[1];
        MaterialTextView homeTitle = (MaterialTextView) bindings[2];
        ((AppBarLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view reads any value here, so the pass only resets the dirty flags under the lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
