/*
 * Counts taps in a five-second window started by the first tap; when the window closes, the
 * callback fires only if exactly five taps landed in it.
 */
package lt.telnolor.tv.app.gui;

import android.os.Handler;
import android.util.Log;

public class TapCounter {
    private Handler handler;
    private int tapCount;
    private TapCallback callback;
    private Runnable resetRunnable = TapCounterResetRunnable.create(this);
    private boolean paused;

    public TapCounter(TapCallback callback) {
        this.callback = callback;
        this.handler = new Handler();
        this.paused = false;
    }

    public void onTap() {
        Log.d("MainActivity", "clicked");
        if (!paused) {
            paused = true;
            tapCount = 0;
            handler.postDelayed(resetRunnable, 5000);
        }

        tapCount++;
    }

    public void pause() {
        paused = true;
    }

    /**
     * Clears the window and checks the count; while paused, onTap only counts, so six taps do
     * nothing.
     */
    final void resetTapCount() {
        paused = false;
        if (tapCount == 5) {
            callback.onTapsCompleted();
        }
    }
}
