/*
 * Flat holder for one query result row, with ids, several link strings, duration, size and a
 * cached flag, filled by column name through PlaylistEntities$QueryModelAdapter.
 */
package lt.telnolor.tv.common.models;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class PlaylistEntities extends BaseQueryModel {
    public long playlistItemId;
    public String vLink;
    public String pLink;
    public String iLink;
    public String lLink;
    public String zipLink;
    public long imageId;
    public long linkId;
    public long videoId;
    public long duration;
    public int height;
    public int width;
    public boolean isCached;
}
