/*
 * A shared, stateless runnable that HalfLifeReloadTask posts to the view's handler, so HALFLIFE
 * goes on the default EventBus from the handler's thread.
 */
package lt.telnolor.tv.app.slideshow;

final class HalfLifeReloadRunnable implements Runnable {
    private HalfLifeReloadRunnable() {}

    private static final HalfLifeReloadRunnable INSTANCE = new HalfLifeReloadRunnable();

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        HalfLifeReloadTask.postHalfLifeEvent();
    }
}
