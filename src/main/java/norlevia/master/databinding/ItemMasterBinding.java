/*
 * Abstract binding base for item_master that holds the row's action listener; the 0 passed to
 * ViewDataBinding means it observes no local fields.
 */
package norlevia.master.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import norlevia.master.recyclerview.MasterActionListener;

public abstract class ItemMasterBinding extends ViewDataBinding {
    /**
     * Set by ItemMasterBindingImpl.setVariable for variable id 1.
     */
    public MasterActionListener actionListener;

    public ItemMasterBinding(View view, Object obj) {
        super(obj, view, 0);
    }

}
