/*
 * Holds a category header's subtitle and click action with the button and subtitle view that show
 * them. A subclass implements both setters, and that is where a new value is marked for the next
 * update.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

public abstract class LayoutHeaderCategoryBinding extends ViewDataBinding  {

    // variables
    public String subtitle;
    public Function0 onClick;
    // views
    public final MaterialButton button;
    public final TextView subtitleView;

    public LayoutHeaderCategoryBinding(Object bindingComponent, View root
        , MaterialButton button
        , TextView subtitleView
    ) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.subtitleView = subtitleView;
    }

    public abstract void setOnClick(Function0 onClick);

    public abstract void setSubtitle(String subtitle);
}
