/*
 * Stand-in for DBFlow (not served by any registry): the start of a SELECT.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

/**
 * With no columns it selects *.
 */
public class Select {

    final String columns;
    boolean distinct;

    public Select() {
        columns = "*";
    }

    public Select(String... columns) {
        this.columns = columns.length == 0 ? "*" : String.join(", ", columns);
    }

    public Select(ColumnAlias... columns) {
        StringBuilder query = new StringBuilder();
        for (ColumnAlias column : columns) {
            query.append(query.length() == 0 ? "" : ", ").append(column.getQuery());
        }
        this.columns = query.length() == 0 ? "*" : query.toString();
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
