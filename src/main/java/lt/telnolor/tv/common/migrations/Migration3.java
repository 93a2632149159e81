/*
 * Adds a boolean isCached flag plus text checksum and zipLink columns to the TempLink table, the
 * same three columns Migration4 adds to OriginalLink.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.TempLink;

public class Migration3 extends AlterTableMigration<TempLink> {

    public Migration3() {
        super(TempLink.class);
    }

    @Override
    public void onPreMigrate() {
        addColumn(Boolean.class, "isCached");
        addColumn(String.class, "checksum");
        addColumn(String.class, "zipLink");
    }
}
