/*
 * Maps layout resource ids and view tags to the data-binding classes for two layouts,
 * fragment_master and item_master. layoutIds turns a resource id into a local index of 1 or 2, and
 * getDataBinder checks the root view's tag against the expected string before building the
 * binding. collectDependencies adds the base adapters mapper, so the data binding library consults
 * it as well. The inner lookups answer id-to-name and tag-to-layout queries.
 */
package norlevia.master;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norlevia.master.databinding.FragmentMasterBindingImpl;
import norlevia.master.databinding.ItemMasterBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to its local index; the static block at the end fills it, and get returns
     * 0 for unknown ids.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown layouts give 0, so null tells the caller that this mapper does not own the
        // layout.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (localizedLayoutId == 1) {
            if ("layout/fragment_master_0".equals(tag)) {
                return new FragmentMasterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_master is invalid. Received: " + tag);
        } else if (localizedLayoutId == 2) {
            if ("layout/item_master_0".equals(tag)) {
                return new ItemMasterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_master is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The result is always null; a known layout whose first view has no tag throws instead.
        if (view.length != 0 && layoutIds.get(layoutId) > 0) {
            Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids outside 0 to 3, which is what SparseArray.get gives for missing
        // keys.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0, meaning no layout, for a null tag or any tag missing from the lookup; for
        // example, "layout/item_master_0" maps to the item_master resource id.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "actionlistener");
            sKeys.put(2, "item");
            sKeys.put(3, "viewmodel");
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/fragment_master_0", Integer.valueOf(cyrilix.alphabet.product.R.layout.fragment_master));
            sKeys.put("layout/item_master_0", Integer.valueOf(cyrilix.alphabet.product.R.layout.item_master));
        }
    }

    static {
        layoutIds.put(cyrilix.alphabet.product.R.layout.fragment_master, 1);
        layoutIds.put(cyrilix.alphabet.product.R.layout.item_master, 2);
    }

}
