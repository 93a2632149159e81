/*
 * Runnable that TapCounter posts five seconds after a window's first tap; running it closes the
 * window and checks the tap count.
 */
package lt.telnolor.tv.app.gui;

final class TapCounterResetRunnable implements Runnable {

    private final TapCounter tapCounter;

    private TapCounterResetRunnable(final TapCounter tapCounter) {
        this.tapCounter = tapCounter;
    }

    public static Runnable create(final TapCounter tapCounter) {
        return new TapCounterResetRunnable(tapCounter);
    }

    @Override
    public void run() {
        tapCounter.resetTapCount();
    }

}
