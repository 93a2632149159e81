/*
 * Holds the TempSchedule table name and each of its column names as constants, so queries and
 * conditions can name columns without repeating string literals. Each value matches the camel-case
 * name in the adapter's creation query and ContentValues keys.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class TempSchedule$Table {
  public static final String ALLDAY = "allDay";

  public static final String DATEFROM = "dateFrom";

  public static final String DATETO = "dateTo";

  public static final String ID = "id";

  public static final String PLAYLISTID = "playlistId";

  public static final String PRIORITY = "priority";

  /**
   * Same string the adapter returns from getTableName.
   */
  public static final String TABLE_NAME = "TempSchedule";

  public static final String TIMEFROM = "timeFrom";

  public static final String TIMETO = "timeTo";

  public static final String WEEKDAYFR = "weekdayFr";

  public static final String WEEKDAYMO = "weekdayMo";

  public static final String WEEKDAYSA = "weekdaySa";

  public static final String WEEKDAYSU = "weekdaySu";

  public static final String WEEKDAYTH = "weekdayTh";

  public static final String WEEKDAYTU = "weekdayTu";

  public static final String WEEKDAYWE = "weekdayWe";
}
