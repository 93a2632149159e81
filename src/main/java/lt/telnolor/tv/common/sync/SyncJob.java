/*
 * Base class for one step in SyncManager's job chain. attach stores the manager and runs onExecute
 * at once, on the same thread. The job must end by calling onSuccess or onFailure. onSuccess puts
 * the job's sub-jobs at the queue head and starts the next job. onFailure only empties the queue,
 * so the chain stops without the listener's onFinished. The run helpers pass work to the manager
 * and turn the task result into one of those two calls.
 */
package lt.telnolor.tv.common.sync;

import java.util.List;

import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.api.TVApi;
import lt.telnolor.tv.common.sync.sql.SqlTask;

public abstract class SyncJob {

    protected SyncManager manager;

    public abstract void onExecute();

    // Jobs queued right after this one when it succeeds.
    public abstract List<SyncJob> getSubJobs();

    public final void attach(SyncManager manager) {
        this.manager = manager;
        onExecute();
    }

    public void onFailure() {
        manager.clearQueue();
    }

    public void onSuccess() {
        if (getSubJobs() != null && getSubJobs().size() > 0) {
            manager.insertJobs(getSubJobs());
        }
        manager.runNextJob();
    }

    public void runFileTask(FileTaskProvider provider) {
        if (manager.runFileJob(provider).isCompleted()) {
            onSuccess();
        } else {
            onFailure();
        }
    }

    @SuppressWarnings("unchecked")
    public void runSqlTask(SqlTaskProvider provider) {
        if (manager.runSqlJob(provider).isSucceeded()) {
            onSuccess();
        } else {
            onFailure();
        }
    }

    /**
     * Returns the task whether it succeeded or not, so the caller must check isSucceeded itself
     * before reading results.
     */
    public <T extends SqlTask> T runSqlQuery(SqlTaskProvider<T> provider) {
        return (T) manager.runSqlJob(provider);
    }

    public TVApi getApi() {
        return manager.apiClient.getApi();
    }

    public final ApiTask runApiTask(ApiTask task) {
        return manager.runApiJob(task);
    }

}
