/*
 * Maps TempTimeSettings objects to and from the SQLite table TempTimeSettings through DBFlow's
 * ModelAdapter hooks, one row per object keyed by id. Writes go either through a prepared insert
 * statement, filled by position in bindToStatement, or through ContentValues keyed by lowercase
 * column names. Reads go through loadFromCursor, which copies only the columns the cursor actually
 * has. Seven numeric settings map to INTEGER columns and eight icon URL and checksum strings map
 * to TEXT columns, with a Java null written as SQL NULL. The id column serves as the primary key
 * for exists and the where builders, and as the key of DBFlow's model cache.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Every method here must agree with getCreationQuery on the same fifteen columns. Adding a field
 * means editing the insert query, both ContentValues binders, bindToStatement, loadFromCursor and
 * the creation query together.
 */
public final class TempTimeSettings$Adapter extends ModelAdapter<TempTimeSettings> {
    public TempTimeSettings$Adapter() {

    }

    public Class<TempTimeSettings> getModelClass() {
        return TempTimeSettings.class;
    }

    public String getTableName() {
        return "TempTimeSettings";
    }

    /**
     * The column names here are uppercase, while the table is created with lowercase names. SQLite
     * matches identifiers without regard to case, so both refer to the same columns. The fifteen
     * placeholders are filled in this order by bindToStatement.
     */
    protected final String getInsertStatementQuery() {
        return "INSERT INTO `TempTimeSettings` (`ID`, `APP_SYNC_DATA_INTERVAL`, `APP_SYNC_PARAMETERS_INTERVAL`, `APP_SYNC_SCREENSHOT_INTERVAL`, `APP_FILE_CLEANER_INTERVAL_HOUR`, `DEFAULT_BRIGHTNESS_MIN`, `DEFAULT_BRIGHTNESS_MAX`, `APP_WIDGET_ICON_48_URL`, `APP_WIDGET_ICON_48_CHECKSUM`, `APP_WIDGET_ICON_72_URL`, `APP_WIDGET_ICON_72_CHECKSUM`, `APP_WIDGET_ICON_96_URL`, `APP_WIDGET_ICON_96_CHECKSUM`, `APP_WIDGET_ICON_144_URL`, `APP_WIDGET_ICON_144_CHECKSUM`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    /**
     * Fills the placeholders of getInsertStatementQuery. SQLite parameter indexes start at 1,
     * hence the 1 + n form, where n is the zero-based column position. For example, 1 + 14 = 15 is
     * the last placeholder, the 144 checksum.
     */
    public void bindToStatement(SQLiteStatement statement, TempTimeSettings settings) {
        statement.bindLong(1 + 0, settings.id);
        // The int settings are widened to long, because SQLiteStatement offers only bindLong for
        // integer values.
        statement.bindLong(1 + 1, settings.app_sync_data_interval);
        statement.bindLong(1 + 2, settings.app_sync_parameters_interval);
        statement.bindLong(1 + 3, settings.app_sync_screenshot_interval);
        statement.bindLong(1 + 4, settings.app_file_cleaner_interval_hour);
        statement.bindLong(1 + 5, settings.default_brightness_min);
        statement.bindLong(1 + 6, settings.default_brightness_max);
        // A null string has to go through bindNull. Each index is bound on every call, null or
        // not, so no value from an earlier use of the same statement is left in place.
        if (settings.app_widget_icon_48_url != null) {
            statement.bindString(1 + 7, settings.app_widget_icon_48_url);
        } else {
            statement.bindNull(1 + 7);
        }

        if (settings.app_widget_icon_48_checksum != null) {
            statement.bindString(1 + 8, settings.app_widget_icon_48_checksum);
        } else {
            statement.bindNull(1 + 8);
        }

        if (settings.app_widget_icon_72_url != null) {
            statement.bindString(1 + 9, settings.app_widget_icon_72_url);
        } else {
            statement.bindNull(1 + 9);
        }

        if (settings.app_widget_icon_72_checksum != null) {
            statement.bindString(1 + 10, settings.app_widget_icon_72_checksum);
        } else {
            statement.bindNull(1 + 10);
        }

        if (settings.app_widget_icon_96_url != null) {
            statement.bindString(1 + 11, settings.app_widget_icon_96_url);
        } else {
            statement.bindNull(1 + 11);
        }

        if (settings.app_widget_icon_96_checksum != null) {
            statement.bindString(1 + 12, settings.app_widget_icon_96_checksum);
        } else {
            statement.bindNull(1 + 12);
        }

        if (settings.app_widget_icon_144_url != null) {
            statement.bindString(1 + 13, settings.app_widget_icon_144_url);
        } else {
            statement.bindNull(1 + 13);
        }

        if (settings.app_widget_icon_144_checksum != null) {
            statement.bindString(1 + 14, settings.app_widget_icon_144_checksum);
        } else {
            statement.bindNull(1 + 14);
        }

    }

    /**
     * Builds a column-to-value map keyed by the lowercase names from the creation query. Numeric
     * fields are boxed because ContentValues.put takes wrapper objects.
     */
    public void bindToContentValues(ContentValues values, TempTimeSettings settings) {
        values.put("id", Long.valueOf(settings.id));
        values.put("app_sync_data_interval", Integer.valueOf(settings.app_sync_data_interval));
        values.put("app_sync_parameters_interval", Integer.valueOf(settings.app_sync_parameters_interval));
        values.put("app_sync_screenshot_interval", Integer.valueOf(settings.app_sync_screenshot_interval));
        values.put("app_file_cleaner_interval_hour", Integer.valueOf(settings.app_file_cleaner_interval_hour));
        values.put("default_brightness_min", Integer.valueOf(settings.default_brightness_min));
        values.put("default_brightness_max", Integer.valueOf(settings.default_brightness_max));
        // putNull stores an explicit NULL entry, so the column is set to NULL rather than being
        // left out of the write.
        if (settings.app_widget_icon_48_url != null) {
            values.put("app_widget_icon_48_url", settings.app_widget_icon_48_url);
        } else {
            values.putNull("app_widget_icon_48_url");
        }

        if (settings.app_widget_icon_48_checksum != null) {
            values.put("app_widget_icon_48_checksum", settings.app_widget_icon_48_checksum);
        } else {
            values.putNull("app_widget_icon_48_checksum");
        }

        if (settings.app_widget_icon_72_url != null) {
            values.put("app_widget_icon_72_url", settings.app_widget_icon_72_url);
        } else {
            values.putNull("app_widget_icon_72_url");
        }

        if (settings.app_widget_icon_72_checksum != null) {
            values.put("app_widget_icon_72_checksum", settings.app_widget_icon_72_checksum);
        } else {
            values.putNull("app_widget_icon_72_checksum");
        }

        if (settings.app_widget_icon_96_url != null) {
            values.put("app_widget_icon_96_url", settings.app_widget_icon_96_url);
        } else {
            values.putNull("app_widget_icon_96_url");
        }

        if (settings.app_widget_icon_96_checksum != null) {
            values.put("app_widget_icon_96_checksum", settings.app_widget_icon_96_checksum);
        } else {
            values.putNull("app_widget_icon_96_checksum");
        }

        if (settings.app_widget_icon_144_url != null) {
            values.put("app_widget_icon_144_url", settings.app_widget_icon_144_url);
        } else {
            values.putNull("app_widget_icon_144_url");
        }

        if (settings.app_widget_icon_144_checksum != null) {
            values.put("app_widget_icon_144_checksum", settings.app_widget_icon_144_checksum);
        } else {
            values.putNull("app_widget_icon_144_checksum");
        }

    }

    /**
     * Same mapping as bindToContentValues, including id, so the inserted row carries the object's
     * current id.
     */
    public void bindToInsertValues(ContentValues values, TempTimeSettings settings) {
        values.put("id", Long.valueOf(settings.id));
        values.put("app_sync_data_interval", Integer.valueOf(settings.app_sync_data_interval));
        values.put("app_sync_parameters_interval", Integer.valueOf(settings.app_sync_parameters_interval));
        values.put("app_sync_screenshot_interval", Integer.valueOf(settings.app_sync_screenshot_interval));
        values.put("app_file_cleaner_interval_hour", Integer.valueOf(settings.app_file_cleaner_interval_hour));
        values.put("default_brightness_min", Integer.valueOf(settings.default_brightness_min));
        values.put("default_brightness_max", Integer.valueOf(settings.default_brightness_max));
        if (settings.app_widget_icon_48_url != null) {
            values.put("app_widget_icon_48_url", settings.app_widget_icon_48_url);
        } else {
            values.putNull("app_widget_icon_48_url");
        }

        if (settings.app_widget_icon_48_checksum != null) {
            values.put("app_widget_icon_48_checksum", settings.app_widget_icon_48_checksum);
        } else {
            values.putNull("app_widget_icon_48_checksum");
        }

        if (settings.app_widget_icon_72_url != null) {
            values.put("app_widget_icon_72_url", settings.app_widget_icon_72_url);
        } else {
            values.putNull("app_widget_icon_72_url");
        }

        if (settings.app_widget_icon_72_checksum != null) {
            values.put("app_widget_icon_72_checksum", settings.app_widget_icon_72_checksum);
        } else {
            values.putNull("app_widget_icon_72_checksum");
        }

        if (settings.app_widget_icon_96_url != null) {
            values.put("app_widget_icon_96_url", settings.app_widget_icon_96_url);
        } else {
            values.putNull("app_widget_icon_96_url");
        }

        if (settings.app_widget_icon_96_checksum != null) {
            values.put("app_widget_icon_96_checksum", settings.app_widget_icon_96_checksum);
        } else {
            values.putNull("app_widget_icon_96_checksum");
        }

        if (settings.app_widget_icon_144_url != null) {
            values.put("app_widget_icon_144_url", settings.app_widget_icon_144_url);
        } else {
            values.putNull("app_widget_icon_144_url");
        }

        if (settings.app_widget_icon_144_checksum != null) {
            values.put("app_widget_icon_144_checksum", settings.app_widget_icon_144_checksum);
        } else {
            values.putNull("app_widget_icon_144_checksum");
        }

    }

    /**
     * Runs a select filtered on this object's id. It returns true when at least one stored row has
     * that id, whatever its other columns hold.
     */
    public boolean exists(TempTimeSettings settings) {
        return new Select().from(TempTimeSettings.class).where(getPrimaryModelWhere(settings)).hasData();
    }

    /**
     * Copies columns into the given object, looking each one up by name, so the cursor's column
     * order and projection don't matter. A column absent from the cursor (index -1) leaves its
     * field as it was. For example, a cursor holding only id and app_sync_data_interval updates
     * just those two fields.
     */
    public void loadFromCursor(Cursor cursor, TempTimeSettings settings) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1) {
            settings.id = cursor.getLong(columnIndex);
        }

