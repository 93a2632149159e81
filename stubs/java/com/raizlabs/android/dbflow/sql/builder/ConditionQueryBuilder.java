/*
 * Stand-in for DBFlow (not served by any registry): conditions on one table, joined by AND.
 */
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Arrays;
import java.util.List;

public class ConditionQueryBuilder<T extends Model> {

    private final List<Condition> conditions;

    public ConditionQueryBuilder(Class<T> table, Condition... conditions) {
        this.conditions = Arrays.asList(conditions);
    }

    /**
     * Returns the conditions as SQL with ? placeholders, adding their values to args.
     */
    public String getQuery(List<String> args) {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                sql.append(" AND ");
            }
            conditions.get(i).appendTo(sql, args, false);
        }
        return sql.toString();
    }
}
