/*
 * Adds integer width and height columns to the TempVideo table, matching the pair Migration1 adds
 * to OriginalVideo.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.TempVideo;

public class Migration2 extends AlterTableMigration<TempVideo> {

    public Migration2() {
        super(TempVideo.class);
    }

    @Override
    public void onPreMigrate() {
        addColumn(Integer.class, "width");
        addColumn(Integer.class, "height");
    }
}
