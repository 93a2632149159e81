/*
 * Called by TapCounter when a tap window ends with exactly five taps.
 */
package lt.telnolor.tv.app.gui;

public interface TapCallback {
    void onTapsCompleted();
}
