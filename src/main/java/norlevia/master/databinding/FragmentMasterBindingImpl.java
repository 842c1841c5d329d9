package norlevia.master.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import norlevia.master.MasterViewModel;

import cyrilix.alphabet.product.R;

public class FragmentMasterBindingImpl extends FragmentMasterBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces this with 2.
     */
    public long mDirtyFlags = -1;

    public FragmentMasterBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private FragmentMasterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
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
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Variable id 8 is accepted, but its value is only cast, so any non-MasterViewModel value
        // throws ClassCastException.
        if (8 == variableId) {
            MasterViewModel viewModel = (MasterViewModel) variable;

        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
