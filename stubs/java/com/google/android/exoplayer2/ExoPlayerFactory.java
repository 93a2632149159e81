/*
 * Stand-in for ExoPlayer 2 (not served at the API that VideoPlayerView calls): a plain player
 * written from VideoPlayerView and PlaylistMediaSourceProvider, with only the members they call.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
