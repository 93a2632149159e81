/*
 * Orders playlist items by ascending sortOrder through compareTo, for example 2 before 5.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class OriginalPlaylistItem extends BasePlaylistItem implements Comparable<OriginalPlaylistItem> {
    @Override
    public int compareTo(OriginalPlaylistItem o) {
        return sortOrder - o.sortOrder;
    }
}
