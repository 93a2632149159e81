/*
 * Keeps the player's playlist in step with the database, rechecking once a minute. rebuild reads
 * the entries valid now and drops any whose local media file is gone, queuing their rows for
 * cascade deletion. It also resolves cached web links to local index pages, runs the deletions and
 * compares the result with the current list. publish calls rebuild and, when the list changed and
 * is not empty, hands it to PlaylistPlayer after grouping by PlaylistGrouper. The posted refresh
 * runnable calls publish again, so the cycle repeats on the handler's thread.
 */
package lt.telnolor.tv.app.gui;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.app.player.PlaylistGrouper;
import lt.telnolor.tv.app.player.PlaylistPlayer;
import lt.telnolor.tv.common.queries.PlaylistQueries;
import lt.telnolor.tv.common.models.PlaylistEntities;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.sync.file.FileStorage;
import lt.telnolor.tv.common.sync.sql.SqlTaskException;
import lt.telnolor.tv.common.sync.sql.SqlTaskRunner;
import lt.telnolor.tv.common.sync.sql.query.CascadeDeleteTask;

import timber.log.Timber;

public class PlaylistManager {
    List<PlaylistEntities> playlist;
    List<PlaylistEntities> newPlaylist;
    CascadeDeleteTask sqlBatch;
    /**
     * Set when rebuild finds a different list; cleared once the list is handed to the player or
     * taken through takeNewPlaylist.
     */
    boolean isNew = false;
    /**
     * True after a comparison found the new list empty, which keeps publish from passing it to the
     * player.
     */
    boolean isShutdown = false;
    Runnable refreshRunnable = PlaylistRefreshRunnable.create(this);
    FileStorage fileStorage;
    Handler handler;
    PlaylistQueries playlistRepository;
    SqlTaskRunner sqlTaskRunner;
    PlaylistPlayer playlistPlayer;
    PlaylistGrouper playlistGrouper;

    public PlaylistManager(FileStorage fileStorage, PlaylistPlayer playlistPlayer, PlaylistGrouper playlistGrouper) {
        this.fileStorage = fileStorage;
        // new Handler() binds to the calling thread's Looper, so the manager must be created on a
        // thread that has one, and refreshes run there.
        this.handler = new Handler();
        this.playlistRepository = new PlaylistQueries();
        this.sqlTaskRunner = new SqlTaskRunner();
        this.playlistPlayer = playlistPlayer;
        this.playlistGrouper = playlistGrouper;
    }

    final void publish() {
        rebuild();

        if (!isShutdown && isNew) {
            playlistPlayer.setPlaylist(playlistGrouper.group(newPlaylist));
            isNew = false;
            Timber.d("setNewPl: Playlist was Set ");
        } else if (isShutdown) {
            Timber.d("shutDown: shutdown called");
        }
    }

    public void rebuild() {
        // A fresh batch on each pass; isStale adds rows to it while the loop below runs.
        sqlBatch = new CascadeDeleteTask();

        List<PlaylistEntities> newPl = new ArrayList<>();
        List<PlaylistEntities> dbPlaylist = playlistRepository.getPlaylistEntities(System.currentTimeMillis());

        for (PlaylistEntities dbPlaylistEntry : dbPlaylist) {
            if (!isStale(dbPlaylistEntry)) {
                if (dbPlaylistEntry.linkId != 0) {
                    dbPlaylistEntry.lLink = resolveLink(dbPlaylistEntry);
                }
                newPl.add(dbPlaylistEntry);
            }
        }

        // If the deletions fail, the new list is emptied, which hasChanged then treats as a
        // shutdown.
        if (sqlBatch.count() > 0) {
            try {
                sqlTaskRunner.execute(sqlBatch);
            } catch (SqlTaskException ex) {
                Timber.e(ex.toString());
                newPl.clear();
            }
        }

        // On the first pass any list, even an empty one, counts as new, and isShutdown stays
        // unchanged because hasChanged is not called.
        if (playlist == null) {
            newPlaylist = newPl;
            playlist = newPl;
            isNew = true;
            Timber.d("createPlaylist old = null isNew = " + isNew);
        } else {
            if (hasChanged(playlist, newPl)) {
                playlist = newPl;
                newPlaylist = playlist;
                isNew = true;
            }
            Timber.d("createPlaylist old != null isNew = " + isNew);
        }

        // Check again in a minute
        handler.postDelayed(refreshRunnable, 60000);
    }

    List<PlaylistEntities> takeNewPlaylist() {
        isNew = false;
        return newPlaylist;
    }

    /**
     * Reports a change when the new list is empty, differs in length, or differs at some index in
     * item id or item details; for example, ids 3,7 against 3,8 differ at index 1. It also sets
     * isShutdown from whether the new list is empty.
     */
    protected boolean hasChanged(List<PlaylistEntities> oldPl, List<PlaylistEntities> newPl) {
        if (newPl.size() == 0) {
            isShutdown = true;
            return true;
        } else {
            isShutdown = false;
            if (newPl.size() == oldPl.size()) {
                for (int i = 0; i < oldPl.size(); i++) {
                    if (oldPl.get(i).playlistItemId != newPl.get(i).playlistItemId)
                        return true;
                    if (isItemChanged(oldPl, newPl, i))
                        return true;
                }
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Image pairs compare duration, and link pairs compare duration and resolved link; any other
     * pair counts as equal once their ids match.
     */
    private boolean isItemChanged(List<PlaylistEntities> old, List<PlaylistEntities> newPl, int i) {
        if (old.get(i).imageId != 0 && newPl.get(i).imageId != 0 && old.get(i).duration != newPl.get(i).duration) {
            return true;
        } else if (old.get(i).linkId != 0 && newPl.get(i).linkId != 0) {
            if (old.get(i).duration != newPl.get(i).duration)
                return true;
            if (!old.get(i).lLink.contentEquals(newPl.get(i).lLink))
                return true;
        }
        return false;
    }

    // Rows whose local file is missing are queued for deletion and reported as stale
    boolean isStale(PlaylistEntities row) {
        // Checks run in the order image, video, cached link, and the first non-zero id decides; a
        // link that is not cached is never stale.
        if (row.imageId != 0) {
            File file = new File(fileStorage.resolvePath(row.iLink));
            if (!file.exists()) {
                sqlBatch.add(row.imageId, OriginalImage.class);
                return true;
            }
            return false;
        }

        if (row.videoId != 0) {
            File file = new File(fileStorage.resolvePath(row.vLink));
            if (!file.exists()) {
                sqlBatch.add(row.videoId, OriginalVideo.class);
                return true;
            }
            return false;
        }

        if (row.isCached) {
            String path = fileStorage.getConfig().getDirectory().getAbsolutePath();
            String indexPath = path + "/" + fileStorage.parseFileName(row.zipLink) + "/index.html";
            File index = new File(indexPath);
            if (!index.exists()) {
                sqlBatch.add(row.linkId, OriginalLink.class);
                return true;
            }
        }

        return false;
    }

    String resolveLink(PlaylistEntities row) {
        if (!row.isCached) {
            return row.lLink;
        }

        String path = fileStorage.getConfig().getDirectory().getAbsolutePath();
        return "file://" + path + "/" + fileStorage.parseFileName(row.zipLink) + "/index.html";
    }
}
