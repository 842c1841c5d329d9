package cyrilix.alphabet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.ViewBindingAdapterKt;

/**
 * Keeps the button click action and the subtitle text of the category header in step with their
 * views.
 */
public class LayoutHeaderCategoryBindingImpl extends LayoutHeaderCategoryBinding   {

    /**
     * Slot 3 of the mapped array comes from this id. The button is at slot 2, the bound subtitle
     * view at slot 1 and the root AppBarLayout at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.category_subtitle, 3);
    }

    // Bit 0: onClick, bit 1: subtitle, bit 2: full rebind
    public long dirtyFlags = -1L;

    public LayoutHeaderCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutHeaderCategoryBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root,
            (MaterialButton) bindings[2],
            (TextView) bindings[1]);
        TextView categorySubtitle = (TextView) bindings[3];
        this.button.setTag(null);
        this.subtitleView.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, replacing the all-ones start value; both masks in
            // executeBindings include it.
            dirtyFlags = 0x4L;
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
        // Id 3 goes to setOnClick and id 6 to setSubtitle. Other ids return false.
        if (3 == variableId) {
            setOnClick((Function0) variable);
        }
        else {
            if (6 != variableId) {
                return false;
            }
            setSubtitle((String) variable);
        }
        return true;
    }

    @Override
    public final void setOnClick(Function0 onClick) {
        this.onClick = onClick;
        synchronized (this) {
            // Bit 0 is matched only by the 0x5 mask, so a new action rebinds just the button.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies with id 6, the same id that setVariable routes to setSubtitle.
        notifyPropertyChanged(6);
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
            // Zeroing inside the lock lets a setter called during this pass set its bit again for
            // the next pass.
            this.dirtyFlags = 0;
        }
        Function0 onClick = this.onClick;
        String subtitle = this.subtitle;
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapterKt.bindOnClick(this.button, onClick);
        }
        // Worked case: after setSubtitle the flags are 0x2, so 0x2 & 0x5 is zero and the button is
        // skipped, while 0x2 & 0x6 sets the text. invalidateAll leaves 0x4, which matches both
        // masks.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
