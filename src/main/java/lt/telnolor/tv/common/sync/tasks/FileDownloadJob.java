/*
 * Downloads one file by checksum and link; ImageJob queues it as a sub-job. A new FileDownloadTask
 * is built on each getTask call, and runFileTask maps its isCompleted to success or failure, so a
 * failed download stops the whole chain.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.util.List;

import lt.telnolor.tv.common.sync.FileTaskProvider;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.file.FileTask;
import lt.telnolor.tv.common.sync.file.download.FileDownloadTask;

public class FileDownloadJob extends SyncJob implements FileTaskProvider {

    String checksum;
    String link;

    @Override
    public FileTask getTask() {
        return buildDownloadTask();
    }

    public FileDownloadJob(String checksum, String link) {
        this.checksum = checksum;
        this.link = link;
    }

    @Override
    public void onExecute() {
        runFileTask(this);
    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }

    public FileDownloadTask buildDownloadTask() {
        return new FileDownloadTask(checksum, link);
    }
}
