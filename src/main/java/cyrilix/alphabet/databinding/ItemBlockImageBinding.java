/*
 * Abstract row binding for an image block. It holds an ImageBlockWrapper and a
 * MasterActionListener, with no local observable fields.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;

import cyrilix.alphabet.app.article.BlockAdapter;

public abstract class ItemBlockImageBinding extends ViewDataBinding {
    public BlockAdapter.BlockWrapper.ImageBlockWrapper blockWrapper;
    public MasterActionListener actionListener;

    public ItemBlockImageBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
