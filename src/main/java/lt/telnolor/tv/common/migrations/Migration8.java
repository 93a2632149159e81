/*
 * Adds text columns for the default brightness minimum and maximum to the OriginalTimeSettings
 * table.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;

public class Migration8 extends AlterTableMigration<OriginalTimeSettings> {

    public Migration8() {
        super(OriginalTimeSettings.class);
    }

    /**
     * The superclass step runs first, then both columns are queued for ALTER TABLE; Migration7
     * mirrors them on TempTimeSettings.
     */
    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(String.class, "default_brightness_min");
        addColumn(String.class, "default_brightness_max");
    }
}
