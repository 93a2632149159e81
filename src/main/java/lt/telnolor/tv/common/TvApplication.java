/*
 * Application subclass whose startup only runs the platform's default onCreate.
 */
package lt.telnolor.tv.common;

import android.app.Application;

public class TvApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
