/*
 * Media item for a video; it only passes uri and duration upward.
 */
package lt.telnolor.tv.app.player.media;

import android.net.Uri;

public class VideoItem extends MediaItem {
    public VideoItem(Uri uri, long duration) {
        super(uri, duration);
    }
}
