/*
 * Base for a file job: the source URL and expected checksum are set at construction, the target
 * file is assigned later by FileStorage.resolveFile, and subclasses set completed.
 */
package lt.telnolor.tv.common.sync.file;

import java.io.File;

public abstract class FileTask {
    protected boolean completed;

    String checksum;
    String url;
    /**
     * Null until FileStorage resolves it.
     */
    File file;

    public FileTask(String checksum, String url) {
        this.checksum = checksum;
        this.url = url;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public String getChecksum() {
        return checksum;
    }

}
