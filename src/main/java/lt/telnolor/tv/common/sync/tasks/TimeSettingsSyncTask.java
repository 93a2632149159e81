/*
 * Fetches the time settings record and queues a FileDownloadJob for each widget icon size (48, 72,
 * 96, 144) whose URL is present. It then saves the record through the SaveTask that runSqlTask
 * gets from getTask. getTask reads the timeSettings field, so that field must be assigned from the
 * API body before runSqlTask.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.SaveTask;

public class TimeSettingsSyncTask extends SyncJob implements SqlTaskProvider<SqlTask> {

    TempTimeSettings timeSettings;
    /**
     * Null until a fetch succeeds, so after a failed fetch getSubJobs returns null.
     */
    List<SyncJob> subTasks;

    @Override
    public void onExecute() {
        ApiTask<TempTimeSettings> response = runApiTask(fetchTimeSettings());

        if (!response.isSuccessful()) {
            onFailure();
            return;
        }

        timeSettings = response.getBody();
        // A fresh list is made on every successful fetch, so getSubJobs returns an empty list,
        // not null, when no icon URL is set.
        subTasks = new ArrayList<>();
        // Each size is included based on its URL alone, and its checksum is passed to the job as
        // it is. Example: if only the 48 and 144 URLs are set, the list holds two jobs, 48 first.
        if (timeSettings.getApp_widget_icon_48_url() != null) {
            subTasks.add(new FileDownloadJob(
                    timeSettings.getApp_widget_icon_48_checksum(),
                    timeSettings.getApp_widget_icon_48_url()
            ));
        }

        if (timeSettings.getApp_widget_icon_72_url() != null) {
            subTasks.add(new FileDownloadJob(
                    timeSettings.getApp_widget_icon_72_checksum(),
                    timeSettings.getApp_widget_icon_72_url()
            ));
        }

        if (timeSettings.getApp_widget_icon_96_url() != null) {
            subTasks.add(new FileDownloadJob(
                    timeSettings.getApp_widget_icon_96_checksum(),
                    timeSettings.getApp_widget_icon_96_url()
            ));
        }

        if (timeSettings.getApp_widget_icon_144_url() != null) {
            subTasks.add(new FileDownloadJob(
                    timeSettings.getApp_widget_icon_144_checksum(),
                    timeSettings.getApp_widget_icon_144_url()
            ));
        }

        // The record is saved after the icon jobs are queued; the save does not wait for those
        // downloads.
        runSqlTask(this);
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return subTasks;
    }

    public ApiTask<TempTimeSettings> fetchTimeSettings() {
        return new ApiTask<>(getApi().getTimeSettings());
    }

    @Override
    public SqlTask getTask() {
        return new SaveTask(timeSettings);
    }
}
