/*
 * Copies each temp table into its original counterpart in one TableCopyTask, run through
 * runSqlTask so its result decides success or failure. It is the last sync sub-job, and earlier
 * jobs insert their own sub-jobs ahead of it, so every temp table is filled before this copy runs.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime;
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
import lt.telnolor.tv.common.sync.sql.query.TableCopyTask;

public class TableMappingJob extends SyncJob implements SqlTaskProvider {

    @Override
    public SqlTask getTask() {
        return buildScheduleMapping();
    }

    @Override
    public void onExecute() {
        runSqlTask(this);
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    /**
     * Starts with the schedule pair and chains seven more, eight pairs in all, each pairing a temp
     * source with its original target. A newly synced temp table needs its own pair here, or this
     * job will not copy it.
     */
    public TableCopyTask buildScheduleMapping() {
        return TableCopyTask.create(TempSchedule.class, OriginalSchedule.class)
                .addCopy(TempPlaylist.class, OriginalPlaylist.class)
                .addCopy(TempPlaylistItem.class, OriginalPlaylistItem.class)
                .addCopy(TempImage.class, OriginalImage.class)
                .addCopy(TempWorkTime.class, OriginalWorkTime.class)
                .addCopy(TempLink.class, OriginalLink.class)
                .addCopy(TempVideo.class, OriginalVideo.class)
                .addCopy(TempTimeSettings.class, OriginalTimeSettings.class);
    }
}
