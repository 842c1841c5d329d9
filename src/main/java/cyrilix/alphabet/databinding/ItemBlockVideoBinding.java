/*
 * Abstract row binding for a video block. It holds a VideoBlockWrapper and a MasterActionListener,
 * with no local observable fields.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;

import cyrilix.alphabet.app.article.BlockAdapter;

public abstract class ItemBlockVideoBinding extends ViewDataBinding {
    public BlockAdapter.BlockWrapper.VideoBlockWrapper blockWrapper;
    public MasterActionListener actionListener;

    public ItemBlockVideoBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
