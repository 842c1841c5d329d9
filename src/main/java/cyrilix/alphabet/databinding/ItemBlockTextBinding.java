/*
 * Abstract row binding for a text block. It holds a TextBlockWrapper and a MasterActionListener,
 * with no local observable fields.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;

import cyrilix.alphabet.app.article.BlockAdapter;

public abstract class ItemBlockTextBinding extends ViewDataBinding {
    public BlockAdapter.BlockWrapper.TextBlockWrapper blockWrapper;
    public MasterActionListener actionListener;

    public ItemBlockTextBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
