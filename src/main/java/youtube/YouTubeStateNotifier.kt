package youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Notifies the listeners of the bridge's callbacks, or calls the callbacks directly,
 * depending on [kind].
 */
class YouTubeStateNotifier(
    val bridge: YouTubePlayerBridge,
    val kind: Int
) : Runnable{

    override fun run() {
        when (kind) {
            0 -> {
                bridge.a.getListeners().forEach { listener: YouTubePlayerListener -> listener.h(
                    bridge.a.getInstance()
                ) }
            }

            1 -> {
                bridge.a.getListeners().forEach { listener: YouTubePlayerListener -> listener.d(
                    bridge.a.getInstance()
                ) }
            }

            else -> {
                // Any kind other than 0 or 1 notifies no listener and calls a() on bridge.a
                // instead.
                bridge.a.a()
            }
        }
    }

}
