/*
 * Stand-in for DBFlow (not served by any registry): a row of a custom query, filled by its
 * QueryModelAdapter.
 */
package com.raizlabs.android.dbflow.structure;

public class BaseQueryModel implements Model {
}
