/*
 * Binds the article screen: it picks six views out of the inflated layout, takes an
 * ArticleViewModel through setVariable, and writes title, header image, click callbacks, block
 * list and bookmark icon in executeBindings. The bookmark-state and blocks StateFlows are
 * registered as local observable fields, and their emissions return through onFieldChange, which
 * sets dirty bits under the object lock. requestRebind later runs executeBindings, which snapshots
 * and clears those bits before reading the view model, so each pass writes only the groups whose
 * bits were set. The callback wrappers are created once and re-pointed at the current view model
 * on each relevant pass.
 */
package cyrilix.alphabet.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlow;

import norlevia.master.MasterViewModel;

import cyrilix.alphabet.app.article.ArticleViewModel;
import cyrilix.alphabet.app.article.BlockAdapter;
import cyrilix.alphabet.data.content.Article;
import cyrilix.alphabet.util.binding.ImageViewBindingAdapterKt;
import cyrilix.alphabet.util.binding.RecyclerViewBindingAdapterKt;
import cyrilix.alphabet.util.binding.ViewBindingAdapterKt;

/**
 * Dirty bits pick which view groups executeBindings() writes: 0xc listeners, title and header image,
 * 0xe the block list, 0xd the bookmark icon. A bookmark change (1) therefore only redraws the
 * icon, a blocks change (2) only the list.
 */
public class FragmentArticleBindingImpl extends FragmentArticleBinding {
    /**
     * Callback for the first button; executeBindings sets viewModel before binding it, and each
     * click posts TRUE to that view model's save event.
     */
    public static class Function0Impl implements Function0 {
        public ArticleViewModel viewModel;

        @Override
        public final Object invoke() {
            // ArticleViewModel is used here through its MasterViewModel type, which owns
            // getSaveEvent.
            MasterViewModel masterViewModel = this.viewModel;
            masterViewModel.getSaveEvent().post(Boolean.TRUE);
            return null;
        }
    }

    /**
     * Callback for the bookmark button, forwarding each click to onBookmarkClick on the view model
     * executeBindings last assigned.
     */
    public static class Function0Impl1 implements Function0 {
        public ArticleViewModel viewModel;

        @Override
        public final Object invoke() {
            this.viewModel.onBookmarkClick();
            return null;
        }
    }

    // Bits: 1 bookmark state, 2 blocks, 4 view model, 8 full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Views at binding indices 1, 2, 3 and 5; index 0, the root CoordinatorLayout, and index 4,
     * the title, are held by the base class.
     */
    public final AppCompatImageButton mboundView1;
    public final AppCompatImageButton mboundView2;
    public final ImageFilterView mboundView3;
    public final RecyclerView mboundView5;
    /**
     * Created on the first pass that has a view model and reused afterwards, so rebinding only
     * swaps their viewModel field.
     */
    public Function0Impl titleCallback;
    public Function0Impl1 bookmarkCallback;

