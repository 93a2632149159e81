/*
 * Supplies the SQL task that SyncManager.runSqlJob executes for a job.
 */
package lt.telnolor.tv.common.sync;

import lt.telnolor.tv.common.sync.sql.SqlTask;

public interface SqlTaskProvider<T extends SqlTask> {

    T getTask();
}
