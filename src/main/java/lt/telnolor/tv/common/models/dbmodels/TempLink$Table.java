/*
 * Holds the column names for TempLink that TempLink$Adapter uses as ContentValues keys, for cursor
 * lookups and in where clauses.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class TempLink$Table {
  /**
   * Table name for this class is TempLink.
   */
  public static final String TABLE_NAME = "TempLink";

  public static final String ID = "id";

  public static final String LINK = "link";

  public static final String ISCACHED = "isCached";

  public static final String CHECKSUM = "checksum";

  public static final String ZIPLINK = "zipLink";
}
