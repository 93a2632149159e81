/*
 * Stand-in for ExoPlayer 2 (not served at the API that VideoPlayerView calls): a plain player
 * written from VideoPlayerView and PlaylistMediaSourceProvider, with only the members they call.
 */
package com.google.android.exoplayer2.source;

/**
 * Plays its sources one after another.
 */
public class ConcatenatingMediaSource implements MediaSource {

    private MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }

    public int size() {
        return sources.length;
    }

    public void releaseSource() {
        sources = new MediaSource[0];
    }
}
