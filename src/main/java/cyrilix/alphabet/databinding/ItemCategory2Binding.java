/*
 * Holds the values a category list item binds, namely its position, a listener and the category,
 * together with the icon, title and subtitle views from the layout. The abstract class only stores
 * them and leaves applying them to a subclass.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import cyrilix.alphabet.app.main.home.CategoryActionListener;
import cyrilix.alphabet.data.content.Category;

public abstract class ItemCategory2Binding extends ViewDataBinding  {

    // variables
    public Integer position;
    public CategoryActionListener listener;
    public Category category;
    // views
    public final ImageView icon;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public ItemCategory2Binding(Object bindingComponent, View root
        , ImageView icon
        , MaterialTextView titleView
        , MaterialTextView subtitleView
    ) {
        // Zero observed local fields: changes inside the bound objects are not watched, only whole
        // values set on the binding.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
