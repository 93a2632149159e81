/*
 * Resolves a named folder under a parent directory and creates it, with any missing parent
 * folders, as soon as the object is built.
 */
package lt.telnolor.tv.common.cache;

import java.io.File;

public class CacheDirectory {
    private String name;
    private File parent;
    private File directory;

    public CacheDirectory(File parent, String name) {
        this.name = name;
        this.parent = parent;
        createDirectory();
    }

    void createDirectory() {
        directory = new File(parent, name);
        if (!directory.exists()) directory.mkdirs();
    }

    public File getDirectory() {
        return directory;
    }
}
