/*
 * Media item for an image, with only MediaItem's uri and duration.
 */
package lt.telnolor.tv.app.player.media;

import android.net.Uri;

public class ImageItem extends MediaItem {
    public ImageItem(Uri uri, long duration) {
        super(uri, duration);
    }
}
