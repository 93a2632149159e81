/*
 * Stand-in for DBFlow (not served by any registry): a small working replacement over
 * android.database.sqlite with only the members that this project calls.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Finds the database definitions that the application ships (listed under
 * META-INF/services/com.raizlabs.android.dbflow.config.BaseDatabaseDefinition) and hands out their
 * databases and adapters.
 */
public class FlowManager {

    private static final TypeConverter BOOLEAN_CONVERTER = new BooleanConverter();
    private static final Map<String, BaseDatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, BaseDatabaseDefinition> databaseForTable = new HashMap<>();
    private static Context context;

    /**
     * Binds the definitions to this context. A second call closes the databases opened before and
     * starts over with the new context.
     */
    public static synchronized void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        for (BaseDatabaseDefinition definition : databases.values()) {
            definition.close();
        }
        databases.clear();
        databaseForTable.clear();
        for (BaseDatabaseDefinition definition
                : ServiceLoader.load(BaseDatabaseDefinition.class, FlowManager.class.getClassLoader())) {
            databases.put(definition.getDatabaseName(), definition);
            for (Class<?> table : definition.getTables()) {
                databaseForTable.put(table, definition);
            }
        }
    }

    static Context getContext() {
        return context;
    }

    public static synchronized BaseDatabaseDefinition getDatabase(String databaseName) {
        BaseDatabaseDefinition definition = databases.get(databaseName);
        if (definition == null) {
            throw new IllegalStateException("Database " + databaseName + " is not known; was FlowManager.init called?");
        }
        return definition;
    }

    public static synchronized BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        BaseDatabaseDefinition definition = databaseForTable.get(table);
        if (definition == null) {
            throw new IllegalStateException("No database holds " + table.getName() + "; was FlowManager.init called?");
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Model> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapter(table);
    }

    public static QueryModelAdapter getQueryModelAdapter(Class<?> queryModel) {
        return getDatabaseForTable(queryModel).getQueryModelAdapter(queryModel);
    }

    /**
     * Only Boolean has a converter: it stores true as 1 and false as 0.
     */
    public static TypeConverter getTypeConverterForClass(Class<?> type) {
        return type == Boolean.class ? BOOLEAN_CONVERTER : null;
    }
}
