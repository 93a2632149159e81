/*
 * Adds the same scheduling columns to TempPlaylistItem: text start and end dates, text start and
 * end times, and an allDay boolean.
 */
package lt.telnolor.tv.common.migrations;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;

public class Migration12 extends AlterTableMigration<TempPlaylistItem> {

    public Migration12() {
        super(TempPlaylistItem.class);
    }

    /**
     * The five columns have no default here; Migration13 sets allDay to true on every row of this
     * table as well.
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
