/*
 * Builds the slideshow, web and video player views from one stored Context, so every view made by
 * an instance shares that context.
 */
package lt.telnolor.tv.app.player;

import android.content.Context;

import lt.telnolor.tv.app.slideshow.SlideshowView;
import lt.telnolor.tv.app.slideshow.VideoPlayerView;
import lt.telnolor.tv.app.player.slideshow.web.WebPlayerView;

public class PlayerComponentFactory {

    private Context context;

    public PlayerComponentFactory(Context context) {
        this.context = context;
    }


    public SlideshowView createSlideshowView() {
        return new SlideshowView(context);
    }


    public WebPlayerView createWebPlayerView() {
        return new WebPlayerView(context);
    }

    /**
     * Only the video view takes the source provider, passed through unchanged along with a fixed
     * true flag.
     */
    public VideoPlayerView createVideoPlayerView(PlaylistMediaSourceProvider sourceProvider) {
        return new VideoPlayerView(context, sourceProvider, true);
    }

}
