/*
 * Binds a click action to the button in the bookmarks header. A new action arrives through
 * setOnClick, either directly or through setVariable with id 3. It is stored, bit 0 is set and a
 * rebind is requested. executeBindings then snapshots and clears the flags and passes the action,
 * which may be null, to bindOnClick when bit 0 or the full-rebind bit is set.
 */
package cyrilix.alphabet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.ViewBindingAdapterKt;

public class LayoutHeaderBookmarksBindingImpl extends LayoutHeaderBookmarksBinding   {

    /**
     * Slots 2 and 3 of the mapped array are filled through these view ids; slot 1 is the button
     * and slot 0 is the root AppBarLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bookmarks_title, 2);
        sViewsWithIds.put(R.id.bookmarks_subtitle, 3);
    }

    // Bit 0: onClick, bit 1: full rebind
    public long dirtyFlags = -1L;

    public LayoutHeaderBookmarksBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutHeaderBookmarksBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root,
            (MaterialButton) bindings[1]);
        TextView bookmarksSubtitle = (TextView) bindings[3];
        TextView bookmarksTitle = (TextView) bindings[2];
        this.button.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit. The 0x3 mask in executeBindings includes it, so the
            // first pass applies the current action.
            dirtyFlags = 0x2L;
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
        boolean variableSet;
        if (3 == variableId) {
            setOnClick((Function0) variable);
            variableSet = true;
        }
        else {
            // Ids other than 3 are refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOnClick(Function0 onClick) {
        this.onClick = onClick;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 3, the same id that setVariable routes here.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Function0 onClick = this.onClick;
        // Worked case: after setOnClick the flags are 0x1, after invalidateAll they are 0x2, and
        // either value makes 0x3 match.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.bindOnClick(this.button, onClick);
        }
    }
}
