/*
 * Holds a category item's position, listener and category next to its icon, title and subtitle
 * views. Copying the values into the views is left to a subclass.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import cyrilix.alphabet.app.main.home.CategoryActionListener;
import cyrilix.alphabet.data.content.Category;

public abstract class ItemCategoryBinding extends ViewDataBinding  {

    // variables
    public Integer position;
    public CategoryActionListener listener;
    public Category category;
    // views
    public final ImageView icon;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public ItemCategoryBinding(Object bindingComponent, View root
        , ImageView icon
        , MaterialTextView titleView
        , MaterialTextView subtitleView
    ) {
        // Passing zero observed local fields means changes inside the category object do not
        // trigger updates by themselves.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
