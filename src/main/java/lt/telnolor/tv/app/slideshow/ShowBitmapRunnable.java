/*
 * Carries a SlideTask and the next slide's decoded bitmap from the timer thread to the view's
 * handler, where run sets the bitmap through showBitmap.
 */
package lt.telnolor.tv.app.slideshow;

import android.graphics.Bitmap;

final class ShowBitmapRunnable implements Runnable {
    private final SlideTask slideTask;
    private final Bitmap bitmap;

    private ShowBitmapRunnable(SlideTask slideTask, Bitmap bitmap) {
        this.slideTask = slideTask;
        this.bitmap = bitmap;
    }

    public static Runnable create(SlideTask slideTask, Bitmap bitmap) {
        return new ShowBitmapRunnable(slideTask, bitmap);
    }

    @Override
    public void run() {
        slideTask.showBitmap(bitmap);
    }
}
