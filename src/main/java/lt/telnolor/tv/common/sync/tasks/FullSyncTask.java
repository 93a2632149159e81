/*
 * Clears the temporary schedule, playlist, playlist-item, work-time, link and time-settings
 * tables, then copies the original image and video tables into their temporary counterparts, with
 * no API call. The SQL work is built as one CompositeTask and handed out through getTask, and
 * onExecute runs it by passing this provider to runSqlTask.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.models.dbmodels.TempImage;
import lt.telnolor.tv.common.models.dbmodels.TempLink;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylist;
import lt.telnolor.tv.common.models.dbmodels.TempPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.TempSchedule;
import lt.telnolor.tv.common.models.dbmodels.TempTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.TempVideo;
import lt.telnolor.tv.common.models.dbmodels.TempWorkTime;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.CompositeTask;
import lt.telnolor.tv.common.sync.sql.query.DeleteTablesTask;
import lt.telnolor.tv.common.sync.sql.query.TableCopyTask;

/**
 * Has no API step; onExecute only passes this task to runSqlTask.
 */
public class FullSyncTask extends SyncJob implements SqlTaskProvider {

    @Override
    public SqlTask getTask() {
        // Builds a new composite on each call, so separate getTask calls share no task state.
        return createTablesQuery();
    }

    @Override
    public void onExecute() {
        runSqlTask(this);
    }

    @Override
    public List<SyncJob> getSubJobs() {
        // Returns null rather than an empty list, because this job creates no follow-up jobs.
        return null;
    }

    public CompositeTask createTablesQuery() {
        // The delete group is the first part of the composite and the image and video copies the
        // second. The image and video temp tables are not in the delete list; they are filled by
        // the copy step instead.
        return new CompositeTask(

                new DeleteTablesTask(
                        TempSchedule.class,
                        TempPlaylist.class,
                        TempPlaylistItem.class,
                        TempWorkTime.class,
                        TempLink.class,
                        TempTimeSettings.class
                ),

                TableCopyTask.create(
                        OriginalImage.class, TempImage.class
                ).addCopy(
                        OriginalVideo.class, TempVideo.class
                )

        );

    }

}
