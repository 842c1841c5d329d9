/*
 * Shows a title and a subtitle in a large header. setVariable accepts id 7 for the title and id 6
 * for the subtitle, stores the string, sets bit 0 or bit 1 and requests a rebind. executeBindings
 * then copies into their TextViews only the strings whose bit, or the full-rebind bit, was set.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import cyrilix.alphabet.product.R;

public class LayoutHeaderBigBindingImpl extends LayoutHeaderBigBinding   {

    // Bit 0: title, bit 1: subtitle, bit 2: full rebind
    public long dirtyFlags = -1L;

    public LayoutHeaderBigBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutHeaderBigBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 2 of the mapped array is the subtitle view, slot 1 is the title view and slot 0 is
        // the root AppBarLayout.
        super(bindingComponent, root,
            (TextView) bindings[2],
            (TextView) bindings[1]);
        ((AppBarLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        if (7 == variableId) {
            this.title = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else {
            // Any id other than 7 or 6 returns false, which tells the caller this binding has no
            // such variable; nothing changes.
            if (6 != variableId) {
                return false;
            }
            this.subtitle = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Worked case: after setVariable(6, text) the flags are 0x2, so 0x2 & 0x6 updates the
        // subtitle and 0x2 & 0x5 is zero, which leaves the title alone. After invalidateAll the
        // flags are 0x4 and both masks match.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
