/*
 * Receives error and message strings plus start and finish notifications.
 */
package lt.telnolor.tv.common.callbacks;

public interface Callback {

    void onError(String error);

    void onMessage(String message);

    void onFinish();

    void onStart2();
}
