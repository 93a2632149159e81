/*
 * Adds integer width and height columns to the OriginalVideo table; DBFlow issues the ALTER TABLE
 * statements queued in onPreMigrate.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;

public class Migration1 extends AlterTableMigration<OriginalVideo> {

    public Migration1() {
        super(OriginalVideo.class);
    }

    @Override
    public void onPreMigrate() {
        addColumn(Integer.class, "width");
        addColumn(Integer.class, "height");
    }

}
