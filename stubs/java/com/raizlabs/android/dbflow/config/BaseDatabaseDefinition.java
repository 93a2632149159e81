/*
 * Stand-in for DBFlow (not served by any registry): the base of a database definition, which
 * DBFlow's annotation processor would generate; here the application writes its one subclass.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A new database gets every table's creation query. An older one gets the creation queries of
 * tables it lacks, then each migration above its version, in version order.
 */
public abstract class BaseDatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<Class<?>, QueryModelAdapter> queryModelAdapters = new LinkedHashMap<>();
    private final TreeMap<Integer, List<BaseMigration>> migrations = new TreeMap<>();
    private SQLiteOpenHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addModelAdapter(ModelAdapter adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    protected void addQueryModelAdapter(Class<?> queryModel, QueryModelAdapter adapter) {
        queryModelAdapters.put(queryModel, adapter);
    }

    protected void addMigration(int version, BaseMigration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    Set<Class<?>> getTables() {
        Set<Class<?>> tables = new HashSet<>(modelAdapters.keySet());
        tables.addAll(queryModelAdapters.keySet());
        return tables;
    }

    ModelAdapter getModelAdapter(Class<?> table) {
        return modelAdapters.get(table);
    }

    QueryModelAdapter getQueryModelAdapter(Class<?> queryModel) {
        return queryModelAdapters.get(queryModel);
    }

    /**
     * Every caller gets the same connection, so statements of one transaction share it.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter adapter : modelAdapters.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                    for (List<BaseMigration> step : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                        for (BaseMigration migration : step) {
                            migration.onPreMigrate();
                            migration.migrate(db);
                            migration.onPostMigrate();
                        }
                    }
                }
            };
        }
        return helper.getWritableDatabase();
    }

    synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
