/*
 * Stand-in for DBFlow (not served by any registry): what a table row or a query row is.
 */
package com.raizlabs.android.dbflow.structure;

/**
 * Declares nothing here; DBFlow's Model declares save, delete and exists.
 */
public interface Model {
}
