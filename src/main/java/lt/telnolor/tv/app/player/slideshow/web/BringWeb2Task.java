/*
 * Runnable that calls showSecondWeb on its owner, letting WebPlayerView post the switch to
 * secondWeb through its Handler.
 */
package lt.telnolor.tv.app.player.slideshow.web;

final class BringWeb2Task implements Runnable {
    private final WebPlayerView owner;

    private BringWeb2Task(WebPlayerView owner) {
        this.owner = owner;
    }

    public void run() {
        owner.showSecondWeb();
    }

    public static Runnable create(WebPlayerView owner) {
        return new BringWeb2Task(owner);
    }
}
