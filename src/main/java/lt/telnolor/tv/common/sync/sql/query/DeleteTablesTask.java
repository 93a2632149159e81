/*
 * Empties each given table, named by the model class's simple name, in one transaction, so either
 * all of the tables are cleared or none are.
 */
package lt.telnolor.tv.common.sync.sql.query;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.BaseModel;

import lt.telnolor.tv.common.sync.sql.TransactionSqlTask;

public class DeleteTablesTask extends TransactionSqlTask<Boolean> {
    private Class<? extends BaseModel>[] tables;

    public DeleteTablesTask(Class<? extends BaseModel>... tables) {
        this.tables = tables;
    }

    @Override
    public void run(SQLiteDatabase database) {
        // An empty argument list runs no statements and still counts as succeeded.
        for (Class<? extends BaseModel> table : tables) {
            database.execSQL("delete from " + table.getSimpleName());
        }
    }

}
