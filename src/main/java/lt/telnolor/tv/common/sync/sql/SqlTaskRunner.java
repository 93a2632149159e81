/*
 * Picks how a task runs by its subtype: transaction tasks get a writable handle to the database
 * named tv, and executable tasks run directly.
 */
package lt.telnolor.tv.common.sync.sql;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;

public class SqlTaskRunner {

    public SQLiteDatabase openDatabase() {
        return FlowManager.getDatabase("tv").getWritableDatabase();
    }

    public void execute(SqlTask task) throws SqlTaskException {
        // A task of neither subtype is skipped without error, so its isSucceeded stays false.
        if (task instanceof TransactionSqlTask) {
            ((TransactionSqlTask)task).execute(openDatabase());
        } else if (task instanceof ExecutableSqlTask) {
            ((ExecutableSqlTask)task).execute();
        }
    }
}
