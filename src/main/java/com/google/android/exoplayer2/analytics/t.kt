package com.google.android.exoplayer2.analytics

import android.content.Context

import androidx.activity.result.ActivityResultCallback

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize

import norlevia.master.MasterViewModel

/**
 * One object serves several callback interfaces. `action` chooses the behaviour, and `that` and
 * `extra` are cast to whatever that action expects, throwing ClassCastException on a mismatch.
 */
@Suppress("DEPRECATION")
class t<T : DefaultTrackSelector.TrackInfo<T>>(val that: Any?, val action: Int, val extra: Any?) : ListenerSet.Event<AnalyticsListener>, ListenerSet.IterationFinishedEvent<AnalyticsListener>, ActivityResultCallback<Any?>, DefaultTrackSelector.TrackInfo.Factory<T> {

    /**
     * Codes 1, 5, 6 and 9 forward `extra`, with `that` as the event time. Every other code
     * dispatches nothing.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (action) {
            1 -> (that as AnalyticsListener.EventTime).let {
                listener.onMetadata(it, extra as Metadata)
            }

            // No callback is dispatched for these actions.
            2 -> {}

            3 -> {}

            4 -> {}

            5 -> (that as AnalyticsListener.EventTime).let {
                listener.onVideoSizeChanged(it, extra as VideoSize)
            }

            6 -> (that as AnalyticsListener.EventTime).let {
                listener.onTracksChanged(it, extra as Tracks)
            }

            7 -> {}

            8 -> {}

            9 -> (that as AnalyticsListener.EventTime).let {
                listener.onPlaybackParametersChanged(it, extra as PlaybackParameters)
            }

            else -> {}
        }
    }

    override fun onActivityResult(result: Any?) {
        that as MasterViewModel.ResultContract
        (extra as Context).let {
            throw NullPointerException()
        }
    }

    /**
     * For batched events, `extra` must be the player and `that` the collector.
     */
    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        (that as DefaultAnalyticsCollector).let {
            listener.onEvents(extra as Player, AnalyticsListener.Events(flags, it.i))
        }
    }

    /**
     * Action 11 builds groups from a nullable String in `extra`, and any other action needs an
     * IntArray there. Both read parameters from `that`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(groupIndex: Int, trackGroup: TrackGroup?, formatSupport: IntArray?): List<T> = when (action) {
        11 -> DefaultTrackSelector.g(groupIndex, trackGroup, that as DefaultTrackSelector.Parameters, extra as String?, formatSupport) as List<T>
        else -> DefaultTrackSelector.f(that as DefaultTrackSelector.Parameters, extra as IntArray, groupIndex, trackGroup, formatSupport) as List<T>
    }
}
