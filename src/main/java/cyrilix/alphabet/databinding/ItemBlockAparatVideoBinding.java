/*
 * Abstract row binding for an Aparat video block. It holds an AparatVideoBlockWrapper and a
 * MasterActionListener, with no local observable fields.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;

import cyrilix.alphabet.app.article.BlockAdapter;

public abstract class ItemBlockAparatVideoBinding extends ViewDataBinding {
    public BlockAdapter.BlockWrapper.AparatVideoBlockWrapper blockWrapper;
    public MasterActionListener actionListener;

    public ItemBlockAparatVideoBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
