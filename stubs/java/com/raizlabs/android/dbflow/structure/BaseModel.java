/*
 * Stand-in for DBFlow (not served by any registry): a table row that saves itself through its
 * ModelAdapter.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class BaseModel implements Model {

    /**
     * Updates the row that the adapter's primary-key where finds, else inserts one through the
     * adapter's insert statement.
     */
    @SuppressWarnings("unchecked")
    public void save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        SQLiteDatabase database = FlowManager.getDatabaseForTable(getClass()).getWritableDatabase();
        if (adapter.exists(this)) {
            ContentValues values = new ContentValues();
            adapter.bindToContentValues(values, this);
            ConditionQueryBuilder where = adapter.getPrimaryModelWhere(this);
            List<String> args = new ArrayList<>();
            String clause = where.getQuery(args);
            database.update(adapter.getTableName(), values, clause, args.toArray(new String[0]));
        } else {
            SQLiteStatement statement = database.compileStatement(adapter.getInsertStatementQuery());
            try {
                adapter.bindToStatement(statement, this);
                // The row id that executeInsert returns is dropped, so an autoincrement key stays
                // unset on the model; DBFlow writes that id back onto it.
                statement.executeInsert();
            } finally {
                statement.close();
            }
        }
    }
}
