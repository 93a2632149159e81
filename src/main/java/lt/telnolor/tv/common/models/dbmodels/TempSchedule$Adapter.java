package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps TempSchedule rows to the "TempSchedule" table. The column list appears in the insert query,
 * in three bind methods, in loadFromCursor and in the creation query. A column added or renamed in
 * one place must change in all of them.
 */
public final class TempSchedule$Adapter extends ModelAdapter<TempSchedule> {
  @Override
  public Class<TempSchedule> getModelClass() {
    return TempSchedule.class;
  }

  @Override
  public String getTableName() {
    return "TempSchedule";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // Fifteen placeholders, in this column order. bindToStatement binds by position 1 to 15 in the
    // same order, so moving a column here means renumbering the binds. The upper-case names still
    // match the creation query because SQLite identifiers are case-insensitive.
    return "INSERT INTO `TempSchedule` (`ID`, `PLAYLISTID`, `PRIORITY`, `DATEFROM`, `DATETO`, `TIMEFROM`, `TIMETO`, `ALLDAY`, `WEEKDAYMO`, `WEEKDAYTU`, `WEEKDAYWE`, `WEEKDAYTH`, `WEEKDAYFR`, `WEEKDAYSA`, `WEEKDAYSU`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, TempSchedule tempSchedule) {
    // id is a primitive long and is always bound, so an insert never lets SQLite choose the key.
    // An unset id goes in as 0.
    statement.bindLong(1, tempSchedule.id);
    statement.bindLong(2, tempSchedule.playlistId);
    statement.bindLong(3, tempSchedule.priority);
    // A null string is stored as SQL NULL rather than skipped. The column keeps its position
    // either way.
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
    // Booleans are stored through the registered Boolean converter. Its result is cast to Integer,
    // so that converter must return an Integer or null. A null result is stored as NULL.
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.allDay);
    if (dbValue != null) {
      statement.bindLong(8, ((Integer) dbValue).intValue());
    } else {
      statement.bindNull(8);
    }
    Object dbValue2 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayMo);
    if (dbValue2 != null) {
      statement.bindLong(9, ((Integer) dbValue2).intValue());
    } else {
      statement.bindNull(9);
    }
    Object dbValue3 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTu);
    if (dbValue3 != null) {
      statement.bindLong(10, ((Integer) dbValue3).intValue());
    } else {
      statement.bindNull(10);
    }
    Object dbValue4 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayWe);
    if (dbValue4 != null) {
      statement.bindLong(11, ((Integer) dbValue4).intValue());
    } else {
      statement.bindNull(11);
    }
    Object dbValue5 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTh);
    if (dbValue5 != null) {
      statement.bindLong(12, ((Integer) dbValue5).intValue());
    } else {
      statement.bindNull(12);
    }
    Object dbValue6 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayFr);
    if (dbValue6 != null) {
      statement.bindLong(13, ((Integer) dbValue6).intValue());
    } else {
      statement.bindNull(13);
    }
    Object dbValue7 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySa);
    if (dbValue7 != null) {
      statement.bindLong(14, ((Integer) dbValue7).intValue());
    } else {
      statement.bindNull(14);
    }
    Object dbValue8 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySu);
    if (dbValue8 != null) {
      statement.bindLong(15, ((Integer) dbValue8).intValue());
    } else {
      statement.bindNull(15);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, TempSchedule tempSchedule) {
    // Keys here are the camel-case column names, the same strings as the TempSchedule$Table
    // constants and the lookups in loadFromCursor.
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
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.allDay);
    if (dbValue != null) {
      contentValues.put("allDay", (Integer) dbValue);
    } else {
      contentValues.putNull("allDay");
    }
    Object dbValue2 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayMo);
    if (dbValue2 != null) {
      contentValues.put("weekdayMo", (Integer) dbValue2);
    } else {
      contentValues.putNull("weekdayMo");
    }
    Object dbValue3 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTu);
    if (dbValue3 != null) {
      contentValues.put("weekdayTu", (Integer) dbValue3);
    } else {
      contentValues.putNull("weekdayTu");
    }
    Object dbValue4 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayWe);
    if (dbValue4 != null) {
      contentValues.put("weekdayWe", (Integer) dbValue4);
    } else {
      contentValues.putNull("weekdayWe");
    }
    Object dbValue5 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTh);
    if (dbValue5 != null) {
      contentValues.put("weekdayTh", (Integer) dbValue5);
    } else {
      contentValues.putNull("weekdayTh");
    }
    Object dbValue6 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayFr);
    if (dbValue6 != null) {
      contentValues.put("weekdayFr", (Integer) dbValue6);
    } else {
      contentValues.putNull("weekdayFr");
    }
    Object dbValue7 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySa);
    if (dbValue7 != null) {
      contentValues.put("weekdaySa", (Integer) dbValue7);
    } else {
      contentValues.putNull("weekdaySa");
    }
    Object dbValue8 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySu);
    if (dbValue8 != null) {
      contentValues.put("weekdaySu", (Integer) dbValue8);
    } else {
      contentValues.putNull("weekdaySu");
    }
  }

  /**
   * Writes exactly the same values as bindToContentValues, including id. An insert through this
   * path therefore also carries an explicit key.
   */
  @Override
  public void bindToInsertValues(ContentValues contentValues, TempSchedule tempSchedule) {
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
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.allDay);
    if (dbValue != null) {
      contentValues.put("allDay", (Integer) dbValue);
    } else {
      contentValues.putNull("allDay");
    }
    Object dbValue2 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayMo);
    if (dbValue2 != null) {
      contentValues.put("weekdayMo", (Integer) dbValue2);
    } else {
      contentValues.putNull("weekdayMo");
    }
    Object dbValue3 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTu);
    if (dbValue3 != null) {
      contentValues.put("weekdayTu", (Integer) dbValue3);
    } else {
      contentValues.putNull("weekdayTu");
    }
    Object dbValue4 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayWe);
    if (dbValue4 != null) {
      contentValues.put("weekdayWe", (Integer) dbValue4);
    } else {
      contentValues.putNull("weekdayWe");
    }
    Object dbValue5 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayTh);
    if (dbValue5 != null) {
      contentValues.put("weekdayTh", (Integer) dbValue5);
    } else {
      contentValues.putNull("weekdayTh");
    }
    Object dbValue6 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdayFr);
    if (dbValue6 != null) {
      contentValues.put("weekdayFr", (Integer) dbValue6);
    } else {
      contentValues.putNull("weekdayFr");
    }
    Object dbValue7 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySa);
    if (dbValue7 != null) {
      contentValues.put("weekdaySa", (Integer) dbValue7);
    } else {
      contentValues.putNull("weekdaySa");
    }
    Object dbValue8 = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(tempSchedule.weekdaySu);
    if (dbValue8 != null) {
      contentValues.put("weekdaySu", (Integer) dbValue8);
    } else {
      contentValues.putNull("weekdaySu");
    }
  }

  @Override
  public boolean exists(TempSchedule tempSchedule) {
    // Runs a SELECT on the id column only. A row with the same id counts as existing even if every
    // other field differs.
    return new Select().from(TempSchedule.class).where(getPrimaryModelWhere(tempSchedule)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, TempSchedule tempSchedule) {
    // A column missing from the cursor (index -1) leaves the field untouched. Loading from a
    // partial projection keeps whatever values the instance already had.
    int columnIndex = cursor.getColumnIndex("id");
    if (columnIndex != -1) {
      tempSchedule.id = cursor.getLong(columnIndex);
    }
    int columnIndex2 = cursor.getColumnIndex("playlistId");
    if (columnIndex2 != -1) {
      tempSchedule.playlistId = cursor.getLong(columnIndex2);
    }
    int columnIndex3 = cursor.getColumnIndex("priority");
    if (columnIndex3 != -1) {
      tempSchedule.priority = cursor.getInt(columnIndex3);
    }
    int columnIndex4 = cursor.getColumnIndex("dateFrom");
    if (columnIndex4 != -1) {
      // The isNull check keeps a NULL text column as a null field rather than passing it to
      // getString.
      if (cursor.isNull(columnIndex4)) {
        tempSchedule.dateFrom = null;
      } else {
        tempSchedule.dateFrom = cursor.getString(columnIndex4);
      }
    }
    int columnIndex5 = cursor.getColumnIndex("dateTo");
    if (columnIndex5 != -1) {
      if (cursor.isNull(columnIndex5)) {
        tempSchedule.dateTo = null;
      } else {
        tempSchedule.dateTo = cursor.getString(columnIndex5);
      }
    }
    int columnIndex6 = cursor.getColumnIndex("timeFrom");
    if (columnIndex6 != -1) {
      if (cursor.isNull(columnIndex6)) {
        tempSchedule.timeFrom = null;
      } else {
        tempSchedule.timeFrom = cursor.getString(columnIndex6);
      }
    }
    int columnIndex7 = cursor.getColumnIndex("timeTo");
    if (columnIndex7 != -1) {
      if (cursor.isNull(columnIndex7)) {
        tempSchedule.timeTo = null;
      } else {
        tempSchedule.timeTo = cursor.getString(columnIndex7);
      }
    }
    int columnIndex8 = cursor.getColumnIndex("allDay");
    if (columnIndex8 != -1) {
      // Unlike the text columns, there is no isNull check, so the converter always receives the
      // int that getInt returns for this column.
      tempSchedule.allDay = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex8));
    }
    int columnIndex9 = cursor.getColumnIndex("weekdayMo");
    if (columnIndex9 != -1) {
      tempSchedule.weekdayMo = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex9));
    }
    int columnIndex10 = cursor.getColumnIndex("weekdayTu");
    if (columnIndex10 != -1) {
      tempSchedule.weekdayTu = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex10));
    }
    int columnIndex11 = cursor.getColumnIndex("weekdayWe");
    if (columnIndex11 != -1) {
      tempSchedule.weekdayWe = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex11));
    }
    int columnIndex12 = cursor.getColumnIndex("weekdayTh");
    if (columnIndex12 != -1) {
      tempSchedule.weekdayTh = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex12));
    }
    int columnIndex13 = cursor.getColumnIndex("weekdayFr");
    if (columnIndex13 != -1) {
      tempSchedule.weekdayFr = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex13));
    }
    int columnIndex14 = cursor.getColumnIndex("weekdaySa");
    if (columnIndex14 != -1) {
      tempSchedule.weekdaySa = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex14));
    }
    int columnIndex15 = cursor.getColumnIndex("weekdaySu");
    if (columnIndex15 != -1) {
      tempSchedule.weekdaySu = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex15));
    }
  }

  /**
   * Model caching is keyed on id, the same column as the primary key.
   */
  @Override
  public boolean hasCachingId() {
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
    return Long.valueOf(cursor.getLong(i));
  }

  @Override
  public ConditionQueryBuilder<TempSchedule> getPrimaryModelWhere(TempSchedule tempSchedule) {
    // Matches a single row by its id value. It is the condition used by exists and by any update
    // or delete keyed on the model.
    return new ConditionQueryBuilder<>(TempSchedule.class, Condition.column("id").is(tempSchedule.id));
  }

  @Override
  public ConditionQueryBuilder<TempSchedule> createPrimaryModelWhere() {
    // Same condition as getPrimaryModelWhere, with "?" in place of a concrete id.
    return new ConditionQueryBuilder<>(TempSchedule.class, Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table unchanged, so editing columns here does not alter a
    // table that was already created. An INTEGER column declared as the PRIMARY KEY is the SQLite
    // rowid alias. Inserting a duplicate id fails on the key constraint. No other column is NOT
    // NULL.
    return "CREATE TABLE IF NOT EXISTS `TempSchedule`(`id` INTEGER, `playlistId` INTEGER, `priority` INTEGER, `dateFrom` TEXT, `dateTo` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `allDay` INTEGER, `weekdayMo` INTEGER, `weekdayTu` INTEGER, `weekdayWe` INTEGER, `weekdayTh` INTEGER, `weekdayFr` INTEGER, `weekdaySa` INTEGER, `weekdaySu` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final TempSchedule newInstance() {
    return new TempSchedule();
  }
}
