/*
 * Splits a playlist into groups of consecutive entries of one media type and turns each group into
 * MediaItem wrappers. Because the playlist loops, entries at its end that share the first entry's
 * type are put at the front of the first group. typeOf picks each entry's type from which id is
 * non-zero.
 */
package lt.telnolor.tv.app.player;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.app.player.media.ImageItem;
import lt.telnolor.tv.app.player.media.VideoItem;
import lt.telnolor.tv.app.player.media.WebItem;
import lt.telnolor.tv.app.media.player.item.MediaItem;
import lt.telnolor.tv.common.models.PlaylistEntities;
import lt.telnolor.tv.common.sync.file.FileStorage;

public class PlaylistGrouper {
    FileStorage fileResolver;

    public PlaylistGrouper(FileStorage fileResolver) {
        this.fileResolver = fileResolver;
    }

    public enum MediaType2 {
        WEB, IMAGE, VIDEO, UNKNOWN
    }


    public class PlaylistGroup {
        MediaType2 type;
        List<PlaylistEntities> entities = new ArrayList<>();

        public List<MediaItem> buildItems() {
            List<MediaItem> items = new ArrayList<>();
            switch (type) {
                case IMAGE:
                    for (PlaylistEntities entity : entities) {
                        // Image links are resolved to a stored path first; web and video links are
                        // parsed as given, and an UNKNOWN group yields an empty list.
                        items.add(new MediaItem(new ImageItem(Uri.parse(fileResolver.resolvePath(entity.iLink)), entity.duration)));
                    }
                    break;
                case WEB:
                    for (PlaylistEntities entity : entities) {
                        items.add(new MediaItem(new WebItem(Uri.parse(entity.lLink), entity.duration)));
                    }
                    break;
                case VIDEO:
                    for (PlaylistEntities entity : entities) {
                        items.add(new MediaItem(new VideoItem(Uri.parse(entity.vLink), entity.duration)));
                    }
                    break;
            }
            return items;
        }
    }

    public List<PlaylistGroup> group(List<PlaylistEntities> entities) {
        List<PlaylistGroup> groups = new ArrayList<>();
        // An empty list also takes the else branch and throws IndexOutOfBoundsException at get(0).
        if (entities.size() > 1) {
            int lastIndex = entities.size() - 1;
            // Stopping at lastIndex keeps entries already moved into the first group from being
            // grouped again.
            for (int pos = 0; pos < entities.size() && pos != lastIndex; pos++) {
                PlaylistGroup group = new PlaylistGroup();
                group.type = typeOf(entities.get(pos));
                if (pos == 0) {
                    //last index of the same type
                    int i = lastIndex;
                    // Walks back from the end while types match. For A,B,A,A, lastIndex drops from
                    // 3 to 1, and the increment makes it 2. Entries 2 and 3 then join the first
                    // group before entry 0.
                    while (i > -1) {
                        if (group.type != typeOf(entities.get(i))) {
                            break;
                        }
                        //lastIndex belongs to the same type - move index of last to last minus current group size
                        lastIndex--;
                        i--;
                    }
                    //lastIndex now marks the first trailing entry of the same type
                    if (++lastIndex != 0) {
                        //lets add lastGroup entries
                        for (int i1 = lastIndex; i1 < entities.size(); i1++) {
                            // Reached unless every entry shares the first type; in that case
                            // lastIndex ends at 0 and nothing is copied, so no entry appears
                            // twice.
                            group.entities.add(entities.get(i1));
                        }
                    }
                }

                //add this and the following
                group.entities.add(entities.get(pos));
                // Merges following entries of the same type up to lastIndex and moves pos past
                // them, so the outer loop resumes at the next type.
                for (int j = pos + 1; j < entities.size() && j != lastIndex; j++) {
                    if (group.type != typeOf(entities.get(j))) {
                        break;
                    }
                    group.entities.add(entities.get(j));
                    //as we have merged it. move outer index.
                    pos = j;
                }
                groups.add(group);
            }
        } else {
            PlaylistGroup group = new PlaylistGroup();
            group.type = typeOf(entities.get(0));
            group.entities.add(entities.get(0));
            groups.add(group);
        }
        return groups;
    }


    MediaType2 typeOf(PlaylistEntities item) {
        // A video id wins over an image id, and an image id over a link id; all three at zero
        // gives UNKNOWN.
        return item.videoId != 0 ? MediaType2.VIDEO : item.imageId != 0 ?
                MediaType2.IMAGE : item.linkId != 0 ? MediaType2.WEB : MediaType2.UNKNOWN;
    }

}
