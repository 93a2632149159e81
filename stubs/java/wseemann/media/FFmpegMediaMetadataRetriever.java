/*
 * Stand-in for FFmpegMediaMetadataRetriever (its class loads Android-only native decoders, which
 * the JVM can't run): it decodes nothing and answers every frame with a blank one.
 */
package wseemann.media;

import android.graphics.Bitmap;
import android.graphics.Color;

public class FFmpegMediaMetadataRetriever {

    /**
     * Ignores the path; the library opens it and throws on an unreadable one.
     */
    public void setDataSource(String path) {
    }

    /** A black 1280x720 frame, whatever the time in microseconds. */
    public Bitmap getFrameAtTime(long timeUs) {
        Bitmap frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        return frame;
    }

    public void release() {
    }
}
