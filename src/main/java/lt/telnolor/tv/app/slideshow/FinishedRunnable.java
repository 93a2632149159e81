/*
 * A shared, stateless runnable that SlideTask posts to the view's handler so FINISHED goes on the
 * default EventBus from the handler's thread.
 */
package lt.telnolor.tv.app.slideshow;

final class FinishedRunnable implements Runnable {
    private FinishedRunnable() {}

    private static final FinishedRunnable INSTANCE = new FinishedRunnable();

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        SlideTask.postFinishedEvent();
    }
}
