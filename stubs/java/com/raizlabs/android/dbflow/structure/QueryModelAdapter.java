/*
 * Stand-in for DBFlow (not served by any registry): fills a query model from a cursor.
 */
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

public abstract class QueryModelAdapter<T extends Model> {

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract T newInstance();
}
