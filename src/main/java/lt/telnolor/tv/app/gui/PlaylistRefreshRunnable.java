/*
 * Runnable that PlaylistManager posts to its handler; each run calls publish, which rebuilds and
 * posts it again, forming a repeating refresh.
 */
package lt.telnolor.tv.app.gui;

final class PlaylistRefreshRunnable implements Runnable {

    private final PlaylistManager playlistManager;

    private PlaylistRefreshRunnable(final PlaylistManager playlistManager) {
        this.playlistManager = playlistManager;
    }

    public static Runnable create(final PlaylistManager playlistManager) {
        return new PlaylistRefreshRunnable(playlistManager);
    }

    @Override
    public void run() {
        playlistManager.publish();
    }

}
