/*
 * Stand-in for DBFlow (not served by any registry): a join of a SELECT, whose on clause compares
 * columns.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.List;

public class Join<J extends Model, T extends Model> {

    /**
     * Only LEFT here; DBFlow's JoinType also offers INNER and CROSS.
     */
    public enum JoinType {
        LEFT
    }

    private final From<T> from;
    private final Class<J> table;
    private final JoinType type;
    private String alias;
    private Condition[] on = new Condition[0];

    Join(From<T> from, Class<J> table, JoinType type) {
        this.from = from;
        this.table = table;
        this.type = type;
    }

    public Join<J, T> as(String alias) {
        this.alias = alias;
        return this;
    }

    public From<T> on(Condition... conditions) {
        on = conditions;
        return from;
    }

    void appendTo(StringBuilder sql, List<String> args) {
        sql.append(' ').append(type.name()).append(" JOIN `")
                .append(FlowManager.getModelAdapter(table).getTableName()).append('`');
        if (alias != null) {
            sql.append(" AS ").append(alias);
        }
        for (int i = 0; i < on.length; i++) {
            sql.append(i == 0 ? " ON " : " AND ");
            on[i].appendTo(sql, args, true);
        }
    }
}
