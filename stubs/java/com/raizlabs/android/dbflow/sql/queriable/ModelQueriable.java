/*
 * Stand-in for DBFlow (not served by any registry): a query that returns rows of a table.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

public interface ModelQueriable<T extends Model> {

    List<T> queryList();
}
