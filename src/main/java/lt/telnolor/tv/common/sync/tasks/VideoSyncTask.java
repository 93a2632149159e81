/*
 * Fetches one video by id, saves it through a SaveTask, and on success queues a single
 * FileDownloadJob for the video's link and checksum. getTask reads the video field, so runSqlQuery
 * runs only after the API body has been stored.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempVideo;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.QueryTask;
import lt.telnolor.tv.common.sync.sql.query.SaveTask;

public class VideoSyncTask extends SyncJob implements SqlTaskProvider {

    final long videoId;

    TempVideo video;
    /**
     * Null until the save succeeds, so after any failure getSubJobs returns null.
     */
    List<SyncJob>subTasks;

    public VideoSyncTask(long videoId) {
        this.videoId = videoId;
    }

    @Override
    public SqlTask getTask() {
        return createVideoQuery();
    }

    @Override
    public void onExecute() {
        ApiTask<TempVideo> response = runApiTask(fetchVideo());
        if(!response.isSuccessful()) {
            onFailure();
            return;
        }

        video = response.getBody();
        SqlTask result = runSqlQuery(this);

        if(!result.isSucceeded()) {
            onFailure();
            return;
        }

        subTasks = new ArrayList<>();
        // Every saved video queues a download, because no local cache state is checked here.
        subTasks.add(
                new FileDownloadJob(video.getChecksum(), video.getLink())
        );

        onSuccess();
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return subTasks;
    }

    public ApiTask<TempVideo> fetchVideo() {
        return new ApiTask<>(getApi().getVideo(videoId));
    }

    public SaveTask createVideoQuery() {
        return new SaveTask(video);
    }


}
