/*
 * Single-method callback with no arguments or result, for signalling an action.
 */
package lt.telnolor.tv.app.gui.listener;

public interface ActionListener {

    void onAction();
}
