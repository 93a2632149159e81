package lt.telnolor.tv.app.media.player.item;

import android.net.Uri;

import lt.telnolor.tv.app.media.item.PlayableItem;

/**
 * Both getters delegate to source, so a null source throws.
 */
public class MediaItem {
    private PlayableItem source;

    public MediaItem(PlayableItem source) {

        this.source = source;
    }

    public Uri getUri() {
        return source.getUri();
    }

    public long getDuration() {
        return source.getDuration();
    }
}
