/*
 * Holds a header's title, subtitle and click action together with the button and the two TextViews
 * that show them. The click action is a Kotlin Function0, which takes no arguments.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

public abstract class LayoutHeaderBinding extends ViewDataBinding  {

    // variables
    public String subtitle;
    public Function0 onClick;
    public String title;
    // views
    public final MaterialButton button;
    public final TextView subtitleView;
    public final TextView titleView;

    public LayoutHeaderBinding(Object bindingComponent, View root
        , MaterialButton button
        , TextView subtitleView
        , TextView titleView
    ) {
        // Zero observed local fields, so only values set on the binding trigger updates.
        super(bindingComponent, root, 0);
        this.button = button;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
