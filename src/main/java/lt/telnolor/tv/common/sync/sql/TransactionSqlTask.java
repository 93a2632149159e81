/*
 * Runs a task's work inside one database transaction. succeeded is set only after run returns, and
 * endTransaction in finally commits when setTransactionSuccessful was reached and rolls back
 * otherwise.
 */
package lt.telnolor.tv.common.sync.sql;

import android.database.sqlite.SQLiteDatabase;

public abstract class TransactionSqlTask<Result> extends SqlTask<Result> {

    abstract public void run(SQLiteDatabase database);

    void execute(SQLiteDatabase database) throws SqlTaskException {
        database.beginTransaction();
        try {
            run(database);
            database.setTransactionSuccessful();
            succeeded = true;
        } catch (Exception e) {
            throw new SqlTaskException(e);
        } finally {
            database.endTransaction();
        }
    }

}
