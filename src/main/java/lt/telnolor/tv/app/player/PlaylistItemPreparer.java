package lt.telnolor.tv.app.player;

import lt.telnolor.tv.app.player.media.MediaType2;
import lt.telnolor.tv.app.player.PlaylistGrouper.PlaylistGroup;
import lt.telnolor.tv.app.slideshow.SlideshowView;
import lt.telnolor.tv.app.slideshow.VideoPlayerView;
import lt.telnolor.tv.app.player.slideshow.web.WebPlayerView;

import timber.log.Timber;

/**
 * Owns one view per media kind, created once from the factory and reused for every group. prepare
 * loads a group into the view for its type and records that kind; showProvided later hands the
 * view of the last prepared kind to PlayerViewContainer. prepare must therefore run before the
 * first showProvided, since switching on a null currentKind throws NullPointerException.
 */
public class PlaylistItemPreparer {

    private SlideshowView imageView;
    private WebPlayerView webView;
    private VideoPlayerView videoView;

    private PlayerViewContainer viewContainer;
    //understanding to be prepared current type
    private MediaType2 currentKind;
    //understanding to be shown current type
    private MediaType2 providedKind;

    public PlaylistItemPreparer(PlayerComponentFactory factory, PlaylistMediaSourceProvider mediaSourceProvider, PlayerViewContainer viewContainer) {
        imageView = factory.createSlideshowView();
        webView = factory.createWebPlayerView();
        videoView = factory.createVideoPlayerView(mediaSourceProvider);
        this.viewContainer = viewContainer;
        Timber.d("Created views");
    }

    //invoke after provided
    public void showProvided() {
        Timber.d("prepared item " + currentKind);
        switch (currentKind) {
            case IMAGE:
                viewContainer.addView(imageView);
                providedKind = MediaType2.IMAGE;
                break;
            case VIDEO:
                Timber.d("video provided");
                viewContainer.addView(videoView);
                providedKind = MediaType2.VIDEO;
                break;
            case WEB:
                Timber.d("web provided");
                viewContainer.addView(webView);
                providedKind = MediaType2.WEB;
                break;
        }

    }

    /**
     * The repeat flag goes straight to the chosen view; image and web views reload from the group,
     * while the video view uses reloadMedia.
     */
    public void prepare(PlaylistGroup group, boolean repeat) {
        Timber.d("Preparing " + group.type);
        //determine type
        //provide item
        switch (group.type) {
            case IMAGE:
                currentKind = MediaType2.IMAGE;
                imageView.setRepeat(repeat);
                imageView.reload(group);
                break;
            case WEB:
                currentKind = MediaType2.WEB;
                webView.setRepeat(repeat);
                webView.reload(group);
                break;
            case VIDEO:
                currentKind = MediaType2.VIDEO;
                videoView.setRepeat(repeat);
                videoView.reloadMedia(group);
                break;
            // An UNKNOWN group leaves currentKind unchanged, so the next showProvided shows the
            // previously prepared view again.
            case UNKNOWN:
                Timber.e("default happened ?? ");
                break;
        }
    }


    /**
     * Stops the image and web views and releases the video player; the views stay held, so later
     * prepare calls reuse them.
     */
    public void release() {
        imageView.stop();
        webView.stop();
        videoView.releasePlayer();
    }
}
