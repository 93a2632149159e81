/*
 * Names the OriginalPlaylist table and its two columns for OriginalPlaylist$Adapter.
 */
package lt.telnolor.tv.common.models.dbmodels;

/**
 * @see OriginalPlaylist
 */
public final class OriginalPlaylist$Table {

    public static final String TABLE_NAME = "OriginalPlaylist";

    public static final String ID = "id";

    public static final String ISDEFAULT = "isDefault";

}
