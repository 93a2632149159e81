/*
 * Deletes cached media files and extracted zip folders that no playlist item still references. One
 * left-joined query over playlist items yields each item's video, preview, image and zip links,
 * and FileStorage.parseFileName turns each link into a file name. Each clean pass lists what is on
 * disk, removes from that list every entry whose name matches a referenced name, and hands the
 * remainder to FileHelper for removal. clean runs the media pass before the zip pass, and each
 * pass runs its own query.
 */
package lt.telnolor.tv.common.cleaner;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lt.telnolor.tv.common.FileHelper;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.sync.file.FileStorage;

public class FileCleaner {

    /**
     * Supplies both storage roots and the link-to-file-name mapping used in every comparison.
     */
    FileStorage fileStorage;

    public FileCleaner(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    public void clean() {
        cleanMediaFiles();
        cleanZipFiles();
    }

    /**
     * Considers only the direct subdirectories of the config directory; if no playlist item has a
     * zip link, the name list is empty and every listed subdirectory goes on to removal.
     */
    public void cleanZipFiles() {
        List<File> list = FileHelper.listSubdirectories(fileStorage.getConfig().getDirectory());
        List<String> nameList = collectZipNames();

        for (String name : nameList) {
            Iterator<File> iterator = list.iterator();
            while (iterator.hasNext()) {
                File file = iterator.next();
                // Each collected name goes through parseFileName once more before it is compared
                // with the folder name; a match keeps the folder by taking it out of the removal
                // list.
                if (file.getName().contentEquals(fileStorage.parseFileName(name))){
                    iterator.remove();
                }
            }
        }

        FileHelper.removeFilesQuietly(list);
    }

    /**
     * Walks the whole storage directory recursively; when the query returns no links, every listed
     * file is passed on to removeOldFiles.
     */
    public void cleanMediaFiles(){
        List<File> list = FileHelper.listFilesRecursive(fileStorage.getDirectory());
        List<String> nameList = collectMediaNames();

        for (String name : nameList) {
            Iterator<File> iterator = list.iterator();
            while (iterator.hasNext()) {
                File file = iterator.next();
                // The match is an exact, case-sensitive comparison of bare file names, so a file
                // with a referenced name is kept in whichever subfolder it sits.
                if (file.getName().contentEquals(fileStorage.parseFileName(name))){
                    iterator.remove();
                }
            }
        }
        Log.d("FileCleaner", "cleanFiles finished sorting");
        // Only the files left in the list, those matching no referenced name, are handed over
        // here.
        FileHelper.removeOldFiles(list);
    }

    /**
     * An image link takes precedence: when iLink is set, that row's video and preview links are
     * not collected; otherwise a row with a video link contributes two names, its video and its
     * preview. Rows with neither contribute nothing.
     */
    List<String> collectMediaNames(){
        List<String> strings = new ArrayList<>();

        List<FileModel> list = queryFileModels();

        for (FileModel file : list) {
            if (file.iLink != null) strings.add(fileStorage.parseFileName(file.iLink));
            else if (file.vLink != null) {
                strings.add(fileStorage.parseFileName(file.vLink));
                strings.add(fileStorage.parseFileName(file.pvLink));
            }
        }

        return strings;
    }

    /**
     * Collects one name for each row that has a zip link and skips rows without one.
     */
    List<String> collectZipNames(){
        List<String> strings = new ArrayList<>();

        List<FileModel> list = queryFileModels();

        for (FileModel file : list) {
            if (file.zLink != null) {
                strings.add(fileStorage.parseFileName(file.zLink));
            }
        }

        return strings;

    }

    /**
     * Starts from every playlist item and left-joins its video, image and link rows, so items that
     * lack any of them still return rows with null columns; the aliases vLink, pvLink, iLink and
     * zLink must match the column names FileModelAdapter reads.
     */
    public List<FileModel> queryFileModels(){
        ColumnAlias[] aliases = new ColumnAlias[] {
                ColumnAlias.column("OriginalVideo.link").as("vLink"),
                ColumnAlias.column("OriginalVideo.previewImageLink").as("pvLink"),
                ColumnAlias.column("OriginalImage.link").as("iLink"),
                ColumnAlias.column("OriginalLink.zipLink").as("zLink"),
                ColumnAlias.column("imageId"),
                ColumnAlias.column("videoId"),
                ColumnAlias.column("linkId")
        };

        return new Select(aliases)
                .from(OriginalPlaylistItem.class)
                .join(OriginalVideo.class, Join.JoinType.LEFT)
                .on(Condition.column("OriginalPlaylistItem.videoId").is("OriginalVideo.id"))
                .join(OriginalImage.class, Join.JoinType.LEFT)
                .on(Condition.column("OriginalPlaylistItem.imageId").is("OriginalImage.id"))
                .join(OriginalLink.class, Join.JoinType.LEFT)
                .on(Condition.column("OriginalPlaylistItem.linkId").is("OriginalLink.id"))
                .queryCustomList(FileModel.class);
    }
}
