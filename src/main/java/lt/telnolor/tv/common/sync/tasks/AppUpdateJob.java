/*
 * Downloads the app package named by an AppVersion into public Downloads storage, then stores its
 * version and absolute path in the account data. The job acts as its own FileTaskProvider, handing
 * the download task built in the constructor to SyncManager.runFileJob. A file that already exists
 * under the parsed name is reused without downloading. On a failed download the stored version is
 * reset to "0", the link to empty, and the chain stops.
 */
package lt.telnolor.tv.common.sync.tasks;

import android.os.Environment;

import java.io.File;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.AppVersion;
import lt.telnolor.tv.common.sync.FileTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.file.FileTask;
import lt.telnolor.tv.common.sync.file.download.FileDownloadTask;

public class AppUpdateJob extends SyncJob implements FileTaskProvider {

    FileDownloadTask downloadTask;

    private final AppVersion appVersion;

    /**
     * Returns the same task object on every call, which is why onExecute can read
     * downloadTask.isCompleted after runFileJob.
     */
    @Override
    public FileTask getTask() {
        return getDownloadTask();
    }

    public AppUpdateJob(AppVersion appVersion) {
        this.downloadTask = new FileDownloadTask(appVersion.getChecksum(), appVersion.getLink());
        this.appVersion = appVersion;
    }

    @Override
    public void onExecute() {
        // The file name parsed from the link decides whether a local copy already exists.
        String filePath = manager.getFileSource().parseFileName(appVersion.getLink());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filePath);
        if (!file.exists()) {
            manager.runFileJob(this);
            if (downloadTask.isCompleted()) {
                saveInstalledApp(file);
                onSuccess();
            } else {
                manager.getAccountDataManager().putUpdateAppVersion("0");
                manager.getAccountDataManager().putAppLink("");
                onFailure();
            }
        } else {
            saveInstalledApp(file);
            onSuccess();
        }
    }

    public void saveInstalledApp(File app) {
        manager.getAccountDataManager().putUpdateAppVersion(appVersion.getVersion());
        manager.getAccountDataManager().putAppLink(app.getAbsolutePath());
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    public FileDownloadTask getDownloadTask() {
        return downloadTask;
    }
}
