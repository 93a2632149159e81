/*
 * A shared, stateless runnable that HalfLifeAttachedTask posts to the view's handler, so HALFLIFE
 * goes on the default EventBus from the handler's thread.
 */
package lt.telnolor.tv.app.slideshow;

final class HalfLifeAttachedRunnable implements Runnable {
    private HalfLifeAttachedRunnable() {}

    private static final HalfLifeAttachedRunnable INSTANCE = new HalfLifeAttachedRunnable();

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        HalfLifeAttachedTask.postHalfLifeEvent();
    }
}
