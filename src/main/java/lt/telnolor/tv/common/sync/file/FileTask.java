package lt.telnolor.tv.common.sync.file;

import java.io.File;

public abstract class FileTask {
    protected boolean completed;

    String name;
    String url;
    File file;

    public FileTask(String name, String url) {
        this.name = name;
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

    public String getName() {
        return name;
    }

}
