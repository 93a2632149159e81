/*
 * Stand-in for ExoPlayer 2 (not served at the API that VideoPlayerView calls): a plain player
 * written from VideoPlayerView and PlaylistMediaSourceProvider, under the names they call.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    interface EventListener {

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        /** Loading started or stopped. */
        void a(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        /** The repeat mode changed. */
        void b_(int repeatMode);

        /** Shuffling was turned on or off. */
        void b(boolean shuffleModeEnabled);

        void onPlayerError(ExoPlaybackException error);

        /** Playback moved to another position or window. */
        void b(int reason);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        /** A seek was processed. */
        void a();
    }
}
