/*
 * Holds the table name and column names of the OriginalPlaylistItem table as string constants.
 * They match the lower-case keys used by the adapter's ContentValues, cursor lookups and creation
 * query, for use in queries in place of literal strings.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class OriginalPlaylistItem$Table {
    public static final String ALLDAY = "allDay";
    public static final String DURATION = "duration";
    public static final String ENDDATE = "endDate";
    public static final String ENDTIME = "endTime";
    public static final String ID = "id";
    public static final String IMAGEID = "imageId";
    public static final String LINKID = "linkId";
    public static final String PLAYLISTID = "playlistId";
    public static final String SORTORDER = "sortOrder";
    public static final String STARTDATE = "startDate";
    public static final String STARTTIME = "startTime";
    public static final String TABLE_NAME = "OriginalPlaylistItem";
    public static final String TYPE = "type";
    public static final String VIDEOID = "videoId";
}
