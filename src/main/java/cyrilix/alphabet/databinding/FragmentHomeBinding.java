/*
 * Abstract binding for the home screen. It holds a CustomizableRecyclerView, a search
 * ConstraintLayout with its EditText and icon, and a HomeViewModel variable for a subclass to
 * bind.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cyrilix.alphabet.app.main.home.HomeViewModel;
import cyrilix.xstyler.CustomizableRecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final CustomizableRecyclerView recyclerView;
    public final ConstraintLayout search;
    public final EditText searchInput;
    public final ImageView searchIcon;

    public HomeViewModel viewModel;

    public FragmentHomeBinding(Object _bindingComponent, View _root, CustomizableRecyclerView recyclerView,
            ConstraintLayout search, EditText searchInput, ImageView searchIcon) {
        // Declares two local observable fields that a subclass may register for change callbacks.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.search = search;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }
}
