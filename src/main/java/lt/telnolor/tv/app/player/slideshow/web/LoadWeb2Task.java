/*
 * Runnable holding an owner and a Uri that calls loadSecondWeb with them, so WebPlayerView can
 * post page loads through its Handler.
 */
package lt.telnolor.tv.app.player.slideshow.web;

import android.net.Uri;

final class LoadWeb2Task implements Runnable {
    private final WebPlayerView owner;
    private final Uri uri;

    private LoadWeb2Task(WebPlayerView owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    public void run() {
        owner.loadSecondWeb(uri);
    }

    public static Runnable create(WebPlayerView owner, Uri uri) {
        return new LoadWeb2Task(owner, uri);
    }
}
