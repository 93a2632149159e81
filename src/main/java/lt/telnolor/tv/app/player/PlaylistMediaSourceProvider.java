/*
 * Builds one ExoPlayer ConcatenatingMediaSource for a video group, so its clips play back to back
 * in group order. Each entry's vLink is resolved to a stored path through FileStorage and read by
 * an ExtractorMediaSource built on a file data source.
 */
package lt.telnolor.tv.app.player;

import android.net.Uri;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.models.PlaylistEntities;
import lt.telnolor.tv.common.sync.file.FileStorage;

import timber.log.Timber;

public class PlaylistMediaSourceProvider {
    private FileStorage fileResolver;
    private ExtractorMediaSource.Factory sourceFactory;

    public PlaylistMediaSourceProvider(FileStorage fileResolver) {

        this.fileResolver = fileResolver;
        // The source factory is made once here and shared by every createSource call.
        FileDataSourceFactory fileFactory = new FileDataSourceFactory();
        sourceFactory = new ExtractorMediaSource.Factory(fileFactory);
    }

    /**
     * creates source from current resolver
     */
    public ConcatenatingMediaSource createSource(PlaylistGrouper.PlaylistGroup group) {
        Timber.d("provide Media");
        //create chain extractor media source
        List<MediaSource> videoSources = new ArrayList<>();
        for (PlaylistEntities entity : group.entities) {
            videoSources.add(sourceFactory.createMediaSource(Uri.parse(fileResolver.resolvePath(entity.vLink))));
        }
        MediaSource[] sourcesArray = new MediaSource[videoSources.size()];
        for (int i = 0; i < videoSources.size(); i++) {
            sourcesArray[i] = videoSources.get(i);
        }
        // An empty group yields a concatenation with no children.
        return new ConcatenatingMediaSource(sourcesArray);
    }

    public FileStorage getFileResolver() {
        return fileResolver;
    }
}
