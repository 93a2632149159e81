/*
 * Finds link ids that playlist items use but that have no TempLink row yet, and queues one
 * LinkSyncTask per id as sub-jobs. The query runs through runSqlQuery with the job as its own
 * SqlTaskProvider, and the job reads the results itself. No missing links means no sub-jobs, but
 * the job still succeeds.
 */
package lt.telnolor.tv.common.sync.tasks;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempLink;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.QueryTask;

public class PlaylistLinksJob extends SyncJob implements SqlTaskProvider {

    /**
     * Initialised empty so getSubJobs never returns null; onSuccess then skips insertJobs and
     * moves to the next job.
     */
    List<SyncJob> playlistLinks = new ArrayList<>();

    @Override
    public SqlTask getTask() {
        return buildLinkQuery();
    }

    @Override
    public void onExecute() {
        QueryTask<TempPlaylistItem> query = (QueryTask<TempPlaylistItem>) runSqlQuery(this);
        if (!query.isSucceeded()) {
            onFailure();
        } else {
            List<TempPlaylistItem> results = query.getResults();
            for (TempPlaylistItem item : results) {
                playlistLinks.add(new LinkSyncTask(item.getLinkId()));
            }
            onSuccess();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return playlistLinks;
    }

    public QueryTask<TempPlaylistItem> buildLinkQuery() {
        return new QueryTask<>(buildLinkSelect());
    }

    // Link ids used by playlist items that are not stored as links yet
    ModelQueriable<TempPlaylistItem> buildLinkSelect() {
        // Left join on P.linkId = L.id, keeping rows where L.id is null, which are links not
        // stored yet. videoId and imageId must be 0, so only link-only items count. Example: items
        // with linkId 3, 3 and 8, where link 8 is stored, give a single row with linkId 3, because
        // distinct merges duplicates.
        return new Select("linkId").distinct().from(TempPlaylistItem.class).as("P").join(TempLink.class,
                Join.JoinType.LEFT).as("L").on(
                Condition.column(ColumnAlias.columnWithTable("P", "linkId")).eq(ColumnAlias.columnWithTable("L", "id")))
                .where(Condition.column(ColumnAlias.columnWithTable("L", "id")).isNull(),
                        Condition.column(ColumnAlias.columnWithTable("P", "videoId")).eq(0),
                        Condition.column(ColumnAlias.columnWithTable("P", "imageId")).eq(0));
    }
}
