package lt.telnolor.tv.common.models.dbmodels;

/**
 * Column names for queries. Each constant must match the string the adapter uses for the same
 * column. TABLE_NAME must match getTableName, or queries built from these constants would target
 * another table or column.
 */
public final class OriginalVideo$Table {
  /**
   * The id primary key.
   */
  public static final String ID = "id";

  /**
   * The link column data.
   */
  public static final String LINK = "link";

  /**
   * The contentlength column data.
   */
  public static final String CONTENTLENGTH = "contentLength";

  /**
   * The contenttype column data.
   */
  public static final String CONTENTTYPE = "contentType";

  /**
   * The checksum column data.
   */
  public static final String CHECKSUM = "checksum";

  /**
   * The previewimagelink column data.
   */
  public static final String PREVIEWIMAGELINK = "previewImageLink";

  /**
   * The previewimagecontentlength column data.
   */
  public static final String PREVIEWIMAGECONTENTLENGTH = "previewImageContentLength";

  /**
   * The previewimagecontenttype column data.
   */
  public static final String PREVIEWIMAGECONTENTTYPE = "previewImageContentType";

  /**
   * The previewimagechecksum column data.
   */
  public static final String PREVIEWIMAGECHECKSUM = "previewImageChecksum";

  /**
   * The duration column data.
   */
  public static final String DURATION = "duration";

  /**
   * The height column data.
   */
  public static final String HEIGHT = "height";

  /**
   * The width column data.
   */
  public static final String WIDTH = "width";

  /**
   * The name of this table in the DB.
   */
  public static final String TABLE_NAME = "OriginalVideo";
}
