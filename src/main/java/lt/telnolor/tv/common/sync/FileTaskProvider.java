/*
 * Supplies the file task that SyncManager.runFileJob downloads for a job.
 */
package lt.telnolor.tv.common.sync;

import lt.telnolor.tv.common.sync.file.FileTask;

public interface FileTaskProvider<T extends FileTask> {

    T getTask();
}
