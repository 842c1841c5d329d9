/*
 * Binds a video content block to a card that holds an AndExoPlayerView. A caller hands in a block
 * wrapper through setVariable, which sets a dirty bit and asks for a rebind. executeBindings later
 * copies and clears the dirty flags under the instance lock, pulls the block's value out of the
 * wrapper and passes it to bindVideoUrl. The dirty-flag field is the only state the setter and the
 * binding pass share. The constructor's invalidateAll makes the first pass update the player.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.potyvideo.library.AndExoPlayerView;

import norlevia.master.recyclerview.MasterActionListener;
import norlevia.miniml.core.blocks.Block;
import norlevia.miniml.type.content.blocks.VideoBlock;

import cyrilix.alphabet.app.article.BlockAdapter;
import cyrilix.alphabet.product.R;
import cyrilix.alphabet.util.binding.AndExoPlayerViewBindingAdapterKt;

public class ItemBlockVideoBindingImpl extends ItemBlockVideoBinding   {

    // Bit 0: blockWrapper, bit 2: full rebind
    public long dirtyFlags = -1L;

    /**
     * Comes from slot 1 of the array that mapBindings returns; slot 0 is the root
     * MaterialCardView.
     */
    public final AndExoPlayerView playerView;

    public ItemBlockVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBlockVideoBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(root, bindingComponent);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.playerView = (AndExoPlayerView) bindings[1];
        this.playerView.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets code that holds only the
        // view get this binding back.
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
        boolean variableSet = true;
        if (2 == variableId) {
            // Only the wrapper sets bit 0. The action listener below is stored without a dirty bit
            // or a rebind request.
            this.blockWrapper = (BlockAdapter.BlockWrapper.VideoBlockWrapper) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            this.actionListener = (MasterActionListener) variable;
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
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlockAdapter.BlockWrapper blockWrapper = this.blockWrapper;
        String video = null;

        // Mask 0x5 covers the wrapper bit and the full-rebind bit, so the player is rebound after
        // invalidateAll (flags 0x4) or after a new wrapper (flags 0x1). A null wrapper or a null
        // block leaves video null, and null is passed on.
        if ((dirtyFlags & 0x5L) != 0) {
            Block block;
            if (blockWrapper != null) {
                // read blockWrapper.block
                block = (VideoBlock) blockWrapper.getBlock();
            } else {
                block = null;
            }

            if (block != null) {
                // read blockWrapper.block.value
                video = block.getValue();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            AndExoPlayerViewBindingAdapterKt.bindVideoUrl(this.playerView, video);
        }
    }
}
