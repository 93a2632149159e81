/*
 * Stand-in for Fabric (crash reporting, not served): a kit that Fabric starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
