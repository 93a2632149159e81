/*
 * Adds text columns for an overlay image URL and its checksum to the TempTimeSettings table.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings;

public class Migration10 extends AlterTableMigration<TempTimeSettings> {

    public Migration10() {
        super(TempTimeSettings.class);
    }

    /**
     * The superclass step runs before the two columns are queued for ALTER TABLE.
     */
    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(String.class, "app_overlay_image_url");
        addColumn(String.class, "app_overlay_image_checksum");
    }
}
