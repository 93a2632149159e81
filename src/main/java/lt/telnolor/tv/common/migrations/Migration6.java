/*
 * Inserts one OriginalTimeSettings row with id 1 that holds the default sync and cleaner
 * intervals.
 */
package lt.telnolor.tv.common.migrations;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;

public class Migration6 extends BaseMigration {
    @Override
    public void migrate(SQLiteDatabase database) {
        ContentValues cv = new ContentValues();
        cv.put("id", 1);
        // The data sync interval is stored as 120, computed as 2 * 60; the cleaner interval
        // column's name gives its unit as hours, so 24 means one day.
        cv.put("app_sync_data_interval", 2 * 60);
        cv.put("app_sync_parameters_interval", 2);
        cv.put("app_sync_screenshot_interval", 2);
        cv.put("app_file_cleaner_interval_hour", 24);
        database.insert(OriginalTimeSettings.class.getSimpleName(), null, cv);
    }
}
