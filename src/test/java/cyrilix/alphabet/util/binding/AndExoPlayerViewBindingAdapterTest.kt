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
        view.bindVideoUrl("file:///android_asset/media/clip.mp4")
        val item = view.x.currentMediaItem!!
        assertSame(view.x, view.playerView.player)
        assertEquals(Player.STATE_BUFFERING, view.x.playbackState)
        view.bindVideoUrl(null)
        assertSame(item, view.x.currentMediaItem)
        assertEquals(1, view.x.mediaItemCount)
    }
}
