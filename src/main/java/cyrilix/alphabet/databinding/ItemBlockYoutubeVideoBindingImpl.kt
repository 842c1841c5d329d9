/*
 * Binds a YouTube video content block into a card that holds a player view. Setting the block ORs
 * a dirty bit and requests a rebind. executeBindings then takes and clears the flags under a lock,
 * reads the block's value as the video id and cues it on the player once the player is ready. The
 * listener variable is only stored and does not trigger a rebind.
 */
package cyrilix.alphabet.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.google.android.material.card.MaterialCardView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import norlevia.master.recyclerview.MasterActionListener
import norlevia.miniml.type.content.blocks.YouTubeVideoBlock
import cyrilix.alphabet.app.article.BlockAdapter
import cyrilix.alphabet.product.R

@Suppress("DEPRECATION") class ItemBlockYoutubeVideoBindingImpl: ItemBlockYoutubeVideoBinding {
    /**
     * Bit 0x1 means the block changed and 0x4 means everything must be rebound; the constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    var dirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null))
    /**
     * mapBindings fills two slots from the layout: index 0 is the card and index 1 is the player
     * view.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>): super(bindingComponent, root, bindings[1] as YouTubePlayerView) {
        (bindings[0] as MaterialCardView).tag = null
        this.playerView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if(2 == variableId) {
            block = variable as BlockAdapter.BlockWrapper.YouTubeVideoBlockWrapper?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(2)
            requestRebind()
        } else if(1 == variableId)
            listener = variable as MasterActionListener?
        else
            handled = false
        return handled
    }

    override fun executeBindings() {
        val flags: Long = synchronized(this) {
            dirtyFlags.also {
                dirtyFlags = 0L
            }
        }
        val block = block
        // 0x5 matches a changed block (0x1) or a full invalidate (0x4). Right after construction
        // the flags are 0x4, 0x4 and 0x5 gives 0x4, so the video is cued.
        val isDirty = (flags and 0x5L) != 0L
        var blockValue: String? = null
        if (isDirty) {
            val videoBlock = block?.block as YouTubeVideoBlock?
            blockValue = videoBlock?.value
        }
        if (isDirty) {
            val videoId = blockValue
            // Runs at once when the player is ready, otherwise once it becomes ready
            playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    // A missing block or a null value leaves the player as it is.
                    if (videoId != null)
                        youTubePlayer.cueVideo(videoId, 0f)
                }
            })
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }
}