    public FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 6 tagged views into an array indexed by binding
        // position; the private constructor casts each slot to its expected type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (TextView) bindings[4]);
        // Binding-lookup tags are cleared from each view; the root instead gets this binding under
        // R.id.dataBinding so it can be looked up from the view.
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageFilterView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        root.setTag(cyrilix.alphabet.product.R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings writes every view.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing loses nothing, because bit 8 lies in all three group
            // masks: 0xc, 0xd and 0xe each contain 8, so every group is written next pass.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration, 0 for bookmark state and
        // 1 for blocks; only fieldId 0, the whole-value change, sets a bit, and returning true
        // lets ViewDataBinding schedule a rebind.
        switch(localFieldId) {
            case 0: {
                StateFlow bookmarkState = (StateFlow) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                StateFlow blocks = (StateFlow) object;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by a concurrent onFieldChange
            // after this point survives for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so a view model set while this pass runs takes effect only on the pass its
        // bit 4 triggers.
        ArticleViewModel articleViewModel = this.mViewModel;
        Function0Impl titleandroidViewModelOnSaveListener;
        Function0Impl1 bookmarkButtonAndroidViewModelOnBookmarkClickListener;
        String titleArticleTitle;
        String headerImageCustomSource;
        boolean headerImageVisibility;
        BlockAdapter blockAdapter;
        List blockItems;
        Drawable bookmarkButtonImageDrawable;
        // 0xf covers bits 1, 2, 4 and 8; when none is set every value stays null or false, and
        // each later mask check also skips its writes.
        if((dirtyFlags & 0xfL) != 0L) {
            if((dirtyFlags & 0xcL) != 0L) {
                Article viewModelArticle;
                // With no view model both listeners stay null, and bindOnClick receives null for
                // both buttons.
                if(articleViewModel != null) {
                    titleandroidViewModelOnSaveListener = this.titleCallback;
                    if(titleandroidViewModelOnSaveListener == null) {
                        titleandroidViewModelOnSaveListener = new Function0Impl();
                        this.titleCallback = titleandroidViewModelOnSaveListener;
                    }
                    titleandroidViewModelOnSaveListener.viewModel = articleViewModel;
                    viewModelArticle = articleViewModel.getArticle();
                    bookmarkButtonAndroidViewModelOnBookmarkClickListener = this.bookmarkCallback;
                    if(bookmarkButtonAndroidViewModelOnBookmarkClickListener == null) {
                        bookmarkButtonAndroidViewModelOnBookmarkClickListener = new Function0Impl1();
                        this.bookmarkCallback = bookmarkButtonAndroidViewModelOnBookmarkClickListener;
                    }
                    bookmarkButtonAndroidViewModelOnBookmarkClickListener.viewModel = articleViewModel;
                }
                else {
                    titleandroidViewModelOnSaveListener = null;
                    bookmarkButtonAndroidViewModelOnBookmarkClickListener = null;
                    viewModelArticle = null;
                }
                String viewModelArticleImage;
                if(viewModelArticle != null) {
                    titleArticleTitle = viewModelArticle.getTitle();
                    String image = viewModelArticle.getImage();
                    if(image != null) {
                        // removePrefix strips only a leading "assets/", e.g. "assets/img/a.png"
                        // becomes "img/a.png"; a path without it passes unchanged.
                        headerImageCustomSource = StringsKt.removePrefix(image, "assets/");
                    }
                    else {
                        headerImageCustomSource = null;
                    }
                    viewModelArticleImage = viewModelArticle.getImage();
                }
                else {
                    headerImageCustomSource = null;
                    titleArticleTitle = null;
                    viewModelArticleImage = null;
                }
                // Visibility depends only on whether the article has an image, not on the stripped
                // path.
                headerImageVisibility = viewModelArticleImage != null;
            }
            else {
                titleandroidViewModelOnSaveListener = null;
                headerImageCustomSource = null;
                bookmarkButtonAndroidViewModelOnBookmarkClickListener = null;
                titleArticleTitle = null;
                headerImageVisibility = false;
            }
            if((dirtyFlags & 0xeL) != 0L) {
                StateFlow viewModelBlocks;
                if(articleViewModel != null) {
                    blockAdapter = articleViewModel.getBlockAdapter();
                    viewModelBlocks = articleViewModel.getBlocks();
                }
                else {
                    // With no view model a null flow is registered in slot 1, leaving no blocks
                    // flow subscribed there.
                    blockAdapter = null;
                    viewModelBlocks = null;
                }
                // Local id 1 here is the id onFieldChange maps to bit 2, so later emissions of blocks mark
                // only the list.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBlocks);
                if(viewModelBlocks != null) {
                    blockItems = (List) viewModelBlocks.getValue();
                }
                else {
                    blockItems = null;
                }
            }
            else {
                blockAdapter = null;
                blockItems = null;
            }
            long bookmarkFlags = dirtyFlags & 0xdL;
            if(bookmarkFlags != 0L) {
                StateFlow viewModelBookmarkState;
                if(articleViewModel != null) {
                    viewModelBookmarkState = articleViewModel.getBookmarkState();
                }
                else {
                    viewModelBookmarkState = null;
                }
                // Slot 0 is the id onFieldChange turns into bit 1; a null flow leaves nothing
                // registered in that slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBookmarkState);
                Boolean bookmarkIsBookmarkedState;
                if(viewModelBookmarkState != null) {
                    bookmarkIsBookmarkedState = (Boolean) viewModelBookmarkState.getValue();
                }
                else {
                    bookmarkIsBookmarkedState = null;
                }
                // A missing flow or a null value counts as not bookmarked, so the outline icon is
                // shown.
                boolean isBookmarked = bookmarkIsBookmarkedState == null ? false : bookmarkIsBookmarkedState.booleanValue();
                if(bookmarkFlags != 0L) {
                    dirtyFlags |= isBookmarked ? 32L : 16L;
                }
                Context context;
                int drawableRes;
                if(isBookmarked) {
                    // Both branches resolve the drawable through the bookmark button's own
                    // context; e.g. isBookmarked true picks ic_bookmarked.
                    context = this.mboundView2.getContext();
                    drawableRes = cyrilix.alphabet.product.R.drawable.ic_bookmarked;
                }
                else {
                    context = this.mboundView2.getContext();
                    drawableRes = cyrilix.alphabet.product.R.drawable.ic_bookmark;
                }
                bookmarkButtonImageDrawable = AppCompatResources.getDrawable(context, drawableRes);
            }
            else {
                bookmarkButtonImageDrawable = null;
            }
        }
        else {
            headerImageVisibility = false;
            headerImageCustomSource = null;
            bookmarkButtonImageDrawable = null;
            titleandroidViewModelOnSaveListener = null;
            blockAdapter = null;
            blockItems = null;
            bookmarkButtonAndroidViewModelOnBookmarkClickListener = null;
            titleArticleTitle = null;
        }
        // Listeners, header image and title are rewritten only when bit 4 or 8 is set, i.e. on a
        // new view model or a full rebind.
        if((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapterKt.bindOnClick(this.mboundView1, titleandroidViewModelOnSaveListener);
            ViewBindingAdapterKt.bindOnClick(this.mboundView2, bookmarkButtonAndroidViewModelOnBookmarkClickListener);
            ImageViewBindingAdapterKt.loadImageFromAsset(this.mboundView3, headerImageCustomSource);
            ViewBindingAdapterKt.bindVisibility(this.mboundView3, headerImageVisibility);
            TextViewBindingAdapter.setText(this.titleView, titleArticleTitle);
        }
        // bookmarkButtonImageDrawable was computed under this same mask above, so the icon is
        // never set from the null default of a skipped branch.
        if((dirtyFlags & 0xdL) != 0L) {
            this.mboundView2.setImageDrawable(bookmarkButtonImageDrawable);
        }
        if((dirtyFlags & 0xeL) != 0L) {
            RecyclerViewBindingAdapterKt.bindItems(this.mboundView5, blockAdapter, blockItems);
        }
    }

    /**
     * True from construction, and after any flag is set, until executeBindings() clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 8 is the id for the viewModel variable; any other id changes nothing and returns false.
        if(8 == variableId) {
            this.mViewModel = (ArticleViewModel) variable;
            synchronized(this) {
                // Bit 4 lies in all three group masks, so a new view model rewrites every view
                // group on the next pass.
                this.mDirtyFlags |= 4L;
            }
            // Observers of this binding learn that the viewModel property changed; requestRebind
            // then schedules executeBindings.
            this.notifyPropertyChanged(8);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
