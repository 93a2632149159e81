/*
 * Table and column names for OriginalIfModifiedSince, matching the ones in its adapter's SQL.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class OriginalIfModifiedSince$Table {
  public static final String TABLE_NAME = "OriginalIfModifiedSince";

  public static final String REQUESTURL = "requestUrl";

  public static final String IFMODIFIEDSINCE = "ifModifiedSince";
}
