/*
 * Finds video ids that playlist items use but that have no TempVideo row yet, and queues one
 * VideoSyncTask per id as sub-jobs. The job serves as its own SqlTaskProvider: it runs the select
 * through runSqlQuery and builds the jobs from the returned items. An empty result queues nothing
 * and the chain just continues.
 */
package lt.telnolor.tv.common.sync.tasks;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.TempVideo;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.QueryTask;

public class PlaylistVideosJob extends SyncJob implements SqlTaskProvider {

    /**
     * Starts as an empty list, so getSubJobs never returns null and no sub-jobs are inserted when
     * nothing is missing.
     */
    List<SyncJob> playlistVideos = new ArrayList<>();

    @Override
    public SqlTask getTask() {
        return buildVideoQuery();
    }

    @Override
    public void onExecute() {
        QueryTask<TempPlaylistItem> response = (QueryTask<TempPlaylistItem>) runSqlQuery(this);
        if (!response.isSucceeded()) {
            onFailure();
        } else {
            List<TempPlaylistItem> results = response.getResults();
            for (TempPlaylistItem item : results) {
                playlistVideos.add(new VideoSyncTask(item.getVideoId()));
            }
            onSuccess();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return playlistVideos;
    }

    public QueryTask<TempPlaylistItem> buildVideoQuery() {
        return new QueryTask<>(buildVideoSelect());
    }

    // Video ids used by playlist items that are not stored as videos yet
    ModelQueriable<TempPlaylistItem> buildVideoSelect() {
        // The left join yields a null V.id for every item whose video has no stored row, and the
        // where clause keeps only those. Items must also have imageId and linkId 0, so they carry
        // a video only. Example: videoIds 2, 4 and 4 with video 2 stored give one row for 4, since
        // distinct removes the duplicate.
        return new Select("videoId").distinct().from(TempPlaylistItem.class).as("P").join(TempVideo.class,
                Join.JoinType.LEFT).as("V").on(
                Condition.column(ColumnAlias.columnWithTable("P", "videoId")).eq(ColumnAlias.columnWithTable("V", "id")))
                .where(Condition.column(ColumnAlias.columnWithTable("V", "id")).isNull(),
                        Condition.column(ColumnAlias.columnWithTable("P", "imageId")).eq(0),
                        Condition.column(ColumnAlias.columnWithTable("P", "linkId")).eq(0));
    }
}
