/*
 * Loads an image block's imageUrl into an ImageFilterView that is itself the layout root. Setting
 * blockWrapper sets 0x1, and invalidateAll sets 0x4. executeBindings reads the URL only when one
 * of those bits is set, and passes null when there is no wrapper. The action listener is stored
 * without affecting the view.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;

import cyrilix.alphabet.app.article.BlockAdapter;
import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.ImageViewBindingAdapterKt;

public class ItemBlockImageBindingImpl extends ItemBlockImageBinding  {

    // views
    public final ImageFilterView imageView;
    // runtime flags
    public long mDirtyFlags = -1L;

    public ItemBlockImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot holds the root, which is the image view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemBlockImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);

        this.imageView = (ImageFilterView) bindings[0];
        this.imageView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // bind
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // returns true if the variable is updated
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the wrapper. Any id other than 2 or 1 returns false.
        if (2 == variableId) {
            blockWrapper = (BlockAdapter.BlockWrapper.ImageBlockWrapper) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            // This is stored without a dirty bit or a rebind, since executeBindings() never reads it.
            actionListener = (MasterActionListener) variable;
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockAdapter.BlockWrapper.ImageBlockWrapper blockWrapperValue = blockWrapper;
        String blockWrapperImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {

            if (blockWrapperValue != null) {
                // read blockWrapper.imageUrl
                blockWrapperImageUrl = blockWrapperValue.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // imageUrl is passed unchanged, while ItemArticleBindingImpl first runs article.image
            // through StringsKt.removePrefix with "assets/".
            ImageViewBindingAdapterKt.loadImageFromAsset(this.imageView, blockWrapperImageUrl);
        }
    }
}
