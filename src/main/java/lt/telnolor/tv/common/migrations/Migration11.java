/*
 * Adds scheduling columns to OriginalPlaylistItem: start and end dates and times as text, plus an
 * allDay boolean.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;

public class Migration11 extends AlterTableMigration<OriginalPlaylistItem> {

    public Migration11() {
        super(OriginalPlaylistItem.class);
    }

    /**
     * No default value is passed for any column here; Migration13 writes allDay = true into every
     * row of this table.
     */
    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
        addColumn(String.class, "startDate");
        addColumn(String.class, "endDate");
        addColumn(String.class, "startTime");
        addColumn(String.class, "endTime");
        addColumn(Boolean.class, "allDay");
    }
}
