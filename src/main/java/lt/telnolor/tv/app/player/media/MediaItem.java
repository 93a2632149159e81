/*
 * Base for media entries: a Uri and a duration that the constructor stores and the getters return
 * unchanged.
 */
package lt.telnolor.tv.app.player.media;

import android.net.Uri;

public abstract class MediaItem {
    protected Uri uri;
    protected long duration;

    public MediaItem(Uri uri, long duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public Uri getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }
}
