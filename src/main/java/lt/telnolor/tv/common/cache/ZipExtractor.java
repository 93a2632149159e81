/*
 * Unpacks an entire zip archive with zip4j into a named folder under a fixed base directory, and
 * creates that folder first when it is missing.
 */
package lt.telnolor.tv.common.cache;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipExtractor {

    private File baseDir;

    public ZipExtractor(File baseDir) {
        this.baseDir = baseDir;
    }

    public void extractTo(File file, String directoryName) throws ZipException {

        ZipFile zipFile = new ZipFile(file);

        File directory = new File(baseDir.getAbsolutePath(), directoryName);
        if (!directory.exists()) directory.mkdirs();

        // Errors from opening or extracting the archive reach the caller as ZipException.
        zipFile.extractAll(directory.getAbsolutePath());

    }
}
