/*
 * Stand-in for ExoPlayer 2 (not served at the API that VideoPlayerView calls): a plain player
 * written from VideoPlayerView and PlaylistMediaSourceProvider, with only the members they call.
 */
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {
}
