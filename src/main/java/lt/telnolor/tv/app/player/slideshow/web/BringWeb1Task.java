/*
 * Runnable that calls showFirstWeb on its owner, letting WebPlayerView post the switch to firstWeb
 * through its Handler.
 */
package lt.telnolor.tv.app.player.slideshow.web;

final class BringWeb1Task implements Runnable {
    private final WebPlayerView owner;

    private BringWeb1Task(WebPlayerView owner) {
        this.owner = owner;
    }

    public void run() {
        owner.showFirstWeb();
    }

    public static Runnable create(WebPlayerView owner) {
        return new BringWeb1Task(owner);
    }
}
