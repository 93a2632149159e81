/*
 * Finds image ids that playlist items use but that have no TempImage row yet, and queues one
 * ImageJob per id as sub-jobs. The job acts as its own SqlTaskProvider: it runs the DbFlow select
 * through runSqlQuery and reads the results itself. An empty result queues nothing and still
 * succeeds.
 */
package lt.telnolor.tv.common.sync.tasks;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempImage;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.QueryTask;

public class PlaylistImagesJob extends SyncJob implements SqlTaskProvider {

    /**
     * Starts empty, so getSubJobs never returns null, and an empty list makes onSuccess go
     * straight to the next job.
     */
    List<SyncJob> playlistImages = new ArrayList<>();

    @Override
    public SqlTask getTask() {
        return buildImageQuery();
    }

    @Override
    public void onExecute() {
        QueryTask<TempPlaylistItem> response = (QueryTask<TempPlaylistItem>) runSqlQuery(this);
        if (!response.isSucceeded()) {
            onFailure();
        } else {
            List<TempPlaylistItem> results = response.getResults();
            for (TempPlaylistItem item : results) {
                playlistImages.add(new ImageJob(item.getImageId()));
            }
            onSuccess();
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return playlistImages;
    }

    public QueryTask<TempPlaylistItem> buildImageQuery() {
        return new QueryTask<>(buildImageSelect());
    }

    // Image ids used by playlist items that are not stored as images yet
    ModelQueriable<TempPlaylistItem> buildImageSelect() {
        // The left join leaves I.id null where no image row matches, so that check keeps only
        // missing images. Requiring videoId and linkId to be 0 keeps items that carry an image
        // only. Example: items with imageId 5, 7 and 7, where image 5 is stored, yield one row for
        // 7, because distinct merges the repeats into a single ImageJob.
        return new Select("imageId").distinct().from(TempPlaylistItem.class).as("P").join(TempImage.class,
                Join.JoinType.LEFT).as("I").on(
                Condition.column(ColumnAlias.columnWithTable("P", "imageId")).eq(ColumnAlias.columnWithTable("I", "id")))
                .where(Condition.column(ColumnAlias.columnWithTable("I", "id")).isNull(),
                        Condition.column(ColumnAlias.columnWithTable("P", "videoId")).eq(0),
                        Condition.column(ColumnAlias.columnWithTable("P", "linkId")).eq(0));
    }
}
