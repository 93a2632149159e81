/*
 * Holds the table name and the fifteen lowercase column names of TempTimeSettings as string
 * constants. They match the keys the adapter puts in ContentValues, reads from cursors and
 * declares in its creation query. Renaming a column means changing it both here and in the
 * adapter.
 */
package lt.telnolor.tv.common.models.dbmodels;

public final class TempTimeSettings$Table {
  public static final String TABLE_NAME = "TempTimeSettings";

  public static final String ID = "id";

  public static final String APP_SYNC_DATA_INTERVAL = "app_sync_data_interval";

  public static final String APP_SYNC_PARAMETERS_INTERVAL = "app_sync_parameters_interval";

  public static final String APP_SYNC_SCREENSHOT_INTERVAL = "app_sync_screenshot_interval";

  public static final String APP_FILE_CLEANER_INTERVAL_HOUR = "app_file_cleaner_interval_hour";

  public static final String DEFAULT_BRIGHTNESS_MIN = "default_brightness_min";

  public static final String DEFAULT_BRIGHTNESS_MAX = "default_brightness_max";

  public static final String APP_WIDGET_ICON_48_URL = "app_widget_icon_48_url";

  public static final String APP_WIDGET_ICON_48_CHECKSUM = "app_widget_icon_48_checksum";

  public static final String APP_WIDGET_ICON_72_URL = "app_widget_icon_72_url";

  public static final String APP_WIDGET_ICON_72_CHECKSUM = "app_widget_icon_72_checksum";

  public static final String APP_WIDGET_ICON_96_URL = "app_widget_icon_96_url";

  public static final String APP_WIDGET_ICON_96_CHECKSUM = "app_widget_icon_96_checksum";

  public static final String APP_WIDGET_ICON_144_URL = "app_widget_icon_144_url";

  public static final String APP_WIDGET_ICON_144_CHECKSUM = "app_widget_icon_144_checksum";
}
