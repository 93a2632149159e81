/*
 * Holds one connected flag, marked with @Expose so Gson includes it when only exposed fields are
 * serialized.
 */
package lt.telnolor.tv.common.tags;

import com.google.gson.annotations.Expose;

public class TagResponse {

    @Expose
    boolean isConnected;

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

}
