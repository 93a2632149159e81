package lt.telnolor.tv.common.models.dbmodels;

/**
 * These are the column names as used in the creation query, the ContentValues keys and the cursor
 * lookups. The adapter's insert statement spells them in uppercase, which SQLite treats as the
 * same identifiers.
 */
public final class TempWorkTime$Table {
  /**
   * Must equal the name returned by getTableName and used in the creation query.
   */
  public static final String TABLE_NAME = "TempWorkTime";

  /**
   * See {@link BaseWorkTime#id}
   */
  public static final String ID = "id";

  /**
   * See {@link BaseWorkTime#dateFrom}
   */
  public static final String DATEFROM = "dateFrom";

  /**
   * See {@link BaseWorkTime#dateTo}
   */
  public static final String DATETO = "dateTo";

  /**
   * See {@link BaseWorkTime#timeFrom}
   */
  public static final String TIMEFROM = "timeFrom";

  /**
   * See {@link BaseWorkTime#timeTo}
   */
  public static final String TIMETO = "timeTo";

  /**
   * See {@link BaseWorkTime#allDay}
   */
  public static final String ALLDAY = "allDay";

  /**
   * See {@link BaseWorkTime#weekdayMo}
   */
  public static final String WEEKDAYMO = "weekdayMo";

  /**
   * See {@link BaseWorkTime#weekdayTu}
   */
  public static final String WEEKDAYTU = "weekdayTu";

  /**
   * See {@link BaseWorkTime#weekdayWe}
   */
  public static final String WEEKDAYWE = "weekdayWe";

  /**
   * See {@link BaseWorkTime#weekdayTh}
   */
  public static final String WEEKDAYTH = "weekdayTh";

  /**
   * See {@link BaseWorkTime#weekdayFr}
   */
  public static final String WEEKDAYFR = "weekdayFr";

  /**
   * See {@link BaseWorkTime#weekdaySa}
   */
  public static final String WEEKDAYSA = "weekdaySa";

  /**
   * See {@link BaseWorkTime#weekdaySu}
   */
  public static final String WEEKDAYSU = "weekdaySu";
}
