/*
 * Stand-in for DBFlow (not served by any registry): adds columns to a table during an upgrade.
 */
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Columns named in onPreMigrate are added by migrate: a String as TEXT, a Float or Double as REAL,
 * any other type (Integer, Long, Boolean) as INTEGER.
 */
public class AlterTableMigration<T extends Model> extends BaseMigration {

    private final Class<T> table;
    private final List<String> columns = new ArrayList<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> addColumn(Class<?> type, String columnName) {
        // A byte[] column gets INTEGER here, while DBFlow gives byte arrays the BLOB type.
        String sqlType = type == String.class ? "TEXT"
                : type == Float.class || type == Double.class ? "REAL" : "INTEGER";
        columns.add("`" + columnName + "` " + sqlType);
        return this;
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        for (String column : columns) {
            database.execSQL("ALTER TABLE `" + tableName + "` ADD COLUMN " + column);
        }
    }

    @Override
    public void onPostMigrate() {
        columns.clear();
    }
}
