/*
 * Unpacks a link's downloaded zip into the cache directory from the manager's file source config.
 * The zip is found under the storage directory using the file name parsed from the link's zip URL,
 * and the same name is passed to the extractor. A missing file or any exception during extraction
 * reports failure.
 */
package lt.telnolor.tv.common.sync.tasks;

import java.io.File;
import java.util.List;

import lt.telnolor.tv.common.cache.CacheDirectory;
import lt.telnolor.tv.common.cache.ZipExtractor;
import lt.telnolor.tv.common.models.dbmodels.TempLink;
import lt.telnolor.tv.common.sync.SyncJob;
import lt.telnolor.tv.common.sync.file.FileStorage;

import timber.log.Timber;

public class ZipExtractTask extends SyncJob {

    TempLink link;
    FileStorage storage;
    ZipExtractor zipExtractor;
    CacheDirectory zipConfig;

    public ZipExtractTask(TempLink link) {
        this.link = link;
    }

    @Override
    public void onExecute() {
        // Config and storage are read from the manager when the task executes, not in the
        // constructor.
        zipConfig = manager.getFileSource().getConfig();
        storage = manager.getFileSource();
        zipExtractor = new ZipExtractor(zipConfig.getDirectory());
        File zipFile = new File(storage.getDirectory(), storage.parseFileName(link.getZipLink()));
        // If the zip file does not exist, the task fails without trying to extract.
        if(!zipFile.exists()) {
            onFailure();
            return;
        }
        try {
            zipExtractor.extractTo(zipFile, storage.parseFileName(link.getZipLink()));
            onSuccess();
        } catch (Exception e) {
            Timber.e(e);
            onFailure();
        }

    }

    @Override
    public List<SyncJob> getSubJobs() {
        return null;
    }
}
