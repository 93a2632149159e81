/*
 * Downloads the items of one playlist and stores them all through a single SaveAllTask. onExecute
 * adds the API body to items before calling runSqlTask, which gets the save from getTask. No
 * follow-up jobs are produced.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.SaveAllTask;

public class PlaylistItemsSyncTask extends SyncJob implements SqlTaskProvider<SqlTask> {

    private ArrayList<TempPlaylistItem> items = new ArrayList<>();
    private final long playlistId;

    public PlaylistItemsSyncTask(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public void onExecute() {
        ApiTask<List<TempPlaylistItem>> response = runApiTask(fetchPlaylistItems());
        if(response.isSuccessful()) {
            // Items are appended, not replaced, so running the same instance again also keeps the
            // earlier items.
            items.addAll(response.getBody());
            runSqlTask(this);
        } else {
            // On a failed fetch nothing is saved and the SQL step is skipped.
            onFailure();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    @Override
    public SqlTask getTask() {
        return new SaveAllTask(items);
    }

    public ApiTask<List<TempPlaylistItem>>fetchPlaylistItems() {
        return new ApiTask<>(getApi().getPlaylistItemsV2(playlistId));
    }

}
