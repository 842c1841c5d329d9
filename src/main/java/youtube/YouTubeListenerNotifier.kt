package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Notifies every listener of the bridge's callbacks; [kind] selects which callback is sent.
 */
class YouTubeListenerNotifier(
    val bridge: YouTubePlayerBridge,
    val second: Float,
    val kind: Int
) : Runnable {

    override fun run() {
        // Kinds 0 and 1 select g and b; every other value falls through to a, so each run notifies
        // all listeners once.
        when (kind) {
            0 -> {
                bridge.a.getListeners().forEach { listener: YouTubePlayerListener -> listener.g(
                    bridge.a.getInstance()) }
            }

            1 -> {
                // second is passed on only for kind 1; the other kinds ignore it.
                bridge.a.getListeners().forEach { listener: YouTubePlayerListener -> listener.b(
                    bridge.a.getInstance(),
                    second
                ) }
            }

            else -> {
                bridge.a.getListeners().forEach { listener: YouTubePlayerListener -> listener.a(
                    bridge.a.getInstance()
                ) }
            }
        }
    }

}
