/*
 * Adds isCached, checksum and zipLink columns to the OriginalLink table; Migration5 fills every
 * row of this table with placeholder values for them.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalLink;

public class Migration4 extends AlterTableMigration<OriginalLink> {

    public Migration4() {
        super(OriginalLink.class);
    }

    @Override
    public void onPreMigrate() {
        addColumn(Boolean.class, "isCached");
        addColumn(String.class, "checksum");
        addColumn(String.class, "zipLink");
    }

}
