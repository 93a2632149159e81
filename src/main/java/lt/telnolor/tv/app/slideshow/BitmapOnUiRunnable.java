/*
 * Carries a SlideTask and its decoded bitmap from the timer thread to the view's handler, where
 * run sets the bitmap through showBitmapOnUi.
 */
package lt.telnolor.tv.app.slideshow;

import android.graphics.Bitmap;

final class BitmapOnUiRunnable implements Runnable {
    private final SlideTask slideTask;
    private final Bitmap bitmap;

    private BitmapOnUiRunnable(SlideTask slideTask, Bitmap bitmap) {
        this.slideTask = slideTask;
        this.bitmap = bitmap;
    }

    public static Runnable create(SlideTask slideTask, Bitmap bitmap) {
        return new BitmapOnUiRunnable(slideTask, bitmap);
    }

    @Override
    public void run() {
        slideTask.showBitmapOnUi(bitmap);
    }
}
