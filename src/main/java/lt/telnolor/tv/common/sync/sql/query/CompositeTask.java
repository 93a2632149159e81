/*
 * Runs several transaction tasks in the given order inside the single transaction opened for the
 * composite, so a failure in any of them rolls all of them back.
 */
package lt.telnolor.tv.common.sync.sql.query;

import android.database.sqlite.SQLiteDatabase;

import lt.telnolor.tv.common.sync.sql.TransactionSqlTask;

public class CompositeTask extends TransactionSqlTask<Boolean> {

    private final TransactionSqlTask[] tasks;

    public CompositeTask(TransactionSqlTask... tasks) {
        super();
        this.tasks = tasks;
    }

    @Override
    public void run(SQLiteDatabase database) {
        // Calls run, not execute, so the inner tasks' own succeeded flags are never set.
        for (TransactionSqlTask task : tasks) {
            task.run(database);
        }
    }

}
