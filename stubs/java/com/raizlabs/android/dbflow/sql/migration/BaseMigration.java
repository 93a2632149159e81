/*
 * Stand-in for DBFlow (not served by any registry): one step of a database upgrade.
 */
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

public abstract class BaseMigration {

    public void onPreMigrate() {
    }

    public abstract void migrate(SQLiteDatabase database);

    public void onPostMigrate() {
    }
}
