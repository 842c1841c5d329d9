/*
 * Feeds an audio block's value string into an AndExoPlayerView, inside a MaterialCardView root,
 * through bindVideoUrl. Setting blockWrapper sets 0x1 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings acts only when one of those two bits is present. The action listener
 * is stored but takes no part in binding.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.potyvideo.library.AndExoPlayerView;

import norlevia.master.recyclerview.MasterActionListener;
import norlevia.miniml.type.content.blocks.AudioBlock;

import cyrilix.alphabet.app.article.BlockAdapter;
import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.AndExoPlayerViewBindingAdapterKt;

public class ItemBlockAudioBindingImpl extends ItemBlockAudioBinding  {

    // views
    public final AndExoPlayerView playerView;
    // runtime flags
    public long mDirtyFlags = -1L;

    public ItemBlockAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the card root at 0 and the player at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBlockAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);

        ((MaterialCardView) bindings[0]).setTag(null);
        this.playerView = (AndExoPlayerView) bindings[1];
        this.playerView.setTag(null);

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
        // Variable id 2 is the block wrapper. Any id other than 2 or 1 returns false.
        if (2 == variableId) {
            blockWrapper = (BlockAdapter.BlockWrapper.AudioBlockWrapper) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            // This is stored without a dirty bit or a rebind, since executeBindings() never reads it,
            // but setVariable still returns true.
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
        BlockAdapter.BlockWrapper.AudioBlockWrapper blockWrapperValue = blockWrapper;
        AudioBlock blockWrapperBlock = null;
        String blockWrapperBlockValue = null;

        if ((dirtyFlags & 0x5L) != 0) {

            if (blockWrapperValue != null) {
                // read blockWrapper.block
                blockWrapperBlock = blockWrapperValue.getBlock();
            }

            // The value stays null when either the wrapper or its block is null, and null is what
            // bindVideoUrl then receives.
            if (blockWrapperBlock != null) {
                // read blockWrapper.block.value
                blockWrapperBlockValue = blockWrapperBlock.getValue();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AndExoPlayerViewBindingAdapterKt.bindVideoUrl(this.playerView, blockWrapperBlockValue);
        }
    }
}
