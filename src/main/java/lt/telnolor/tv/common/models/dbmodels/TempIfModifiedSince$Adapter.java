/*
 * Maps TempIfModifiedSince objects to the two-column SQLite table TempIfModifiedSince, which
 * stores an ifModifiedSince text value for each requestUrl. requestUrl is the primary key of the
 * table. It is also the key for the exists check, the WHERE clauses and caching. Writes bind the
 * two strings with null mapped to NULL, and loadFromCursor reads them back by column name.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class TempIfModifiedSince$Adapter extends ModelAdapter<TempIfModifiedSince> {
    @Override
    public Class<TempIfModifiedSince> getModelClass() {
        return TempIfModifiedSince.class;
    }

    @Override
    public String getTableName() {
        return "TempIfModifiedSince";
    }

    @Override
    protected final String getInsertStatementQuery() {
        // Parameter 1 is requestUrl and parameter 2 is ifModifiedSince, matching the bind indexes
        // in bindToStatement.
        return "INSERT INTO `TempIfModifiedSince` (`REQUESTURL`, `IFMODIFIEDSINCE`) VALUES (?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement statement, TempIfModifiedSince since) {
        // A null string is bound as SQL NULL instead of calling bindString.
        if(since.requestUrl != null) {
            statement.bindString(1, since.requestUrl);
        } else {
            statement.bindNull(1);
        }

        if(since.ifModifiedSince != null) {
            statement.bindString(2, since.ifModifiedSince);
        } else {
            statement.bindNull(2);
        }

    }

    @Override
    public void bindToContentValues(ContentValues values, TempIfModifiedSince since) {
        // The keys are the camelCase column names from the CREATE query.
        if(since.requestUrl != null) {
            values.put("requestUrl", since.requestUrl);
        } else {
            values.putNull("requestUrl");
        }

        if(since.ifModifiedSince != null) {
            values.put("ifModifiedSince", since.ifModifiedSince);
        } else {
            values.putNull("ifModifiedSince");
        }

    }

    @Override
    public void bindToInsertValues(ContentValues values, TempIfModifiedSince since) {
        // Writes the same keys and values as bindToContentValues, so the two methods have to stay
        // in step.
        if(since.requestUrl != null) {
            values.put("requestUrl", since.requestUrl);
        } else {
            values.putNull("requestUrl");
        }

        if(since.ifModifiedSince != null) {
            values.put("ifModifiedSince", since.ifModifiedSince);
        } else {
            values.putNull("ifModifiedSince");
        }

    }

    @Override
    public boolean exists(TempIfModifiedSince since) {
        // Returns true when a row with this object's requestUrl already exists.
        return new Select().from(TempIfModifiedSince.class).where(this.getPrimaryModelWhere(since)).hasData();
    }

    @Override
    public void loadFromCursor(Cursor cursor, TempIfModifiedSince since) {
        int columnIndex;
        columnIndex = cursor.getColumnIndex("requestUrl");
        // A column absent from the cursor leaves its field unchanged, and an SQL NULL becomes a
        // null field.
        if(columnIndex != -1) {
            if(cursor.isNull(columnIndex)) {
                since.requestUrl = null;
            } else {
                since.requestUrl = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("ifModifiedSince");
        if(columnIndex != -1) {
            if(cursor.isNull(columnIndex)) {
                since.ifModifiedSince = null;
            } else {
                since.ifModifiedSince = cursor.getString(columnIndex);
            }
        }

    }

    @Override
    public boolean hasCachingId() {
        return true;
    }

    @Override
    public Object getCachingId(TempIfModifiedSince since) {
        // The cache key is the URL string itself.
        return since.requestUrl;
    }

    @Override
    public String getCachingColumnName() {
        return "requestUrl";
    }

    @Override
    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        // Reads a String so that keys from cursors compare equal to the String keys from
        // getCachingId.
        return cursor.getString(index);
    }

    @Override
    public ConditionQueryBuilder<TempIfModifiedSince> getPrimaryModelWhere(TempIfModifiedSince since) {
        return new ConditionQueryBuilder<>(TempIfModifiedSince.class,
                Condition.column("requestUrl").is(since.requestUrl));
    }

    @Override
    public ConditionQueryBuilder<TempIfModifiedSince> createPrimaryModelWhere() {
        // The same requestUrl condition as getPrimaryModelWhere, with "?" in place of the value.
        return new ConditionQueryBuilder<>(TempIfModifiedSince.class, Condition.column("requestUrl").is("?"));
    }

    @Override
    public String getCreationQuery() {
        // Because requestUrl is the primary key, the table holds at most one row for each non-null
        // URL.
        return "CREATE TABLE IF NOT EXISTS `TempIfModifiedSince`(`requestUrl` TEXT, `ifModifiedSince` TEXT, PRIMARY KEY(`requestUrl`));";
    }

    @Override
    public final TempIfModifiedSince newInstance() {
        return new TempIfModifiedSince();
    }
}
