/*
 * Base binding for the large home header; it declares no variables or views and passes zero
 * observed local fields up.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderBigHomeBinding extends ViewDataBinding  {

    public LayoutHeaderBigHomeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
