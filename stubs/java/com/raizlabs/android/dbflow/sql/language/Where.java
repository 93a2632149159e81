/*
 * Stand-in for DBFlow (not served by any registry): the where and order of a SELECT, and the
 * calls that run it.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions are joined by AND, and their values are bound as parameters.
 */
public class Where<T extends Model> implements ModelQueriable<T> {

    private final From<T> from;
    private final ConditionQueryBuilder<T> conditions;
    private String orderBy;

    Where(From<T> from, Condition... conditions) {
        this(from, new ConditionQueryBuilder<>(from.table, conditions));
    }

    Where(From<T> from, ConditionQueryBuilder<T> conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public Where<T> orderBy(boolean ascending, String... columns) {
        orderBy = String.join(", ", columns) + (ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        this.orderBy = orderBy.toString();
        return this;
    }

    private Cursor query() {
        StringBuilder sql = new StringBuilder();
        List<String> args = new ArrayList<>();
        from.appendTo(sql, args);
        String where = conditions.getQuery(args);
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        // Passes the collected values as selection args; DBFlow's own Where writes them, escaped,
        // into the SQL text and passes no args.
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase()
                .rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    @Override
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = query()) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public T querySingle() {
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    public boolean hasData() {
        try (Cursor cursor = query()) {
            return cursor.moveToFirst();
        }
    }

    @SuppressWarnings("unchecked")
    public <Q extends Model> List<Q> queryCustomList(Class<Q> queryModel) {
        QueryModelAdapter<Q> adapter = FlowManager.getQueryModelAdapter(queryModel);
        List<Q> models = new ArrayList<>();
        try (Cursor cursor = query()) {
            while (cursor.moveToNext()) {
                Q model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }
}
