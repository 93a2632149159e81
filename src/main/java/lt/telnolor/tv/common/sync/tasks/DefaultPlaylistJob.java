/*
 * Fetches the default playlist from the API, marks it as default and saves it through a SaveTask,
 * acting as its own SqlTaskProvider. A null body counts as success with nothing saved.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempPlaylist;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.SaveTask;

public class DefaultPlaylistJob extends SyncJob implements SqlTaskProvider {

    TempPlaylist defaultPlaylist;

    @Override
    public SqlTask getTask() {
        return buildSqlQuery();
    }

    @Override
    public void onExecute() {
        ApiTask<TempPlaylist> response = runApiTask(buildDefaultPlaylistRequest());
        if (!response.isSuccessful()) {
            onFailure();
        } else {
            // Must be set before runSqlTask, since getTask builds the SaveTask from this field.
            defaultPlaylist = response.getBody();
            if (defaultPlaylist == null) {
                onSuccess();
            } else {
                defaultPlaylist.setIsDefault(true);
                // runSqlTask turns the save result into onSuccess or onFailure.
                runSqlTask(this);
            }
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    public SaveTask buildSqlQuery() {
        return new SaveTask(defaultPlaylist);
    }

    public ApiTask<TempPlaylist> buildDefaultPlaylistRequest() {
        return new ApiTask<>(getApi().getDefaultPlaylist());
    }
}
