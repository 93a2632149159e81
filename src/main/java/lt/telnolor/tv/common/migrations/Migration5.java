/*
 * Fills the isCached, checksum and zipLink columns of every OriginalLink row with fixed
 * placeholder values.
 */
package lt.telnolor.tv.common.migrations;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalLink;

public class Migration5 extends BaseMigration {
    @Override
    public void migrate(SQLiteDatabase database) {
        ContentValues cv = new ContentValues();
        cv.put("isCached", false);
        cv.put("checksum", "0");
        cv.put("zipLink", "no-link");
        // The null where clause overwrites every row, including rows that already hold real
        // values.
        database.update(OriginalLink.class.getSimpleName(), cv,  null, null);
    }
}
