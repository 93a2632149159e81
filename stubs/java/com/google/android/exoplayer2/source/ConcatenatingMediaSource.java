/*
 * Stand-in for ExoPlayer 2 (not served at the API that VideoPlayerView calls): a plain player
 * written from VideoPlayerView and PlaylistMediaSourceProvider, under the names they call.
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

    /** Releases the sources. */
    public void b() {
        sources = new MediaSource[0];
    }
}
