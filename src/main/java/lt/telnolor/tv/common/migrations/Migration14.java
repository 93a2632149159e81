/*
 * Runs at version 14, the key TvDatabase registers it under, and alters only the
 * OriginalTimeSettings table.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;

public class Migration14 extends AlterTableMigration<OriginalTimeSettings> {

    public Migration14() {
        super(OriginalTimeSettings.class);
    }

    /**
     * Adds the widget icon URL and checksum columns, for each icon size, to OriginalTimeSettings.
     * Migration15 mirrors this for TempTimeSettings.
     */
    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        // Four sizes times a URL and a checksum make eight String columns, stored as TEXT; rows
        // already in the table read null in each, as none has a default.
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
