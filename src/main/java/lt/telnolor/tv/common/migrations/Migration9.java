/*
 * Adds overlay image URL and checksum text columns to OriginalTimeSettings, the same pair
 * Migration10 adds to TempTimeSettings.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;

public class Migration9 extends AlterTableMigration<OriginalTimeSettings> {

    public Migration9() {
        super(OriginalTimeSettings.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(String.class, "app_overlay_image_url");
        addColumn(String.class, "app_overlay_image_checksum");
    }

}
