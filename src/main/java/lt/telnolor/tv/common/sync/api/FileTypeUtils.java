/*
 * Reads extensions from paths and turns them into type codes.
 */
package lt.telnolor.tv.common.sync.api;

/**
 * Tells file types apart by extension; type 1 is an installable APK.
 */
public class FileTypeUtils {

    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        // "update.apk" gives "apk"; no dot, or a dot at the very end, gives an empty string, which
        // getType maps to 0.
        return dot < 0 ? "" : path.substring(dot + 1);
    }

    public static int getType(String extension) {
        return "apk".equalsIgnoreCase(extension) ? 1 : 0;
    }
}
