/*
 * Media item for a web page; it only forwards uri and duration to MediaItem.
 */
package lt.telnolor.tv.app.player.media;

import android.net.Uri;

public class WebItem extends MediaItem {
    public WebItem(Uri uri, long duration) {
        super(uri, duration);
    }
}
