/*
 * Stand-in for DBFlow (not served by any registry): the table of a SELECT and its joins.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

public class From<T extends Model> implements ModelQueriable<T> {

    final Select select;
    final Class<T> table;
    private String alias;
    private final List<Join<?, T>> joins = new ArrayList<>();

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public From<T> as(String alias) {
        this.alias = alias;
        return this;
    }

    public <J extends Model> Join<J, T> join(Class<J> table, Join.JoinType type) {
        Join<J, T> join = new Join<>(this, table, type);
        joins.add(join);
        return join;
    }

    public Where<T> where(Condition... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> where(ConditionQueryBuilder<T> conditions) {
        return new Where<>(this, conditions);
    }

    /**
     * "SELECT [DISTINCT] columns FROM `table` [AS alias] [joins]", with the joins' values in args.
     */
    void appendTo(StringBuilder sql, List<String> args) {
        sql.append("SELECT ").append(select.distinct ? "DISTINCT " : "").append(select.columns)
                .append(" FROM `").append(FlowManager.getModelAdapter(table).getTableName()).append('`');
        if (alias != null) {
            sql.append(" AS ").append(alias);
        }
        for (Join<?, T> join : joins) {
            join.appendTo(sql, args);
        }
    }

    @Override
    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }

    public <Q extends Model> List<Q> queryCustomList(Class<Q> queryModel) {
        return where().queryCustomList(queryModel);
    }
}
