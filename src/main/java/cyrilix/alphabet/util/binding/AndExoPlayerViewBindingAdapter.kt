/*
 * Data-binding adapter that loads the URL bound to "videoUrl" into an AndExoPlayerView as a
 * one-item playlist. It builds a MediaItem whose MIME type is picked from the URL's file
 * extension, attaches the view's player to its player view and prepares it.
 */
package cyrilix.alphabet.util.binding

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.MediaItem
import com.potyvideo.library.AndExoPlayerView
import java.util.Collections
import java.util.HashMap
import java.util.Locale

@BindingAdapter("videoUrl")
fun AndExoPlayerView.bindVideoUrl(url: String?): Unit {
    // A null URL returns early, leaving whatever media the player already had.
    if (url == null) return
    val headers = HashMap<String, String>()
    // The type is looked up from the URL's extension and falls back to "unknown".
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        ?.lowercase(Locale.ROOT)
        ?: "unknown"
    var mediaItem =
        when (extension) {
            "mp4", "mp3" -> {
                MediaItem.Builder()
                    .setUri(Uri.parse(url))
                    .setMimeType("application/mp4")
                    .setDrmLicenseRequestHeaders(headers)
                    .build()
            }
            "m3u8" -> {
                MediaItem.Builder()
                    .setUri(Uri.parse(url))
                    .setMimeType("application/x-mpegURL")
                    .setDrmLicenseRequestHeaders(headers)
                    .build()
            }
            else -> {
                MediaItem.Builder()
                    .setUri(Uri.parse(url))
                    .setDrmLicenseRequestHeaders(headers)
                    .build()
            }
        }
    // The player is attached and playWhenReady is set before prepare(), so playback starts after
    // preparation only when currPlayWhenReady is true.
    playerView.player = player
    with(player){
        playWhenReady = currPlayWhenReady
        setMediaItems(Collections.singletonList(mediaItem))
        prepare()
    }
}
