/*
 * Runs at version 15, the key TvDatabase gives it, and alters only TempTimeSettings, one table per
 * migration.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings;

public class Migration15 extends AlterTableMigration<TempTimeSettings> {

    public Migration15() {
        super(TempTimeSettings.class);
    }

    /**
     * Adds the widget icon URL and checksum columns, for each icon size, to TempTimeSettings, the
     * same columns Migration14 adds to OriginalTimeSettings.
     */
    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Each String column is TEXT in SQLite, and rows already present read null in it since no
        // default is given; a device upgrading from 13 runs Migration14 and then this.
        addColumn(String.class, "app_widget_icon_48_url");
        addColumn(String.class, "app_widget_icon_48_checksum");
        addColumn(String.class, "app_widget_icon_72_url");
        addColumn(String.class, "app_widget_icon_72_checksum");
        addColumn(String.class, "app_widget_icon_96_url");
        addColumn(String.class, "app_widget_icon_96_checksum");
        addColumn(String.class, "app_widget_icon_144_url");
        addColumn(String.class, "app_widget_icon_144_checksum");
    }
}
