/*
 * Stand-in for ExoPlayer 2 (not served at the API that VideoPlayerView calls): a plain player
 * written from VideoPlayerView and PlaylistMediaSourceProvider, with only the members they call.
 *
 * It decodes nothing: every source plays for SOURCE_LENGTH_MS on the main looper's clock
 * (SystemClock.uptimeMillis), then the next one starts; after the last one it ends with
 * STATE_ENDED, or starts over under REPEAT_MODE_ALL.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer {

    /** How long each source plays. */
    public static final long SOURCE_LENGTH_MS = 10000;

    public interface VideoListener extends com.google.android.exoplayer2.video.VideoListener {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable sourceEnd = this::onSourceEnd;
    private int sourceCount;
    private volatile int window;
    private volatile long position;
    private volatile long playingSince = -1;
    private boolean playWhenReady;
    private int repeatMode = Player.REPEAT_MODE_OFF;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /** This player reports no video sizes. */
    public void addVideoListener(com.google.android.exoplayer2.video.VideoListener listener) {
    }

    public void removeVideoListener(com.google.android.exoplayer2.video.VideoListener listener) {
    }

    /** This player has no metadata. */
    public void addMetadataOutput(MetadataOutput output) {
    }

    public void addAudioDebugListener(AudioRendererEventListener listener) {
    }

    public void addVideoDebugListener(VideoRendererEventListener listener) {
    }

    /** This player draws nothing. */
    public void setVideoSurfaceView(SurfaceView surfaceView) {
    }

    /** This player draws nothing. */
    public void setVideoTextureView(TextureView textureView) {
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Plays when ready, or pauses. */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playWhenReady) {
            play();
        } else {
            pause();
        }
    }

    public void prepare(MediaSource source) {
        pause();
        sourceCount = source instanceof ConcatenatingMediaSource ? ((ConcatenatingMediaSource) source).size() : 1;
        window = 0;
        position = 0;
        if (playWhenReady) {
            play();
        }
    }

    /** The position in the current source, in milliseconds. */
    public long getCurrentPosition() {
        long since = playingSince;
        return since < 0 ? position : position + SystemClock.uptimeMillis() - since;
    }

    /** The length of the current source, in milliseconds. */
    public long getDuration() {
        return SOURCE_LENGTH_MS;
    }

    /** The index of the current source. */
    public int getCurrentWindowIndex() {
        return window;
    }

    private void play() {
        if (sourceCount == 0 || playingSince >= 0) {
            return;
        }
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(sourceEnd, SOURCE_LENGTH_MS - position);
        notifyState(Player.STATE_READY);
    }

    private void pause() {
        handler.removeCallbacks(sourceEnd);
        position = getCurrentPosition();
        playingSince = -1;
    }

    private void onSourceEnd() {
        playingSince = -1;
        position = 0;
        if (window + 1 < sourceCount || repeatMode == Player.REPEAT_MODE_ALL) {
            window = (window + 1) % sourceCount;
            play();
        } else {
            position = SOURCE_LENGTH_MS;
            notifyState(Player.STATE_ENDED);
        }
    }

    private void notifyState(int state) {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
