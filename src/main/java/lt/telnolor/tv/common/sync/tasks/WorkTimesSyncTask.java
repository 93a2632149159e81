/*
 * onExecute stores the API body in workTimes and then calls runSqlTask, which takes the save from
 * getTask. createSaveQuery reads workTimes when it is called, so the assignment must come before
 * runSqlTask. A failed fetch skips the SQL step.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempWorkTime;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.SaveAllTask;

/**
 * Fetches all work times and saves them through one SaveAllTask, with this task passed to runSqlTask.
 */
public class WorkTimesSyncTask extends SyncJob implements SqlTaskProvider {

    /**
     * Replaced, not appended, on each successful fetch.
     */
    private List<TempWorkTime> workTimes;

    @Override
    public SqlTask getTask() {
        return createSaveQuery();
    }

    @Override
    public void onExecute() {

        ApiTask<List<TempWorkTime>> response = runApiTask(fetchWorkTimes());
        if(!response.isSuccessful()) {
            onFailure();
            return;
        }

        workTimes = response.getBody();
        runSqlTask(this);
    }

    @Override
    public List<SyncJob> getSubJobs() {
        // No follow-up jobs; returns null.
        return null;
    }

    public ApiTask<List<TempWorkTime>> fetchWorkTimes() {
        return new ApiTask<>(getApi().getWorktimes());
    }

    public SaveAllTask createSaveQuery() {
        return new SaveAllTask(workTimes);
    }

}
