/*
 * Abstract binding base for fragment_master; the 0 passed to ViewDataBinding means it observes no
 * local fields.
 */
package norlevia.master.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMasterBinding extends ViewDataBinding {
    public FragmentMasterBinding(View view, Object obj) {
        super(obj, view, 0);
    }

}
