/*
 * Stand-in for DBFlow (not served by any registry): one comparison of a column in a where or join
 * clause.
 */
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;

import java.util.ArrayList;
import java.util.List;

/**
 * In a where clause the value is bound as a parameter (a Boolean as 1 or 0); a ColumnAlias value,
 * and any value in a join's on clause, names a column instead.
 */
public class Condition {

    private final String column;
    private String operation;
    private Object value;

    Condition(String column) {
        this.column = column;
    }

    public static Condition column(String columnName) {
        return new Condition(columnName);
    }

    public static Condition column(ColumnAlias alias) {
        return new Condition(alias.getName());
    }

    public Condition is(Object value) {
        return compare("=", value);
    }

    public Condition eq(Object value) {
        return compare("=", value);
    }

    public Condition lessThanOrEq(Object value) {
        return compare("<=", value);
    }

    public Condition greaterThanOrEq(Object value) {
        return compare(">=", value);
    }

    public Condition isNull() {
        return compare("IS NULL", null);
    }

    private Condition compare(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        return this;
    }

    /**
     * Appends this condition to sql and its bound values to args.
     */
    public void appendTo(StringBuilder sql, List<String> args, boolean valuesAreColumns) {
        sql.append(column).append(' ').append(operation);
        if (value == null) {
            return;
        }
        sql.append(' ');
        if (value instanceof ColumnAlias) {
            sql.append(((ColumnAlias) value).getName());
        } else if (valuesAreColumns) {
            sql.append(value);
        } else {
            Object bound = value instanceof Boolean
                    ? FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(value) : value;
            sql.append('?');
            args.add(String.valueOf(bound));
        }
    }

    /**
     * A parenthesised group of conditions joined by OR and AND in the order given.
     */
    public static class CombinedCondition extends Condition {

        private final List<Condition> conditions = new ArrayList<>();
        private final List<String> joiners = new ArrayList<>();

        private CombinedCondition(Condition first) {
            super(null);
            conditions.add(first);
        }

        public static CombinedCondition begin(Condition condition) {
            return new CombinedCondition(condition);
        }

        public CombinedCondition or(Condition condition) {
            joiners.add(" OR ");
            conditions.add(condition);
            return this;
        }

        public CombinedCondition and(Condition condition) {
            joiners.add(" AND ");
            conditions.add(condition);
            return this;
        }

        @Override
        public void appendTo(StringBuilder sql, List<String> args, boolean valuesAreColumns) {
            sql.append('(');
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    sql.append(joiners.get(i - 1));
                }
                conditions.get(i).appendTo(sql, args, valuesAreColumns);
            }
            sql.append(')');
        }
    }
}
