package lt.telnolor.tv.common.models.dbmodels;

/**
 * loadFromCursor looks columns up by these exact strings, so they must match the creation query.
 */
public final class TempPlaylist$Table {
  /**
   * Table name for this class is TempPlaylist.
   */
  public static final String TABLE_NAME = "TempPlaylist";

  public static final String ID = "id";

  public static final String ISDEFAULT = "isDefault";
}
