package norlevia.master.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;
import norlevia.master.recyclerview.MasterItem;

import cyrilix.alphabet.product.R;

public class ItemMasterBindingImpl extends ItemMasterBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces this with 4.
     */
    public long mDirtyFlags = -1;

    public ItemMasterBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ItemMasterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set while holding the lock, and requestRebind() runs only after the lock is
            // released.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any flag bit is set; executeBindings() clears them all.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 2 is only cast, id 1 is stored in actionListener, and other ids return false; a value
        // of the wrong type throws ClassCastException.
        if (2 == variableId) {
            MasterItem item = (MasterItem) variable;
        } else if (1 == variableId) {
            this.actionListener = (MasterActionListener) variable;
        } else {
            return false;
        }
        return true;
    }

}
