/*
 * Declares the variables and the YouTubePlayerView for a binding that shows a YouTube block; it
 * only holds state and applies nothing to the view itself.
 */
package cyrilix.alphabet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import norlevia.master.recyclerview.MasterActionListener;

import cyrilix.alphabet.app.article.BlockAdapter;

public abstract class ItemBlockYoutubeVideoBinding extends ViewDataBinding  {

    // variables
    public BlockAdapter.BlockWrapper.YouTubeVideoBlockWrapper block;
    public MasterActionListener listener;
    // views
    public final YouTubePlayerView playerView;

    public ItemBlockYoutubeVideoBinding(Object bindingComponent, View root, YouTubePlayerView playerView) {
        // The zero passed up is the count of observed local fields, so field changes are not
        // tracked.
        super(bindingComponent, root, 0);
        this.playerView = playerView;
    }
}
