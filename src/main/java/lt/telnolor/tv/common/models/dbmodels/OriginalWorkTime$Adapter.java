/*
 * Maps OriginalWorkTime objects to and from the SQLite table OriginalWorkTime, which has thirteen
 * columns: a long id, four text date and time fields, and eight Boolean flags stored as integers.
 * Writes go through bindToStatement for the compiled INSERT, or through bindToContentValues and
 * bindToInsertValues for ContentValues. Reads go through loadFromCursor, which fills an object
 * made by newInstance. The id column is the key in three places: the primary-key WHERE clauses,
 * the exists check and the caching key. Every Boolean is encoded and decoded by the Boolean type
 * converter registered in FlowManager.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class OriginalWorkTime$Adapter extends ModelAdapter<OriginalWorkTime> {
    @Override
    public Class<OriginalWorkTime> getModelClass() {
        return OriginalWorkTime.class;
    }

    @Override
    public String getTableName() {
        // This name must match the table named in the INSERT and CREATE queries below and in
        // OriginalWorkTime$Table.TABLE_NAME.
        return "OriginalWorkTime";
    }

    @Override
    protected final String getInsertStatementQuery() {
        // The column order fixes the bind indexes used in bindToStatement, which run from 1 for ID
        // to 13 for WEEKDAYSU. The upper-case names still match the camelCase columns of the
        // CREATE query because SQLite compares identifiers without regard to case.
        return "INSERT INTO `OriginalWorkTime` (`ID`, `DATEFROM`, `DATETO`, `TIMEFROM`, `TIMETO`, `ALLDAY`, `WEEKDAYMO`, `WEEKDAYTU`, `WEEKDAYWE`, `WEEKDAYTH`, `WEEKDAYFR`, `WEEKDAYSA`, `WEEKDAYSU`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement statement, OriginalWorkTime time) {
        // The id is bound without a null branch, so every insert writes an explicit key into index
        // 1.
        statement.bindLong(1, time.id);
        // Each text field maps a Java null to SQL NULL and otherwise binds the string. The same
        // pattern repeats for indexes 2 to 5.
        if(time.dateFrom != null) {
            statement.bindString(2, time.dateFrom);
        } else {
            statement.bindNull(2);
        }

        if(time.dateTo != null) {
            statement.bindString(3, time.dateTo);
        } else {
            statement.bindNull(3);
        }

        if(time.timeFrom != null) {
            statement.bindString(4, time.timeFrom);
        } else {
            statement.bindNull(4);
        }

        if(time.timeTo != null) {
            statement.bindString(5, time.timeTo);
        } else {
            statement.bindNull(5);
        }

        // The Boolean converter's database value is cast to Integer, and a null result is bound as
        // SQL NULL. The same converter is used for every flag, so reading and writing share one
        // encoding.
        Integer dbValue = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.allDay);
        if(dbValue != null) {
            statement.bindLong(6, dbValue.intValue());
        } else {
            statement.bindNull(6);
        }

        // The seven weekday flags run from Monday to Sunday on indexes 7 to 13. Adding a column
        // means extending the INSERT list and shifting these indexes to match.
        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayMo);
        if(dbValue != null) {
            statement.bindLong(7, dbValue.intValue());
        } else {
            statement.bindNull(7);
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayTu);
        if(dbValue != null) {
            statement.bindLong(8, dbValue.intValue());
        } else {
            statement.bindNull(8);
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayWe);
        if(dbValue != null) {
            statement.bindLong(9, dbValue.intValue());
        } else {
            statement.bindNull(9);
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayTh);
        if(dbValue != null) {
            statement.bindLong(10, dbValue.intValue());
        } else {
            statement.bindNull(10);
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayFr);
        if(dbValue != null) {
            statement.bindLong(11, dbValue.intValue());
        } else {
            statement.bindNull(11);
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdaySa);
        if(dbValue != null) {
            statement.bindLong(12, dbValue.intValue());
        } else {
            statement.bindNull(12);
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdaySu);
        if(dbValue != null) {
            statement.bindLong(13, dbValue.intValue());
        } else {
            statement.bindNull(13);
        }

    }

    /**
     * Fills ContentValues with the same fields as bindToStatement, including id. The keys are the
     * camelCase column names from the CREATE query and OriginalWorkTime$Table.
     */
    @Override
    public void bindToContentValues(ContentValues values, OriginalWorkTime time) {
        values.put("id", Long.valueOf(time.id));
        if(time.dateFrom != null) {
            values.put("dateFrom", time.dateFrom);
        } else {
            values.putNull("dateFrom");
        }

        if(time.dateTo != null) {
            values.put("dateTo", time.dateTo);
        } else {
            values.putNull("dateTo");
        }

        if(time.timeFrom != null) {
            values.put("timeFrom", time.timeFrom);
        } else {
            values.putNull("timeFrom");
        }

        if(time.timeTo != null) {
            values.put("timeTo", time.timeTo);
        } else {
            values.putNull("timeTo");
        }

        // The flags are converted exactly as in bindToStatement. A null database value becomes an
        // explicit putNull, so the key is still present in the ContentValues.
        Integer dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.allDay);
        if(dbValue != null) {
            values.put("allDay", dbValue);
        } else {
            values.putNull("allDay");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayMo);
        if(dbValue != null) {
            values.put("weekdayMo", dbValue);
        } else {
            values.putNull("weekdayMo");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayTu);
        if(dbValue != null) {
            values.put("weekdayTu", dbValue);
        } else {
            values.putNull("weekdayTu");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayWe);
        if(dbValue != null) {
            values.put("weekdayWe", dbValue);
        } else {
            values.putNull("weekdayWe");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayTh);
        if(dbValue != null) {
            values.put("weekdayTh", dbValue);
        } else {
            values.putNull("weekdayTh");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayFr);
        if(dbValue != null) {
            values.put("weekdayFr", dbValue);
        } else {
            values.putNull("weekdayFr");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdaySa);
        if(dbValue != null) {
            values.put("weekdaySa", dbValue);
        } else {
            values.putNull("weekdaySa");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdaySu);
        if(dbValue != null) {
            values.put("weekdaySu", dbValue);
        } else {
            values.putNull("weekdaySu");
        }

    }

    /**
     * Writes the same keys and values as bindToContentValues, line for line, so a change to either
     * method has to be copied into the other.
     */
    @Override
    public void bindToInsertValues(ContentValues values, OriginalWorkTime time) {
        values.put("id", Long.valueOf(time.id));
        if(time.dateFrom != null) {
            values.put("dateFrom", time.dateFrom);
        } else {
            values.putNull("dateFrom");
        }

        if(time.dateTo != null) {
            values.put("dateTo", time.dateTo);
        } else {
            values.putNull("dateTo");
        }

        if(time.timeFrom != null) {
            values.put("timeFrom", time.timeFrom);
        } else {
            values.putNull("timeFrom");
        }

        if(time.timeTo != null) {
            values.put("timeTo", time.timeTo);
        } else {
            values.putNull("timeTo");
        }

        Integer dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.allDay);
        if(dbValue != null) {
            values.put("allDay", dbValue);
        } else {
            values.putNull("allDay");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayMo);
        if(dbValue != null) {
            values.put("weekdayMo", dbValue);
        } else {
            values.putNull("weekdayMo");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayTu);
        if(dbValue != null) {
            values.put("weekdayTu", dbValue);
        } else {
            values.putNull("weekdayTu");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayWe);
        if(dbValue != null) {
            values.put("weekdayWe", dbValue);
        } else {
            values.putNull("weekdayWe");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayTh);
        if(dbValue != null) {
            values.put("weekdayTh", dbValue);
        } else {
            values.putNull("weekdayTh");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdayFr);
        if(dbValue != null) {
            values.put("weekdayFr", dbValue);
        } else {
            values.putNull("weekdayFr");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdaySa);
        if(dbValue != null) {
            values.put("weekdaySa", dbValue);
        } else {
            values.putNull("weekdaySa");
        }

        dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(time.weekdaySu);
        if(dbValue != null) {
            values.put("weekdaySu", dbValue);
        } else {
            values.putNull("weekdaySu");
        }

    }

    @Override
    public boolean exists(OriginalWorkTime time) {
        // Builds a SELECT restricted by getPrimaryModelWhere and returns true when at least one
        // row has this object's id.
        return new Select().from(OriginalWorkTime.class).where(this.getPrimaryModelWhere(time)).hasData();
    }

    @Override
    public void loadFromCursor(Cursor cursor, OriginalWorkTime time) {
        int columnIndex;
        columnIndex = cursor.getColumnIndex("id");
        if(columnIndex != -1) {
            // The id is read as a long with no NULL check, unlike the text columns below.
            time.id = cursor.getLong(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("dateFrom");
        if(columnIndex != -1) {
            // An SQL NULL is mapped to a null field explicitly; otherwise the stored string is
            // copied.
            if(cursor.isNull(columnIndex)) {
                time.dateFrom = null;
            } else {
                time.dateFrom = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("dateTo");
        if(columnIndex != -1) {
            if(cursor.isNull(columnIndex)) {
                time.dateTo = null;
            } else {
                time.dateTo = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("timeFrom");
        if(columnIndex != -1) {
            if(cursor.isNull(columnIndex)) {
                time.timeFrom = null;
            } else {
                time.timeFrom = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("timeTo");
        if(columnIndex != -1) {
            if(cursor.isNull(columnIndex)) {
                time.timeTo = null;
            } else {
                time.timeTo = cursor.getString(columnIndex);
            }
        }

        columnIndex = cursor.getColumnIndex("allDay");
        if(columnIndex != -1) {
            // Each flag is read with getInt and passed back through the same Boolean converter
            // used for writing, which restores the field as a Boolean.
            time.allDay = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("weekdayMo");
        if(columnIndex != -1) {
            time.weekdayMo = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("weekdayTu");
        if(columnIndex != -1) {
            time.weekdayTu = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("weekdayWe");
        if(columnIndex != -1) {
            time.weekdayWe = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("weekdayTh");
        if(columnIndex != -1) {
            time.weekdayTh = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("weekdayFr");
        if(columnIndex != -1) {
            time.weekdayFr = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("weekdaySa");
        if(columnIndex != -1) {
            time.weekdaySa = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("weekdaySu");
        if(columnIndex != -1) {
            time.weekdaySu = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex));
        }

    }

    @Override
    public boolean hasCachingId() {
        // Enables model caching keyed by the value of getCachingId.
        return true;
    }

    @Override
    public Object getCachingId(OriginalWorkTime time) {
        // The cache key is the id boxed as a Long.
        return Long.valueOf(time.id);
    }

    @Override
    public String getCachingColumnName() {
        return "id";
    }

    @Override
    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        // Reads the long at the given index and boxes it the same way as getCachingId, so a key
        // taken from a cursor equals the key taken from the model. The index is expected to point
        // at the id column named by getCachingColumnName.
        return Long.valueOf(cursor.getLong(index));
    }

    @Override
    public ConditionQueryBuilder<OriginalWorkTime> getPrimaryModelWhere(OriginalWorkTime time) {
        // Produces the condition id equal to this object's id; exists uses it to find the matching
        // row.
        return new ConditionQueryBuilder<>(OriginalWorkTime.class, Condition.column("id").is(time.id));
    }

    @Override
    public ConditionQueryBuilder<OriginalWorkTime> createPrimaryModelWhere() {
        // Produces the same id condition with "?" in place of a concrete value, for use as a
        // template.
        return new ConditionQueryBuilder<>(OriginalWorkTime.class, Condition.column("id").is("?"));
    }

    @Override
    public String getCreationQuery() {
        // Dates and times are stored as TEXT and the flags as INTEGER, with id as the primary key.
        // IF NOT EXISTS means running the query again leaves an existing table and its rows
        // untouched.
        return "CREATE TABLE IF NOT EXISTS `OriginalWorkTime`(`id` INTEGER, `dateFrom` TEXT, `dateTo` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `allDay` INTEGER, `weekdayMo` INTEGER, `weekdayTu` INTEGER, `weekdayWe` INTEGER, `weekdayTh` INTEGER, `weekdayFr` INTEGER, `weekdaySa` INTEGER, `weekdaySu` INTEGER, PRIMARY KEY(`id`));";
    }

    @Override
    public final OriginalWorkTime newInstance() {
        // Returns a blank model for loadFromCursor to fill.
        return new OriginalWorkTime();
    }
}
