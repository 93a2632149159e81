/*
 * Database model for app-wide settings read through Gson's @Expose fields: sync and file-cleaner
 * intervals, a default brightness range, and a URL plus checksum for each of four widget icon
 * sizes. Every setting has a getter, but only the four icon URLs have setters. The other values
 * change only through reflective filling such as Gson or through code in this package, since the
 * fields are package-private.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class BaseTimeSettings extends BaseModel {
    /**
     * id has no accessor in this class.
     */
    @Expose
    long id;

    /**
     * Interval values are returned as stored, with no unit conversion or lower bound, so a 0
     * passes through unchanged.
     */
    @Expose
    int app_sync_data_interval;

    @Expose
    int app_sync_parameters_interval;

    @Expose
    int app_sync_screenshot_interval;

    @Expose
    int app_file_cleaner_interval_hour;

    /**
     * Min and max are independent ints, and nothing here ensures min is not above max.
     */
    @Expose
    int default_brightness_min;

    @Expose
    int default_brightness_max;

    /**
     * Each icon size pairs a URL with a checksum, and replacing the URL through its setter leaves
     * the old checksum in place.
     */
    @Expose
    String app_widget_icon_48_url;

    @Expose
    String app_widget_icon_48_checksum;

    @Expose
    String app_widget_icon_72_url;

    @Expose
    String app_widget_icon_72_checksum;

    @Expose
    String app_widget_icon_96_url;

    @Expose
    String app_widget_icon_96_checksum;

    @Expose
    String app_widget_icon_144_url;

    @Expose
    String app_widget_icon_144_checksum;

    public int getApp_sync_data_interval() {
        return app_sync_data_interval;
    }

    public int getApp_sync_parameters_interval() {
        return app_sync_parameters_interval;
    }

    public int getApp_sync_screenshot_interval() {
        return app_sync_screenshot_interval;
    }

    public int getApp_file_cleaner_interval_hour() {
        return app_file_cleaner_interval_hour;
    }

    public int getDefault_brightness_min() {
        return default_brightness_min;
    }

    public int getDefault_brightness_max() {
        return default_brightness_max;
    }

    public String getApp_widget_icon_48_url() {
        return app_widget_icon_48_url;
    }

    public String getApp_widget_icon_48_checksum() {
        return app_widget_icon_48_checksum;
    }

    public String getApp_widget_icon_72_url() {
        return app_widget_icon_72_url;
    }

    public String getApp_widget_icon_72_checksum() {
        return app_widget_icon_72_checksum;
    }

    public String getApp_widget_icon_96_url() {
        return app_widget_icon_96_url;
    }

    public String getApp_widget_icon_96_checksum() {
        return app_widget_icon_96_checksum;
    }

    public String getApp_widget_icon_144_url() {
        return app_widget_icon_144_url;
    }

    public String getApp_widget_icon_144_checksum() {
        return app_widget_icon_144_checksum;
    }

    /**
     * Only the URL side of each icon pair is writable from outside the package.
     */
    public void setApp_widget_icon_48_url(String app_widget_icon_48_url) {
        this.app_widget_icon_48_url = app_widget_icon_48_url;
    }

    public void setApp_widget_icon_72_url(String app_widget_icon_72_url) {
        this.app_widget_icon_72_url = app_widget_icon_72_url;
    }

    public void setApp_widget_icon_96_url(String app_widget_icon_96_url) {
        this.app_widget_icon_96_url = app_widget_icon_96_url;
    }

    public void setApp_widget_icon_144_url(String app_widget_icon_144_url) {
        this.app_widget_icon_144_url = app_widget_icon_144_url;
    }
}
