/*
 * Stand-in for DBFlow (not served by any registry): a selected column, optionally with its table
 * and a name for the result column.
 */
package com.raizlabs.android.dbflow.sql.language;

public class ColumnAlias {

    private final String name;
    private String alias;

    private ColumnAlias(String name) {
        this.name = name;
    }

    public static ColumnAlias column(String name) {
        return new ColumnAlias(name);
    }

    public static ColumnAlias columnWithTable(String table, String column) {
        return new ColumnAlias(table + "." + column);
    }

    public ColumnAlias as(String alias) {
        this.alias = alias;
        return this;
    }

    public String getName() {
        return name;
    }

    String getQuery() {
        return alias == null ? name : name + " AS " + alias;
    }
}
