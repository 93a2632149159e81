/*
 * Stand-in for Crashlytics (crash reporting, not served): the kit that TVApplication hands to
 * Fabric; it reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
