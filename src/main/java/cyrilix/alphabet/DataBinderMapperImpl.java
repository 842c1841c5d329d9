/*
 * Connects Android layout resource ids and root-view tags to the binding classes for this module's
 * 19 layouts, for the androidx data binding runtime. getDataBinder first turns a resource id into
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that constant,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup, and collectDependencies hands the runtime three further mappers.
 */
package cyrilix.alphabet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cyrilix.alphabet.databinding.FragmentArticleBindingImpl;
import cyrilix.alphabet.databinding.FragmentBookmarksBindingImpl;
import cyrilix.alphabet.databinding.FragmentCategoryBindingImpl;
import cyrilix.alphabet.databinding.FragmentHomeBindingImpl;
import cyrilix.alphabet.databinding.FragmentSearchBindingImpl;
import cyrilix.alphabet.databinding.ItemArticleBindingImpl;
import cyrilix.alphabet.databinding.ItemBlockAparatVideoBindingImpl;
import cyrilix.alphabet.databinding.ItemBlockAudioBindingImpl;
import cyrilix.alphabet.databinding.ItemBlockImageBindingImpl;
import cyrilix.alphabet.databinding.ItemBlockTextBindingImpl;
import cyrilix.alphabet.databinding.ItemBlockVideoBindingImpl;
import cyrilix.alphabet.databinding.ItemBlockYoutubeVideoBindingImpl;
import cyrilix.alphabet.databinding.ItemCategory2BindingImpl;
import cyrilix.alphabet.databinding.ItemCategoryBindingImpl;
import cyrilix.alphabet.databinding.LayoutHeaderBigBindingImpl;
import cyrilix.alphabet.databinding.LayoutHeaderBigHomeBindingImpl;
import cyrilix.alphabet.databinding.LayoutHeaderBindingImpl;
import cyrilix.alphabet.databinding.LayoutHeaderBookmarksBindingImpl;
import cyrilix.alphabet.databinding.LayoutHeaderCategoryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 19 and must stay nonzero, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTARTICLE = 1;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 2;

  private static final int LAYOUT_FRAGMENTCATEGORY = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTSEARCH = 5;

  private static final int LAYOUT_ITEMARTICLE = 6;

  private static final int LAYOUT_ITEMBLOCKAPARATVIDEO = 7;

  private static final int LAYOUT_ITEMBLOCKAUDIO = 8;

  private static final int LAYOUT_ITEMBLOCKIMAGE = 9;

  private static final int LAYOUT_ITEMBLOCKTEXT = 10;

  private static final int LAYOUT_ITEMBLOCKVIDEO = 11;

  private static final int LAYOUT_ITEMBLOCKYOUTUBEVIDEO = 12;

  private static final int LAYOUT_ITEMCATEGORY = 13;

  private static final int LAYOUT_ITEMCATEGORY2 = 14;

  private static final int LAYOUT_LAYOUTHEADER = 15;

  private static final int LAYOUT_LAYOUTHEADERBIG = 16;

  private static final int LAYOUT_LAYOUTHEADERBIGHOME = 17;

  private static final int LAYOUT_LAYOUTHEADERBOOKMARKS = 18;

  private static final int LAYOUT_LAYOUTHEADERCATEGORY = 19;

  /**
   * Resource id to local constant; the capacity of 19 equals the number of entries put in the
   * static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // For example, the resource id of fragment_article maps to 1, so getDataBinder takes the
    // LAYOUT_FRAGMENTARTICLE case; an id never put here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_block_aparat_video, LAYOUT_ITEMBLOCKAPARATVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_block_audio, LAYOUT_ITEMBLOCKAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_block_image, LAYOUT_ITEMBLOCKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_block_text, LAYOUT_ITEMBLOCKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_block_video, LAYOUT_ITEMBLOCKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_block_youtube_video, LAYOUT_ITEMBLOCKYOUTUBEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.item_category2, LAYOUT_ITEMCATEGORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.layout_header_big, LAYOUT_LAYOUTHEADERBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.layout_header_big_home, LAYOUT_LAYOUTHEADERBIGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.layout_header_bookmarks, LAYOUT_LAYOUTHEADERBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cyrilix.alphabet.product.R.layout.layout_header_category, LAYOUT_LAYOUTHEADERCATEGORY);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below; the list is new on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.potyvideo.library.DataBinderMapperImpl());
    result.add(new norlevia.master.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for ids that are not in the table, so layouts from other
    // packages skip the block and end at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required before the switch, so even a known layout with an untagged root view
      // fails with RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string and otherwise throws IllegalArgumentException
      // naming the layout. For example, the resource id of fragment_home maps to 4, and the tag
      // must equal "layout/fragment_home_0" to get a FragmentHomeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_bookmarks_0".equals(tag)) {
            return new FragmentBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKAPARATVIDEO: {
          if ("layout/item_block_aparat_video_0".equals(tag)) {
            return new ItemBlockAparatVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_aparat_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKAUDIO: {
          if ("layout/item_block_audio_0".equals(tag)) {
            return new ItemBlockAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKIMAGE: {
          if ("layout/item_block_image_0".equals(tag)) {
            return new ItemBlockImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKTEXT: {
          if ("layout/item_block_text_0".equals(tag)) {
            return new ItemBlockTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKVIDEO: {
          if ("layout/item_block_video_0".equals(tag)) {
            return new ItemBlockVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKYOUTUBEVIDEO: {
          if ("layout/item_block_youtube_video_0".equals(tag)) {
            return new ItemBlockYoutubeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_youtube_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY2: {
          if ("layout/item_category2_0".equals(tag)) {
            return new ItemCategory2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERBIG: {
          if ("layout/layout_header_big_0".equals(tag)) {
            return new LayoutHeaderBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_big is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERBIGHOME: {
          if ("layout/layout_header_big_home_0".equals(tag)) {
            return new LayoutHeaderBigHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_big_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERBOOKMARKS: {
          if ("layout/layout_header_bookmarks_0".equals(tag)) {
            return new LayoutHeaderBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERCATEGORY: {
          if ("layout/layout_header_category_0".equals(tag)) {
            return new LayoutHeaderCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, since every constant from 1 to 19 has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for null; no case here builds a
    // binding from several views, so each path ends in null or the exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 8, and that null is passed straight to
    // the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same sentinel that marks a missing layout id
    // elsewhere in this class.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would throw NullPointerException for a tag missing
    // from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse of the tag checks in getDataBinder; its keys must match the strings in those switch
   * cases character for character, or a tag that getLayoutId resolves would still be rejected when
   * the binding is built.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 19 equals the number of layouts, one key each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/fragment_article_0", cyrilix.alphabet.product.R.layout.fragment_article);
      sKeys.put("layout/fragment_bookmarks_0", cyrilix.alphabet.product.R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_category_0", cyrilix.alphabet.product.R.layout.fragment_category);
      sKeys.put("layout/fragment_home_0", cyrilix.alphabet.product.R.layout.fragment_home);
      sKeys.put("layout/fragment_search_0", cyrilix.alphabet.product.R.layout.fragment_search);
      sKeys.put("layout/item_article_0", cyrilix.alphabet.product.R.layout.item_article);
      sKeys.put("layout/item_block_aparat_video_0", cyrilix.alphabet.product.R.layout.item_block_aparat_video);
      sKeys.put("layout/item_block_audio_0", cyrilix.alphabet.product.R.layout.item_block_audio);
      sKeys.put("layout/item_block_image_0", cyrilix.alphabet.product.R.layout.item_block_image);
      sKeys.put("layout/item_block_text_0", cyrilix.alphabet.product.R.layout.item_block_text);
      sKeys.put("layout/item_block_video_0", cyrilix.alphabet.product.R.layout.item_block_video);
      sKeys.put("layout/item_block_youtube_video_0", cyrilix.alphabet.product.R.layout.item_block_youtube_video);
      sKeys.put("layout/item_category_0", cyrilix.alphabet.product.R.layout.item_category);
      sKeys.put("layout/item_category2_0", cyrilix.alphabet.product.R.layout.item_category2);
      sKeys.put("layout/layout_header_0", cyrilix.alphabet.product.R.layout.layout_header);
      sKeys.put("layout/layout_header_big_0", cyrilix.alphabet.product.R.layout.layout_header_big);
      sKeys.put("layout/layout_header_big_home_0", cyrilix.alphabet.product.R.layout.layout_header_big_home);
      sKeys.put("layout/layout_header_bookmarks_0", cyrilix.alphabet.product.R.layout.layout_header_bookmarks);
      sKeys.put("layout/layout_header_category_0", cyrilix.alphabet.product.R.layout.layout_header_category);
    }
  }

  /**
   * Binding variable ids from 0 to 8 mapped to their names; id 0 is "_all", and the other names
   * follow in ascending id order.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionlistener");
      sKeys.put(2, "item");
      sKeys.put(3, "onBackClick");
      sKeys.put(4, "playerControllerViewModel");
      sKeys.put(5, "radius");
      sKeys.put(6, "subtitle");
      sKeys.put(7, "title");
      sKeys.put(8, "viewmodel");
    }
  }
}
