/*
 * Abstract row binding for an audio block. It holds an AudioBlockWrapper and a
 * MasterActionListener, with no local observable fields.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;

import cyrilix.alphabet.app.article.BlockAdapter;

public abstract class ItemBlockAudioBinding extends ViewDataBinding {
    public BlockAdapter.BlockWrapper.AudioBlockWrapper blockWrapper;
    public MasterActionListener actionListener;

    public ItemBlockAudioBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
