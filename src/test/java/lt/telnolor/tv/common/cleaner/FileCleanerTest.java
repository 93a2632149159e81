/*
 * Checks FileCleaner.clean on storage that keeps media under the files directory with a cache
 * directory beside it. Image, video and link rows, each used by a playlist item, mark which media
 * names are in use; the test backdates files two weeks so that their age alone does not keep them.
 * The first test expects referenced files, a recent unreferenced file and a referenced zip's
 * extracted folder to survive, while an old orphan and an unreferenced zip folder are deleted. The
 * second expects an old orphan to be deleted even when the cache folder is gone.
 */
package lt.telnolor.tv.common.cleaner;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.cache.CacheDirectory;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.sync.file.FileStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileCleanerTest {

    /**
     * Fixed once when the class loads: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms before that
     * moment.
     */
    private static final long TWO_WEEKS_AGO = System.currentTimeMillis() - 14L * 24 * 60 * 60 * 1000;

    @Test
    public void cleanDeletesOldUnreferencedMediaAndUnreferencedZipFolders() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Re-inits DBFlow on the Robolectric application so the rows below go to this test's
        // database.
        FlowManager.init(context);
        FileStorage storage = new FileStorage(new File(context.getFilesDir(), "media"),
                new CacheDirectory(context.getFilesDir(), "cache"));
        storage.ensureDirectory();
        // The link carries a query string, yet a.jpg is listed as kept, so the file name is
        // matched without the query.
        Rows.save(OriginalImage.class, "{\"id\":1,\"link\":\"http://media.test/files/a.jpg?v=2\"}");
        // The video row references both v.mp4 and its preview p.png, and both are expected to
        // stay.
        Rows.save(OriginalVideo.class, "{\"id\":2,\"link\":\"http://media.test/v.mp4\",\"previewImageLink\":\"http://media.test/p.png\"}");
        Rows.save(OriginalLink.class, "{\"id\":3,\"link\":\"http://media.test/page\",\"zipLink\":\"http://media.test/site.zip\"}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":1,\"imageId\":1}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":2,\"videoId\":2}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":3,\"linkId\":3}");

        File[] kept = {
                oldFile(storage.getDirectory(), "a.jpg"),
                oldFile(storage.getDirectory(), "v.mp4"),
                oldFile(storage.getDirectory(), "p.png"),
                new File(storage.getDirectory(), "new.jpg"),
                new File(new File(storage.getConfig().getDirectory(), "site.zip"), "index.html"),
        };
        File[] deleted = {
                oldFile(storage.getDirectory(), "orphan.jpg"),
                new File(storage.getConfig().getDirectory(), "gone.zip"),
        };
        kept[3].createNewFile();
        kept[4].getParentFile().mkdirs();
        kept[4].createNewFile();
        new File(deleted[1], "index.html").getParentFile().mkdirs();
        new File(deleted[1], "index.html").createNewFile();

        new FileCleaner(storage).clean();

        for (File file : kept) {
            assertTrue(file + " is kept", file.exists());
        }
        for (File file : deleted) {
            assertEquals(file + " is deleted", false, file.exists());
        }
    }

    @Test
    public void cleanWithoutACacheFolderStillRuns() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        FlowManager.init(context);
        FileStorage storage = new FileStorage(new File(context.getFilesDir(), "media"),
                new CacheDirectory(context.getFilesDir(), "cache"));
        storage.ensureDirectory();
        File orphan = oldFile(storage.getDirectory(), "orphan.jpg");
        // Removes the cache folder after the storage set it up, to check that clean still gets to
        // the orphan.
        new File(context.getFilesDir(), "cache").delete();

        new FileCleaner(storage).clean();

        assertEquals(false, orphan.exists());
    }

    private static File oldFile(File directory, String name) throws IOException {
        File file = new File(directory, name);
        file.createNewFile();
        // Backdates the file so only a reference can keep it.
        file.setLastModified(TWO_WEEKS_AGO);
        return file;
    }
}
