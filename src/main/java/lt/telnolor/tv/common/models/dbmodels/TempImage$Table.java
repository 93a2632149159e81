/*
 * Holds the table and column names that TempImage$Adapter uses as ContentValues keys, for cursor
 * lookups and in where clauses.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class TempImage$Table {
  /**
   * Table name for this class is TempImage.
   */
  public static final String TABLE_NAME = "TempImage";

  public static final String ID = "id";

  public static final String LINK = "link";

  public static final String CONTENTLENGTH = "contentLength";

  public static final String CONTENTTYPE = "contentType";

  public static final String CHECKSUM = "checksum";
}