        // Integer columns get no isNull check, unlike the text columns below, so whatever getInt
        // returns for a stored value is assigned as is.
        columnIndex = cursor.getColumnIndex("app_sync_data_interval");
        if (columnIndex != -1) {
            settings.app_sync_data_interval = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("app_sync_parameters_interval");
        if (columnIndex != -1) {
            settings.app_sync_parameters_interval = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("app_sync_screenshot_interval");
        if (columnIndex != -1) {
            settings.app_sync_screenshot_interval = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("app_file_cleaner_interval_hour");
        if (columnIndex != -1) {
            settings.app_file_cleaner_interval_hour = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("default_brightness_min");
        if (columnIndex != -1) {
            settings.default_brightness_min = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("default_brightness_max");
        if (columnIndex != -1) {
            settings.default_brightness_max = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_48_url");
        if (columnIndex != -1) {
            // isNull is checked first, so a NULL column sets the field to null explicitly and
            // overwrites any earlier value in the object.
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_48_url = null;
            } else {
                settings.app_widget_icon_48_url = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_48_checksum");
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_48_checksum = null;
            } else {
                settings.app_widget_icon_48_checksum = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_72_url");
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_72_url = null;
            } else {
                settings.app_widget_icon_72_url = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_72_checksum");
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_72_checksum = null;
            } else {
                settings.app_widget_icon_72_checksum = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_96_url");
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_96_url = null;
            } else {
                settings.app_widget_icon_96_url = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_96_checksum");
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_96_checksum = null;
            } else {
                settings.app_widget_icon_96_checksum = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_144_url");
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_144_url = null;
            } else {
                settings.app_widget_icon_144_url = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("app_widget_icon_144_checksum");
        if (columnIndex != -1) {
            if (cursor.isNull(columnIndex)) {
                settings.app_widget_icon_144_checksum = null;
            } else {
                settings.app_widget_icon_144_checksum = cursor.getString(columnIndex);
            }
        }

    }

    /**
     * Turns on DBFlow's model cache for this table, keyed by the id column named in
     * getCachingColumnName.
     */
    public boolean hasCachingId() {
        return true;
    }

    /**
     * Cache key taken from an object in memory. It has to equal the key
     * getCachingIdFromCursorIndex reads from that object's row, or the two would miss each other
     * in the cache.
     */
    public Object getCachingId(TempTimeSettings settings) {
        return settings.id;
    }

    public String getCachingColumnName() {
        return "id";
    }

    /**
     * Reads the id at the given cursor index as a long and returns it boxed.
     */
    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        return cursor.getLong(index);
    }

    /**
     * Where clause matching exactly the row whose id equals this object's current id; exists uses
     * it.
     */
    public ConditionQueryBuilder<TempTimeSettings> getPrimaryModelWhere(TempTimeSettings settings) {
        return new ConditionQueryBuilder<>(TempTimeSettings.class, Condition.column("id").is(settings.id));
    }

    // The id is left as a "?" placeholder to be bound later
    public ConditionQueryBuilder<TempTimeSettings> createPrimaryModelWhere() {
        return new ConditionQueryBuilder<>(TempTimeSettings.class, Condition.column("id").is("?"));
    }

    /**
     * IF NOT EXISTS makes the statement do nothing when the table is already present, so it never
     * alters the columns of an existing table. id is the primary key, so two rows can't share an
     * id.
     */
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `TempTimeSettings`(`id` INTEGER, `app_sync_data_interval` INTEGER, `app_sync_parameters_interval` INTEGER, `app_sync_screenshot_interval` INTEGER, `app_file_cleaner_interval_hour` INTEGER, `default_brightness_min` INTEGER, `default_brightness_max` INTEGER, `app_widget_icon_48_url` TEXT, `app_widget_icon_48_checksum` TEXT, `app_widget_icon_72_url` TEXT, `app_widget_icon_72_checksum` TEXT, `app_widget_icon_96_url` TEXT, `app_widget_icon_96_checksum` TEXT, `app_widget_icon_144_url` TEXT, `app_widget_icon_144_checksum` TEXT, PRIMARY KEY(`id`));";
    }

    /**
     * Creates an empty object for the library to fill. When loadFromCursor fills it, any column
     * the cursor lacks leaves the new object's defaults in place.
     */
    public final TempTimeSettings newInstance() {
        return new TempTimeSettings();
    }
}
