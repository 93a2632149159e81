/*
 * Maps download URLs to local files and manages the app's file directory. A regex pulls a file
 * name out of the URL, and resolveFile stores the resulting target on the task, placing names
 * containing .apk in the public Downloads directory and all others in the configured directory. It
 * also moves files from an older directory into the current one, and can copy the app database
 * plus a listing of the directory into a given folder. from obtains the instance through the
 * application context's getSystemService by class name.
 */
package lt.telnolor.tv.common.sync.file;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lt.telnolor.tv.common.FileHelper;
import lt.telnolor.tv.common.cache.CacheDirectory;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Data Storage descriptor.
 * Should return application level service with 'from' method.
 */
public class FileStorage {
    File directory;
    /**
     * Matches a run of characters other than slash, backslash, & and ?, then a dot and a 3 or 4
     * character extension, which must be followed by the end or by ?, & or # and the rest.
     * Example: a URL path ending /a/video.mp4?x=1 yields video.mp4.
     */
    Pattern fileNamePattern = Pattern.compile("[^/\\\\&\\?]+\\.\\w{3,4}(?=([\\?&#].*$|$))");
    CacheDirectory config;

    public FileStorage(File directory, CacheDirectory config) {
        this.directory = directory;
        this.config = config;
    }

    public static FileStorage from(Context context) {
        // The cast succeeds only if the application context's getSystemService returns a
        // FileStorage for this name.
        return (FileStorage) context.getApplicationContext().getSystemService(FileStorage.class.getName());
    }

    public void ensureDirectory() {
        if (!directory.exists()) {
            // mkdir creates only the final path level, so the parent must already exist.
            directory.mkdir();
        }
    }

    public void resolveFile(FileTask task) throws FileTaskException {
        task.file = resolveTargetFile(task);
    }

    /**
     * Unlike resolveTargetFile, this always uses the storage directory, even for .apk names.
     */
    public String resolvePath(String url) {
        String fileName = parseFileName(url);
        File file = new File(directory, fileName);
        return file.getAbsolutePath();
    }

    public File resolveTargetFile(FileTask task) throws FileTaskException {
        String fileName = parseFileName(task.url);
        // A URL with no name-and-extension match cannot be placed, so the task fails here before
        // any download.
        if (fileName == null) throw new FileTaskException("Can't parse file from url: " + task.url);

        File file;
        // Uses contains, not endsWith, so a name such as x.apk.mp4 also goes to Downloads.
        if (fileName.contains(".apk")) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

        } else {
            file = new File(directory, fileName);
        }
        return file;
    }

    public String parseFileName(String url) {
        Matcher matcher = fileNamePattern.matcher(url);
        return matcher.find() ? matcher.group() : null;
    }

    public CacheDirectory getConfig() {
        return config;
    }

    public File getDirectory() {
        return directory;
    }

    /**
     * Acts only when the folder is writable; any failure, including a missing database file, is
     * printed and the method returns normally.
     */
    public void backupDatabase(Context context, File folder) {
        try {
            if (folder.canWrite()) {
                // Reads tv.db from the app's databases directory under the standard data path for
                // this package.
                String currentDBPath = "/data/data/" + context.getPackageName() + "/databases/tv.db";
                Source in = Okio.source(new File(currentDBPath));
                BufferedSink out = Okio.buffer(Okio.sink(new File(folder, "backupname.db")));
                // Transfer bytes from in to out
                out.writeAll(in);
                in.close();
                out.close();

                // Writes one name per line for each entry directly inside the storage directory,
                // without descending into subfolders.
                BufferedSink listing = Okio.buffer(Okio.sink(new File(folder, "directory.txt")));
                File[] names = directory.listFiles();
                for(File name : names){
                    listing.writeUtf8(String.format("%s\n", name.getName()));
                }
                listing.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the tree: every file found recursively lands directly in the storage directory
     * under its own name, so same-named files from different subfolders overwrite each other and
     * the last one copied wins.
     */
    public void migrateFiles(File oldDirectory){
        List<File> files = FileHelper.listFilesRecursive(oldDirectory);
        // Only files that were copied are removed from the old directory.
        List<File> copied = new ArrayList<>();

        for(File file : files){
            String fileName = file.getName();

            Log.e("MigrationFile", "migrating file" + fileName + " Path: " + file.getAbsolutePath());
            File newFile = new File(directory, fileName);

            try {
                copyFile(file, newFile);
                copied.add(file);
                Log.e("MigrationFile", "success");
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("MigrationFile", "fail");
            }
            Log.e("MigrationFile", "new file path :" + newFile.getAbsolutePath());
        }

        FileHelper.removeFiles(copied);
        files.clear();
    }

    /**
     * Copies the whole source in one transferTo call from position 0 for the source's size,
     * replacing any existing destination content.
     */
    public void copyFile(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }
}
