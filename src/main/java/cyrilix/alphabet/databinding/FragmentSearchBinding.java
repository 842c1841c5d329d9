/*
 * Abstract binding for the search screen. It holds the results RecyclerView, a query EditText, a
 * clear button and a SearchViewModel variable.
 */
package cyrilix.alphabet.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrilix.alphabet.app.main.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    public final AppCompatImageButton clearButton;
    public final EditText queryInput;
    public final RecyclerView resultsList;

    public SearchViewModel viewModel;

    public FragmentSearchBinding(Object _bindingComponent, View _root, RecyclerView resultsList,
            AppCompatImageButton clearButton, EditText queryInput) {
        // Declares three local observable fields. The constructor takes resultsList first, unlike
        // the field order.
        super(_bindingComponent, _root, 3);
        this.resultsList = resultsList;
        this.clearButton = clearButton;
        this.queryInput = queryInput;
    }
}
