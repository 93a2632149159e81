/*
 * Static file and version helpers: a dotted version comparator and routines that list, filter and
 * delete files. Each deletion routine walks the given list independently and returns the absolute
 * paths of only the files it actually removed. The listing routines return new lists, and an
 * unreadable or non-directory path yields an empty result rather than an exception.
 */
package lt.telnolor.tv.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;

import org.apache.commons.io.FileUtils;

public class FileHelper {

    /**
     * Compares numerically at the first differing dot-separated component, else by component
     * count; e.g. "1.10" vs "1.9" compares 10 to 9 and gives 1, "1.0" vs "1.0.0" gives -1. A
     * non-numeric differing component throws NumberFormatException.
     */
    public static Integer compareVersions(String first, String second) {
        String[] versionA = first.split("\\.");
        String[] versionB = second.split("\\.");
        int index = 0;
        int minLength = Math.min(versionA.length, versionB.length);
        while (index < minLength && versionA[index].equals(versionB[index])) {
            index++;
        }
        if (index < versionA.length && index < versionB.length) {
            int diff = Integer.valueOf(versionA[index])
                    .compareTo(Integer.valueOf(versionB[index]));
            return Integer.signum(diff);
        } else {
            return Integer.signum(versionA.length - versionB.length);
        }
    }

    public static List<String> removeOldFiles(List<File> files) {

        List<String> removedFiles = new ArrayList<>();

        for (File file : files) {
            if (file.exists()) {
                // The cutoff is recomputed per file as seven days before now, so a file qualifies
                // only if it was last modified strictly before that instant.
                Calendar lastWeek = Calendar.getInstance();
                lastWeek.add(Calendar.DAY_OF_YEAR, -7);

                Calendar lastModified = Calendar.getInstance();
                lastModified.setTimeInMillis(file.lastModified());
                // The path is recorded only when the delete succeeds, so a file that is old but
                // undeletable is silently left out of the result.
                if (lastModified.before(lastWeek) && file.delete()) {
                    removedFiles.add(file.getAbsolutePath());
                }
            }
        }

        return removedFiles;
    }

    public static List<String> removeFiles(List<File> files) {

        List<String> removedFiles = new ArrayList<>();

        for (File file : files) {
            if (file.exists() && file.delete()) {
                removedFiles.add(file.getAbsolutePath());
            }
        }

        return removedFiles;
    }

    public static List<String> removeFilesQuietly(List<File> files) {
        ArrayList<String> removedFiles = new ArrayList<>();
        for ( File file : files ) {
            try {
                // forceDelete also removes directories with their contents; any IOException is
                // printed and that file is simply omitted from the returned list.
                FileUtils.forceDelete(file);
                removedFiles.add(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return removedFiles;
    }

    public static ArrayList<File> listFilesRecursive(File dir) {
        if (dir == null) {
            return new ArrayList<>();
        }

        ArrayList<File> files = new ArrayList<>();

        // Depth-first walk with an explicit stack instead of recursion; the last subdirectory
        // listed is explored first, so result order follows that traversal.
        Stack<File> dirStack = new Stack<>();
        dirStack.clear();
        dirStack.push(dir);

        while (!dirStack.isEmpty()) {
            File currentDir = dirStack.pop();
            File[] filesAndDirs = currentDir.listFiles();
            // listFiles returns null for non-directories or on I/O errors; such entries contribute
            // nothing.
            if (filesAndDirs != null) {
                for (File file : filesAndDirs) {
                    if (file.isDirectory()) {
                        dirStack.push(file);
                    } else {
                        files.add(file);
                    }
                }
            }
        }

        return files;
    }

    /**
     * Only direct children that are directories are returned; dir must be non-null since listFiles
     * is called on it directly.
     */
    public static ArrayList<File> listSubdirectories(File dir) {
        ArrayList<File> subdirs = new ArrayList<>();

        File[] filesAndDirs = dir.listFiles();
        if (filesAndDirs == null) {
            return subdirs;
        }
        for (File file : filesAndDirs) {
            if (file.isDirectory()) {
                subdirs.add(file);
            }
        }

        return subdirs;
    }
}
