package norlevia.master.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;
import norlevia.master.recyclerview.MasterItem;

import cyrilix.alphabet.product.R;

public class ItemMasterBindingImpl extends ItemMasterBinding {

    /**
     * Starts with every bit set; the constructor's y() call replaces this with 4.
     */
    public long mDirtyFlags = -1;

    public ItemMasterBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.A(bindingComponent, view, 1, null, null));
    }

    private ItemMasterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        y();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void y() {
        synchronized (this) {
            // The flag is set while holding the lock, and D() runs only after the lock is
            // released.
            this.mDirtyFlags = 4;
        }
        D();
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            // Reports pending work while any flag bit is set; o() clears them all.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean F(int variableId, Object viewLifecycleOwner) {
        // Id 2 is only cast, id 1 is stored in actionListener, and other ids return false; a value
        // of the wrong type throws ClassCastException.
        if (2 == variableId) {
            MasterItem item = (MasterItem) viewLifecycleOwner;
        } else if (1 == variableId) {
            this.actionListener = (MasterActionListener) viewLifecycleOwner;
        } else {
            return false;
        }
        return true;
    }

}
