/*
 * Holds a click action and the button for the bookmarks header. setOnClick is left to a subclass,
 * which decides how a new action reaches the button.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

public abstract class LayoutHeaderBookmarksBinding extends ViewDataBinding  {

    // variables
    public Function0 onClick;
    // views
    public final MaterialButton button;

    public LayoutHeaderBookmarksBinding(Object bindingComponent, View root
        , MaterialButton button
    ) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setOnClick(Function0 onClick);
}
