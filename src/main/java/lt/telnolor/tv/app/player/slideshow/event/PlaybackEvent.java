/*
 * Values WebPlayerView posts on EventBus, PREPARED, HALFLIFE and FINISHED among them.
 */
package lt.telnolor.tv.app.player.slideshow.event;

public enum PlaybackEvent {
    FINISHED, PREPARED, HALFLIFE, FIRSTFRAME, PREPARING, ERROR, NAVIGATE_PRICE, ORIENTATION
}
