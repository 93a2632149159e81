package lt.telnolor.tv.common.models.dbmodels;

/**
 * Database table for Original time settings
 */

public final class OriginalTimeSettings$Table {

    /**
     * Must equal the table name written literally in the adapter's insert and creation queries.
     */
    public static final String TABLE_NAME = "OriginalTimeSettings";

    /**
     * Used by the adapter as the caching column and in the primary-key condition. The adapter
     * spells out the other column names literally, so these constants must stay equal to those
     * strings.
     */
    public static final String ID = "id";
    // Interval of app data sync
    public static final String APP_SYNC_DATA_INTERVAL = "app_sync_data_interval";
    // Interval of app parameters sync
    public static final String APP_SYNC_PARAMETERS_INTERVAL = "app_sync_parameters_interval";
    // Interval of app screenshot sync
    public static final String APP_SYNC_SCREENSHOT_INTERVAL = "app_sync_screenshot_interval";
    // Interval in hours of the file cleaner
    public static final String APP_FILE_CLEANER_INTERVAL_HOUR = "app_file_cleaner_interval_hour";
    // Default application min brightness
    public static final String DEFAULT_BRIGHTNESS_MIN = "default_brightness_min";
    // Default application max brightness
    public static final String DEFAULT_BRIGHTNESS_MAX = "default_brightness_max";
    // Application widget icon 48 URL
    public static final String APP_WIDGET_ICON_48_URL = "app_widget_icon_48_url";
    // Application widget icon 48 checksum
    public static final String APP_WIDGET_ICON_48_CHECKSUM = "app_widget_icon_48_checksum";
    // Application widget icon 72 URL
    public static final String APP_WIDGET_ICON_72_URL = "app_widget_icon_72_url";
    // Application widget icon 72 checksum
    public static final String APP_WIDGET_ICON_72_CHECKSUM = "app_widget_icon_72_checksum";
    // Application widget icon 96 URL
    public static final String APP_WIDGET_ICON_96_URL = "app_widget_icon_96_url";
    // Application widget icon 96 checksum
    public static final String APP_WIDGET_ICON_96_CHECKSUM = "app_widget_icon_96_checksum";
    // Application widget icon 144 URL
    public static final String APP_WIDGET_ICON_144_URL = "app_widget_icon_144_url";
    // Application widget icon 144 checksum
    public static final String APP_WIDGET_ICON_144_CHECKSUM = "app_widget_icon_144_checksum";
}
