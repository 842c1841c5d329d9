// STAND-IN: not the AndExoPlayer library (no registry serves it). A FrameLayout holding the real
// ExoPlayer 2.19.1 StyledPlayerView, with only the members the app's binding adapter uses.
package com.potyvideo.library

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

class AndExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /** The view showing the player. */
    val playerView = StyledPlayerView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /** The player, made when first used. */
    val player: ExoPlayer by lazy { ExoPlayer.Builder(context).build() }

    /** Play when ready. */
    var currPlayWhenReady = false
}
