/*
 * Column-name constants for the OriginalSchedule table, each equal to the camelCase name used in
 * the adapter's creation query, ContentValues keys and cursor lookups, so a query can name a
 * column without a literal.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class OriginalSchedule$Table {
  public static final String ID = "id";
  public static final String PLAYLISTID = "playlistId";
  public static final String PRIORITY = "priority";
  public static final String DATEFROM = "dateFrom";
  public static final String DATETO = "dateTo";
  public static final String TIMEFROM = "timeFrom";
  public static final String TIMETO = "timeTo";
  public static final String ALLDAY = "allDay";
  public static final String WEEKDAYMO = "weekdayMo";
  public static final String WEEKDAYTU = "weekdayTu";
  public static final String WEEKDAYWE = "weekdayWe";
  public static final String WEEKDAYTH = "weekdayTh";
  public static final String WEEKDAYFR = "weekdayFr";
  public static final String WEEKDAYSA = "weekdaySa";
  public static final String WEEKDAYSU = "weekdaySu";
  /**
   * Equals the name returned by the adapter's getTableName.
   */
  public static final String TABLE_NAME = "OriginalSchedule";

  public OriginalSchedule$Table() {
  }
}
