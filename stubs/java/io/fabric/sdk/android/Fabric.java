/*
 * Stand-in for Fabric (crash reporting, not served): starting it only logs the kits; nothing is
 * reported anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "stand-in started " + kit.getClass().getSimpleName());
        }
        // A new object each call; Fabric returns one shared instance.
        return new Fabric();
    }
}
