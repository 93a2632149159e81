/*
 * Maps TempSchedule objects to and from rows of the TempSchedule SQLite table for the DBFlow
 * library. Writes go through one of two paths. One is the compiled INSERT from
 * getInsertStatementQuery, filled by bindToStatement. The other is ContentValues from the two
 * content-value bind methods. Reads go through loadFromCursor on an object made by newInstance.
 * The id column is both the primary key and the cache key, so exists, getPrimaryModelWhere and the
 * caching methods all key on it. Boolean fields pass through the Boolean type converter registered
 * with FlowManager in both directions, and null text is written as SQL NULL.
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

public final class TempSchedule$Adapter extends ModelAdapter<TempSchedule> {
  @Override
  public Class<TempSchedule> getModelClass() {
    return TempSchedule.class;
  }

  @Override
  public String getTableName() {
    // Matches the quoted table name in the insert and creation queries and
    // TempSchedule$Table.TABLE_NAME.
    return "TempSchedule";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // Column names here are upper case while the creation query uses camel case; SQLite compares
    // column names without regard to case, so both refer to the same columns. The order of these
    // fifteen columns fixes the positions 1 to 15 that bindToStatement binds.
    return "INSERT INTO `TempSchedule` (`ID`, `PLAYLISTID`, `PRIORITY`, `DATEFROM`, `DATETO`, `TIMEFROM`, `TIMETO`, `ALLDAY`, `WEEKDAYMO`, `WEEKDAYTU`, `WEEKDAYWE`, `WEEKDAYTH`, `WEEKDAYFR`, `WEEKDAYSA`, `WEEKDAYSU`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, TempSchedule tempSchedule) {
    // Positions are one-based and follow the column order of the insert query; the three numeric
    // fields are bound without any null check.
    statement.bindLong(1, tempSchedule.id);
    statement.bindLong(2, tempSchedule.playlistId);
    statement.bindLong(3, tempSchedule.priority);
    // A null text field is bound as SQL NULL, which the creation query permits because no column
    // is declared NOT NULL.
    if (tempSchedule.dateFrom != null) {
      statement.bindString(4, tempSchedule.dateFrom);
    } else {
      statement.bindNull(4);
    }
    if (tempSchedule.dateTo != null) {
      statement.bindString(5, tempSchedule.dateTo);
    } else {
      statement.bindNull(5);
    }
    if (tempSchedule.timeFrom != null) {
      statement.bindString(6, tempSchedule.timeFrom);
    } else {
      statement.bindNull(6);
    }
    if (tempSchedule.timeTo != null) {
      statement.bindString(7, tempSchedule.timeTo);
    } else {
      statement.bindNull(7);
    }
    // Each Boolean field is turned into its database form by the converter FlowManager holds for
    // Boolean. The result is cast to Integer, so a converter returning any other type would throw
    // ClassCastException, and a null result is bound as NULL. The same steps repeat for the seven
    // weekday flags at positions 9 to 15.
    Object allDayDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.allDay);
    if (allDayDbValue != null) {
      statement.bindLong(8, ((Integer) allDayDbValue).intValue());
    } else {
      statement.bindNull(8);
    }
    Object weekdayMoDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayMo);
    if (weekdayMoDbValue != null) {
      statement.bindLong(9, ((Integer) weekdayMoDbValue).intValue());
    } else {
      statement.bindNull(9);
    }
    Object weekdayTuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTu);
    if (weekdayTuDbValue != null) {
      statement.bindLong(10, ((Integer) weekdayTuDbValue).intValue());
    } else {
      statement.bindNull(10);
    }
    Object weekdayWeDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayWe);
    if (weekdayWeDbValue != null) {
      statement.bindLong(11, ((Integer) weekdayWeDbValue).intValue());
    } else {
      statement.bindNull(11);
    }
    Object weekdayThDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTh);
    if (weekdayThDbValue != null) {
      statement.bindLong(12, ((Integer) weekdayThDbValue).intValue());
    } else {
      statement.bindNull(12);
    }
    Object weekdayFrDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayFr);
    if (weekdayFrDbValue != null) {
      statement.bindLong(13, ((Integer) weekdayFrDbValue).intValue());
    } else {
      statement.bindNull(13);
    }
    Object weekdaySaDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySa);
    if (weekdaySaDbValue != null) {
      statement.bindLong(14, ((Integer) weekdaySaDbValue).intValue());
    } else {
      statement.bindNull(14);
    }
    Object weekdaySuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySu);
    if (weekdaySuDbValue != null) {
      statement.bindLong(15, ((Integer) weekdaySuDbValue).intValue());
    } else {
      statement.bindNull(15);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, TempSchedule tempSchedule) {
    // Keys are the camel-case column names from the creation query and TempSchedule$Table. The id
    // is included, so a row written from these values keeps the object's own id.
    contentValues.put("id", Long.valueOf(tempSchedule.id));
    contentValues.put("playlistId", Long.valueOf(tempSchedule.playlistId));
    contentValues.put("priority", Integer.valueOf(tempSchedule.priority));
    if (tempSchedule.dateFrom != null) {
      contentValues.put("dateFrom", tempSchedule.dateFrom);
    } else {
      contentValues.putNull("dateFrom");
    }
    if (tempSchedule.dateTo != null) {
      contentValues.put("dateTo", tempSchedule.dateTo);
    } else {
      contentValues.putNull("dateTo");
    }
    if (tempSchedule.timeFrom != null) {
      contentValues.put("timeFrom", tempSchedule.timeFrom);
    } else {
      contentValues.putNull("timeFrom");
    }
    if (tempSchedule.timeTo != null) {
      contentValues.put("timeTo", tempSchedule.timeTo);
    } else {
      contentValues.putNull("timeTo");
    }
    // Boolean fields use the same converter, Integer cast and null handling as in bindToStatement.
    Object allDayDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.allDay);
    if (allDayDbValue != null) {
      contentValues.put("allDay", (Integer) allDayDbValue);
    } else {
      contentValues.putNull("allDay");
    }
    Object weekdayMoDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayMo);
    if (weekdayMoDbValue != null) {
      contentValues.put("weekdayMo", (Integer) weekdayMoDbValue);
    } else {
      contentValues.putNull("weekdayMo");
    }
    Object weekdayTuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTu);
    if (weekdayTuDbValue != null) {
      contentValues.put("weekdayTu", (Integer) weekdayTuDbValue);
    } else {
      contentValues.putNull("weekdayTu");
    }
    Object weekdayWeDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayWe);
    if (weekdayWeDbValue != null) {
      contentValues.put("weekdayWe", (Integer) weekdayWeDbValue);
    } else {
      contentValues.putNull("weekdayWe");
    }
    Object weekdayThDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTh);
    if (weekdayThDbValue != null) {
      contentValues.put("weekdayTh", (Integer) weekdayThDbValue);
    } else {
      contentValues.putNull("weekdayTh");
    }
    Object weekdayFrDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayFr);
    if (weekdayFrDbValue != null) {
      contentValues.put("weekdayFr", (Integer) weekdayFrDbValue);
    } else {
      contentValues.putNull("weekdayFr");
    }
    Object weekdaySaDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySa);
    if (weekdaySaDbValue != null) {
      contentValues.put("weekdaySa", (Integer) weekdaySaDbValue);
    } else {
      contentValues.putNull("weekdaySa");
    }
    Object weekdaySuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySu);
    if (weekdaySuDbValue != null) {
      contentValues.put("weekdaySu", (Integer) weekdaySuDbValue);
    } else {
      contentValues.putNull("weekdaySu");
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, TempSchedule tempSchedule) {
    // Fills the same keys with the same values as bindToContentValues. A column added to or
    // removed from one of these methods has to be changed in the other too, or the two write paths
    // would store different columns.
    contentValues.put("id", Long.valueOf(tempSchedule.id));
    contentValues.put("playlistId", Long.valueOf(tempSchedule.playlistId));
    contentValues.put("priority", Integer.valueOf(tempSchedule.priority));
    if (tempSchedule.dateFrom != null) {
      contentValues.put("dateFrom", tempSchedule.dateFrom);
    } else {
      contentValues.putNull("dateFrom");
    }
    if (tempSchedule.dateTo != null) {
      contentValues.put("dateTo", tempSchedule.dateTo);
    } else {
      contentValues.putNull("dateTo");
    }
    if (tempSchedule.timeFrom != null) {
      contentValues.put("timeFrom", tempSchedule.timeFrom);
    } else {
      contentValues.putNull("timeFrom");
    }
    if (tempSchedule.timeTo != null) {
      contentValues.put("timeTo", tempSchedule.timeTo);
    } else {
      contentValues.putNull("timeTo");
    }
    Object allDayDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.allDay);
    if (allDayDbValue != null) {
      contentValues.put("allDay", (Integer) allDayDbValue);
    } else {
      contentValues.putNull("allDay");
    }
    Object weekdayMoDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayMo);
    if (weekdayMoDbValue != null) {
      contentValues.put("weekdayMo", (Integer) weekdayMoDbValue);
    } else {
      contentValues.putNull("weekdayMo");
    }
    Object weekdayTuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTu);
    if (weekdayTuDbValue != null) {
      contentValues.put("weekdayTu", (Integer) weekdayTuDbValue);
    } else {
      contentValues.putNull("weekdayTu");
    }
    Object weekdayWeDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayWe);
    if (weekdayWeDbValue != null) {
      contentValues.put("weekdayWe", (Integer) weekdayWeDbValue);
    } else {
      contentValues.putNull("weekdayWe");
    }
    Object weekdayThDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTh);
    if (weekdayThDbValue != null) {
      contentValues.put("weekdayTh", (Integer) weekdayThDbValue);
    } else {
      contentValues.putNull("weekdayTh");
    }
    Object weekdayFrDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayFr);
    if (weekdayFrDbValue != null) {
      contentValues.put("weekdayFr", (Integer) weekdayFrDbValue);
    } else {
      contentValues.putNull("weekdayFr");
    }
    Object weekdaySaDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySa);
    if (weekdaySaDbValue != null) {
      contentValues.put("weekdaySa", (Integer) weekdaySaDbValue);
    } else {
      contentValues.putNull("weekdaySa");
    }
    Object weekdaySuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySu);
    if (weekdaySuDbValue != null) {
      contentValues.put("weekdaySu", (Integer) weekdaySuDbValue);
    } else {
      contentValues.putNull("weekdaySu");
    }
  }

  @Override
  public boolean exists(TempSchedule tempSchedule) {
    // Runs a SELECT limited by the id condition from getPrimaryModelWhere and reports whether any
    // row comes back. Only the id decides existence; the other fields are not compared.
    return new Select().from(TempSchedule.class).where(getPrimaryModelWhere(tempSchedule)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, TempSchedule tempSchedule) {
    // getColumnIndex returns -1 when the cursor lacks the column, for example after a query that
    // selects only some columns; the field then keeps whatever value it already had.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1) {
      tempSchedule.id = cursor.getLong(index_id);
    }
    int index_playlistId = cursor.getColumnIndex("playlistId");
    if (index_playlistId != -1) {
      tempSchedule.playlistId = cursor.getLong(index_playlistId);
    }
    int index_priority = cursor.getColumnIndex("priority");
    if (index_priority != -1) {
      tempSchedule.priority = cursor.getInt(index_priority);
    }
    int index_dateFrom = cursor.getColumnIndex("dateFrom");
    if (index_dateFrom != -1) {
      // Stores null for a SQL NULL instead of reading the column as a string.
      if (cursor.isNull(index_dateFrom)) {
        tempSchedule.dateFrom = null;
      } else {
        tempSchedule.dateFrom = cursor.getString(index_dateFrom);
      }
    }
    int index_dateTo = cursor.getColumnIndex("dateTo");
    if (index_dateTo != -1) {
      if (cursor.isNull(index_dateTo)) {
        tempSchedule.dateTo = null;
      } else {
        tempSchedule.dateTo = cursor.getString(index_dateTo);
      }
    }
    int index_timeFrom = cursor.getColumnIndex("timeFrom");
    if (index_timeFrom != -1) {
      if (cursor.isNull(index_timeFrom)) {
        tempSchedule.timeFrom = null;
      } else {
        tempSchedule.timeFrom = cursor.getString(index_timeFrom);
      }
    }
    int index_timeTo = cursor.getColumnIndex("timeTo");
    if (index_timeTo != -1) {
      if (cursor.isNull(index_timeTo)) {
        tempSchedule.timeTo = null;
      } else {
        tempSchedule.timeTo = cursor.getString(index_timeTo);
      }
    }
    int index_allDay = cursor.getColumnIndex("allDay");
    if (index_allDay != -1) {
      // Boolean columns are read with getInt and converted back through the Boolean converter.
      // Unlike the text columns they get no isNull check, so a NULL cell reaches the converter as
      // whatever getInt returns for it.
      tempSchedule.allDay = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_allDay));
    }
    int index_weekdayMo = cursor.getColumnIndex("weekdayMo");
    if (index_weekdayMo != -1) {
      tempSchedule.weekdayMo = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_weekdayMo));
    }
    int index_weekdayTu = cursor.getColumnIndex("weekdayTu");
    if (index_weekdayTu != -1) {
      tempSchedule.weekdayTu = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_weekdayTu));
    }
    int index_weekdayWe = cursor.getColumnIndex("weekdayWe");
    if (index_weekdayWe != -1) {
      tempSchedule.weekdayWe = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_weekdayWe));
    }
    int index_weekdayTh = cursor.getColumnIndex("weekdayTh");
    if (index_weekdayTh != -1) {
      tempSchedule.weekdayTh = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_weekdayTh));
    }
    int index_weekdayFr = cursor.getColumnIndex("weekdayFr");
    if (index_weekdayFr != -1) {
      tempSchedule.weekdayFr = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_weekdayFr));
    }
    int index_weekdaySa = cursor.getColumnIndex("weekdaySa");
    if (index_weekdaySa != -1) {
      tempSchedule.weekdaySa = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_weekdaySa));
    }
    int index_weekdaySu = cursor.getColumnIndex("weekdaySu");
    if (index_weekdaySu != -1) {
      tempSchedule.weekdaySu = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_weekdaySu));
    }
  }

  @Override
  public boolean hasCachingId() {
    // Returning true lets the value from getCachingId serve as the key under which loaded objects
    // are cached.
    return true;
  }

  @Override
  public Object getCachingId(TempSchedule tempSchedule) {
    return Long.valueOf(tempSchedule.id);
  }

  @Override
  public String getCachingColumnName() {
    return "id";
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int i) {
    // Reads the id as a long at the given cursor index. The caller must pass the index of the
    // column named by getCachingColumnName, and for the same row the Long result has to equal
    // getCachingId so cache lookups match.
    return Long.valueOf(cursor.getLong(i));
  }

  @Override
  public ConditionQueryBuilder<TempSchedule> getPrimaryModelWhere(TempSchedule tempSchedule) {
    // Builds the condition id equal to the object's id, which exists uses to find the object's
    // row.
    return new ConditionQueryBuilder<>(TempSchedule.class, Condition.column("id").is(tempSchedule.id));
  }

  @Override
  public ConditionQueryBuilder<TempSchedule> createPrimaryModelWhere() {
    // Gives a condition with a ? in place of the id, for a query whose id is supplied later
    // instead of being taken from an object.
    return new ConditionQueryBuilder<>(TempSchedule.class, Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on a database that already has the table, so a changed
    // column list here does not alter an existing table. Booleans are stored as INTEGER and dates
    // and times as TEXT, matching what the bind methods write.
    return "CREATE TABLE IF NOT EXISTS `TempSchedule`(`id` INTEGER, `playlistId` INTEGER, `priority` INTEGER, `dateFrom` TEXT, `dateTo` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `allDay` INTEGER, `weekdayMo` INTEGER, `weekdayTu` INTEGER, `weekdayWe` INTEGER, `weekdayTh` INTEGER, `weekdayFr` INTEGER, `weekdaySa` INTEGER, `weekdaySu` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final TempSchedule newInstance() {
    // Creates an empty object for loadFromCursor to fill.
    return new TempSchedule();
  }
}
