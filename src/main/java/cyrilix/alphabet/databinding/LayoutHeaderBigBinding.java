/*
 * Holds the title and subtitle strings for a large header together with the two TextViews that
 * show them; a subclass copies the strings into the views.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderBigBinding extends ViewDataBinding  {

    // variables
    public String title;
    public String subtitle;
    // views
    public final TextView subtitleView;
    public final TextView titleView;

    public LayoutHeaderBigBinding(Object bindingComponent, View root
        , TextView subtitleView
        , TextView titleView
    ) {
        // Zero observed local fields, so only values set on the binding itself lead to updates.
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
