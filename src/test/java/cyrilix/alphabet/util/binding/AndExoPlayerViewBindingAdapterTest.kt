/*
 * A single Robolectric test of the video binding on AndExoPlayerView: a URL sets and prepares a
 * media item on the player shown by the view, and null leaves the current item in place.
 */
package cyrilix.alphabet.util.binding

import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.Player
import com.potyvideo.library.AndExoPlayerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndExoPlayerViewBindingAdapterTest {
    @Test
    fun sourceIsSetAndPreparedOnThePlayerAndNullLeavesIt() {
        val view = AndExoPlayerView(ApplicationProvider.getApplicationContext())
        // Binding a URL sets the media item and prepares it, so the player is buffering.
        view.bindVideoUrl("file:///android_asset/media/clip.mp4")
        val item = view.player.currentMediaItem!!
        assertSame(view.player, view.playerView.player)
        assertEquals(Player.STATE_BUFFERING, view.player.playbackState)
        // Binding null keeps the same single item.
        view.bindVideoUrl(null)
        assertSame(item, view.player.currentMediaItem)
        assertEquals(1, view.player.mediaItemCount)
    }
}
