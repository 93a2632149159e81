/*
 * Fetches one image record by id, saves it with a SaveTask, then queues a FileDownloadJob for the
 * image file as its only sub-job. A failed request or a failed save stops the chain.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.TempImage;
import lt.telnolor.tv.common.sync.SqlTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.api.ApiTask;
import lt.telnolor.tv.common.sync.sql.SqlTask;
import lt.telnolor.tv.common.sync.sql.query.SaveTask;

public class ImageJob extends SyncJob implements SqlTaskProvider {

    final long imageId;
    TempImage image;
    /**
     * Stays null until both steps succeed; onSuccess reads it only after it has been filled.
     */
    List<SyncJob> subJobs;

    @Override
    public SqlTask getTask() {
        return buildImageTask();
    }

    public ImageJob(long imageId) {
        this.imageId = imageId;
    }

    @Override
    public void onExecute() {
        ApiTask<TempImage> imageTask = runApiTask(buildImageRequest());
        if (!imageTask.isSuccessful()) {
            onFailure();
        } else {
            image = imageTask.getBody();
            // Uses runSqlQuery rather than runSqlTask, so a successful save can queue the download
            // before onSuccess is called.
            SqlTask queryTask = runSqlQuery(this);
            if (!queryTask.isSucceeded()) {
                onFailure();
            } else {
                subJobs = new ArrayList<>();
                subJobs.add(new FileDownloadJob(image.getChecksum(), image.getLink()));
                onSuccess();
            }
        }
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return subJobs;
    }

    public ApiTask<TempImage> buildImageRequest() {
        return new ApiTask<>(getApi().getImage(imageId));
    }

    public SaveTask buildImageTask() {
        return new SaveTask(image);
    }
}
