/*
 * Runnable holding an owner and a Uri that calls loadFirstWeb with them, so WebPlayerView can post
 * page loads through its Handler.
 */
package lt.telnolor.tv.app.player.slideshow.web;

import android.net.Uri;

final class LoadWeb1Task implements Runnable {
    private final WebPlayerView owner;
    private final Uri uri;

    private LoadWeb1Task(WebPlayerView owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    public void run() {
        owner.loadFirstWeb(uri);
    }

    public static Runnable create(WebPlayerView owner, Uri uri) {
        return new LoadWeb1Task(owner, uri);
    }
}
