/*
 * Sets allDay to true on every row of both the OriginalPlaylistItem and TempPlaylistItem tables.
 */
package lt.telnolor.tv.common.migrations;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;

public class Migration13 extends BaseMigration {
    @Override
    public void migrate(SQLiteDatabase database) {
        ContentValues cv = new ContentValues();
        cv.put("allDay", true);
        // Table names come from the model classes' simple names, and the null where clause makes
        // each update cover every row; the allDay column must already exist in both tables.
        database.update(OriginalPlaylistItem.class.getSimpleName(), cv,  null, null);
        database.update(TempPlaylistItem.class.getSimpleName(), cv,  null, null);
    }
}
