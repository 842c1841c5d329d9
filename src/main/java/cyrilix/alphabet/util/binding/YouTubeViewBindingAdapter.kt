/*
 * Binding adapter that waits until the YouTube player is ready, then cues the bound value at 0
 * seconds without starting playback.
 */
package cyrilix.alphabet.util.binding

import androidx.databinding.BindingAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@BindingAdapter(value = ["videoUrl"])
fun YouTubePlayerView.bind(videoUrl: String?) {
    getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            // A null value still waits for the player but cues nothing.
            videoUrl?.run {
                youTubePlayer.cueVideo(this, 0f)
            }
        }
    })
}
