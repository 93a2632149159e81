/*
 * Wraps a player-side media item and exposes only its URI and duration, delegating both calls to
 * the wrapped source.
 */
package lt.telnolor.tv.app.media.player.item;

import android.net.Uri;

public class MediaItem {
    private lt.telnolor.tv.app.player.media.MediaItem source;

    public MediaItem(lt.telnolor.tv.app.player.media.MediaItem source) {

        this.source = source;
    }

    public Uri getUri() {
        return source.getUri();
    }

    public long getDuration() {
        return source.getDuration();
    }
}
