/*
 * Binds a header with a title, a subtitle and a button click action. setVariable routes id 3 to
 * the click action, id 7 to the title and id 6 to the subtitle. Each of these stores the value,
 * sets its own dirty bit, notifies property listeners with the same id and requests a rebind.
 * executeBindings then snapshots and clears the flags and updates only the views whose masks
 * match; every mask includes the full-rebind bit.
 */
package cyrilix.alphabet.databinding;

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

public class LayoutHeaderBindingImpl extends LayoutHeaderBinding   {

    // Bit 0: onClick, bit 1: title, bit 2: subtitle, bit 3: full rebind
    public long dirtyFlags = -1L;

    public LayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutHeaderBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The mapped array holds the button at slot 3, the subtitle view at slot 2, the title view
        // at slot 1 and the root AppBarLayout at slot 0.
        super(bindingComponent, root,
            (MaterialButton) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[1]);
        this.button.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        if (3 == variableId) {
            this.onClick = (Function0) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else if (7 == variableId) {
            this.title = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            // Unknown ids return false and leave all fields and flags as they were.
            if (6 != variableId) {
                return false;
            }
            this.subtitle = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock keeps any bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Function0 onClick = this.onClick;
        String title = this.title;
        String subtitle = this.subtitle;
        // Worked case: setting only the title leaves the flags at 0x2. Then 0x2 & 0x9 and 0x2 &
        // 0xc are zero, so the button and subtitle are skipped, and 0x2 & 0xa updates the title.
        // After invalidateAll the flags are 0x8 and all three masks match.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapterKt.bindOnClick(this.button, onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
