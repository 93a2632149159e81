/*
 * Stand-in for DBFlow (not served by any registry): the ORDER BY of a SELECT.
 */
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {

    private final String columns;
    private String direction = "";

    private OrderBy(String columns) {
        this.columns = columns;
    }

    public static OrderBy columns(String... columns) {
        return new OrderBy(String.join(", ", columns));
    }

    /**
     * DBFlow's OrderBy also has descending(); only ascending() exists here.
     */
    public OrderBy ascending() {
        direction = " ASC";
        return this;
    }

    @Override
    public String toString() {
        return columns + direction;
    }
}
