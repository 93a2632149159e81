/*
 * Holds the TempIfModifiedSince table and column names as string constants.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class TempIfModifiedSince$Table {
    public static final String TABLE_NAME = "TempIfModifiedSince";
    public static final String REQUESTURL = "requestUrl";
    public static final String IFMODIFIEDSINCE = "ifModifiedSince";
}
