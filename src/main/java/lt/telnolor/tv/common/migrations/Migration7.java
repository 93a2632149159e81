/*
 * Adds text columns for the minimum and maximum default brightness to the TempTimeSettings table.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings;

public class Migration7 extends AlterTableMigration<TempTimeSettings> {

    public Migration7() {
        super(TempTimeSettings.class);
    }

    /**
     * The superclass step runs first; Migration8 adds the same two columns to
     * OriginalTimeSettings.
     */
    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(String.class, "default_brightness_min");
        addColumn(String.class, "default_brightness_max");
    }
}
