/*
 * Reads the id of every stored TempPlaylist and queues one PlaylistItemsSyncTask per playlist as
 * sub-jobs; a failed query stops the chain.
 */
package lt.telnolor.tv.common.sync.tasks;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempPlaylist;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.QueryTask;

public class PlaylistsJob extends SyncJob implements SqlTaskProvider {

    /**
     * Unlike the other list jobs, this starts null and is set only on success; onFailure never
     * reads it.
     */
    List<SyncJob> playlists;

    @Override
    public SqlTask getTask() {
        return buildPlaylistQuery();
    }

    @Override
    public void onExecute() {
        QueryTask<TempPlaylist> query = (QueryTask<TempPlaylist>) runSqlQuery(this);
        if (query.isSucceeded()) {
            List<TempPlaylist> results = query.getResults();
            playlists = new ArrayList<>(results.size());
            for (TempPlaylist playlist : results) {
                playlists.add(new PlaylistItemsSyncTask(playlist.getId()));
            }
            onSuccess();
        } else {
            onFailure();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return playlists;
    }

    public QueryTask<TempPlaylist> buildPlaylistQuery() {
        // No filter: every TempPlaylist row gets an items sync, including the default playlist
        // that DefaultPlaylistJob saved earlier in the same chain.
        return new QueryTask<>(new Select("id").from(TempPlaylist.class));
    }
}
