/*
 * Maps OriginalSchedule objects to and from rows of the OriginalSchedule SQLite table for the
 * DBFlow framework. Writes go through bindToStatement, which fills the 15 placeholders of the
 * insert query by position, or through the two ContentValues binders, which key values by
 * camelCase column name; reads go through loadFromCursor. Strings map to TEXT, and Booleans pass
 * through the framework's Boolean type converter to INTEGER, with NULL written whenever a value
 * comes out null. The id column serves as primary key, as identity-cache key and as the condition
 * that exists uses to probe for a row.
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

public final class OriginalSchedule$Adapter extends ModelAdapter<OriginalSchedule> {
  public OriginalSchedule$Adapter() {
  }

  public Class<OriginalSchedule> getModelClass() {
    return OriginalSchedule.class;
  }

  public String getTableName() {
    // Must match the table named in the creation and insert queries and
    // OriginalSchedule$Table.TABLE_NAME.
    return "OriginalSchedule";
  }

  /**
   * Column names are uppercase here while the creation query uses camelCase; SQLite matches
   * identifiers case-insensitively, so both name the same columns. The column order here fixes the
   * placeholder numbers used by bindToStatement.
   */
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `OriginalSchedule` (`ID`, `PLAYLISTID`, `PRIORITY`, `DATEFROM`, `DATETO`, `TIMEFROM`, `TIMETO`, `ALLDAY`, `WEEKDAYMO`, `WEEKDAYTU`, `WEEKDAYWE`, `WEEKDAYTH`, `WEEKDAYFR`, `WEEKDAYSA`, `WEEKDAYSU`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  /**
   * Binds by 1-based position in the order of the insert query's column list, so reordering
   * columns there means renumbering every bind here. Primitive fields bind directly, while each
   * reference field is checked for null first and bound as NULL when absent, since
   * SQLiteStatement.bindString does not accept null.
   */
  public void bindToStatement(SQLiteStatement statement, OriginalSchedule model) {
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.playlistId);
    statement.bindLong(3, model.priority);
    if(model.dateFrom != null) {
      statement.bindString(4, model.dateFrom);
    } else {
      statement.bindNull(4);
    }

    if(model.dateTo != null) {
      statement.bindString(5, model.dateTo);
    } else {
      statement.bindNull(5);
    }

    if(model.timeFrom != null) {
      statement.bindString(6, model.timeFrom);
    } else {
      statement.bindNull(6);
    }

    if(model.timeTo != null) {
      statement.bindString(7, model.timeTo);
    } else {
      statement.bindNull(7);
    }

    // Each Boolean goes through the registered Boolean converter, whose database value is cast to
    // Integer; if that yields null the column gets NULL instead. The same local is reused for all
    // eight flags at positions 8 to 15.
    Integer dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if(dbValue != null) {
      statement.bindLong(8, dbValue.intValue());
    } else {
      statement.bindNull(8);
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayMo);
    if(dbValue != null) {
      statement.bindLong(9, dbValue.intValue());
    } else {
      statement.bindNull(9);
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTu);
    if(dbValue != null) {
      statement.bindLong(10, dbValue.intValue());
    } else {
      statement.bindNull(10);
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayWe);
    if(dbValue != null) {
      statement.bindLong(11, dbValue.intValue());
    } else {
      statement.bindNull(11);
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTh);
    if(dbValue != null) {
      statement.bindLong(12, dbValue.intValue());
    } else {
      statement.bindNull(12);
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayFr);
    if(dbValue != null) {
      statement.bindLong(13, dbValue.intValue());
    } else {
      statement.bindNull(13);
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySa);
    if(dbValue != null) {
      statement.bindLong(14, dbValue.intValue());
    } else {
      statement.bindNull(14);
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySu);
    if(dbValue != null) {
      statement.bindLong(15, dbValue.intValue());
    } else {
      statement.bindNull(15);
    }

  }

  /**
   * Fills ContentValues keyed by the camelCase column names, with the same null handling as
   * bindToStatement; the id is included alongside the data columns.
   */
  public void bindToContentValues(ContentValues values, OriginalSchedule model) {
    values.put("id", Long.valueOf(model.id));
    values.put("playlistId", Long.valueOf(model.playlistId));
    values.put("priority", Integer.valueOf(model.priority));
    if(model.dateFrom != null) {
      values.put("dateFrom", model.dateFrom);
    } else {
      values.putNull("dateFrom");
    }

    if(model.dateTo != null) {
      values.put("dateTo", model.dateTo);
    } else {
      values.putNull("dateTo");
    }

    if(model.timeFrom != null) {
      values.put("timeFrom", model.timeFrom);
    } else {
      values.putNull("timeFrom");
    }

    if(model.timeTo != null) {
      values.put("timeTo", model.timeTo);
    } else {
      values.putNull("timeTo");
    }

    Integer dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if(dbValue != null) {
      values.put("allDay", dbValue);
    } else {
      values.putNull("allDay");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayMo);
    if(dbValue != null) {
      values.put("weekdayMo", dbValue);
    } else {
      values.putNull("weekdayMo");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTu);
    if(dbValue != null) {
      values.put("weekdayTu", dbValue);
    } else {
      values.putNull("weekdayTu");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayWe);
    if(dbValue != null) {
      values.put("weekdayWe", dbValue);
    } else {
      values.putNull("weekdayWe");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTh);
    if(dbValue != null) {
      values.put("weekdayTh", dbValue);
    } else {
      values.putNull("weekdayTh");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayFr);
    if(dbValue != null) {
      values.put("weekdayFr", dbValue);
    } else {
      values.putNull("weekdayFr");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySa);
    if(dbValue != null) {
      values.put("weekdaySa", dbValue);
    } else {
      values.putNull("weekdaySa");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySu);
    if(dbValue != null) {
      values.put("weekdaySu", dbValue);
    } else {
      values.putNull("weekdaySu");
    }

  }

  /**
   * Produces the same keys and values as bindToContentValues, including id, so an insert through
   * these values stores the model's own id.
   */
  public void bindToInsertValues(ContentValues values, OriginalSchedule model) {
    values.put("id", Long.valueOf(model.id));
    values.put("playlistId", Long.valueOf(model.playlistId));
    values.put("priority", Integer.valueOf(model.priority));
    if(model.dateFrom != null) {
      values.put("dateFrom", model.dateFrom);
    } else {
      values.putNull("dateFrom");
    }

    if(model.dateTo != null) {
      values.put("dateTo", model.dateTo);
    } else {
      values.putNull("dateTo");
    }

    if(model.timeFrom != null) {
      values.put("timeFrom", model.timeFrom);
    } else {
      values.putNull("timeFrom");
    }

    if(model.timeTo != null) {
      values.put("timeTo", model.timeTo);
    } else {
      values.putNull("timeTo");
    }

    Integer dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if(dbValue != null) {
      values.put("allDay", dbValue);
    } else {
      values.putNull("allDay");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayMo);
    if(dbValue != null) {
      values.put("weekdayMo", dbValue);
    } else {
      values.putNull("weekdayMo");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTu);
    if(dbValue != null) {
      values.put("weekdayTu", dbValue);
    } else {
      values.putNull("weekdayTu");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayWe);
    if(dbValue != null) {
      values.put("weekdayWe", dbValue);
    } else {
      values.putNull("weekdayWe");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTh);
    if(dbValue != null) {
      values.put("weekdayTh", dbValue);
    } else {
      values.putNull("weekdayTh");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayFr);
    if(dbValue != null) {
      values.put("weekdayFr", dbValue);
    } else {
      values.putNull("weekdayFr");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySa);
    if(dbValue != null) {
      values.put("weekdaySa", dbValue);
    } else {
      values.putNull("weekdaySa");
    }

    dbValue = (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySu);
    if(dbValue != null) {
      values.put("weekdaySu", dbValue);
    } else {
      values.putNull("weekdaySu");
    }

  }

  /**
   * Runs a SELECT filtered by getPrimaryModelWhere, so it reports true when any row shares the
   * model's id, whatever the other columns hold.
   */
  public boolean exists(OriginalSchedule model) {
    return new Select().from(OriginalSchedule.class).where(this.getPrimaryModelWhere(model)).hasData();
  }

  /**
   * Copies only the columns present in the cursor: getColumnIndex returns -1 for an absent column
   * and that field is then left unchanged, so a cursor holding just id and priority updates those
   * two fields only.
   */
  public void loadFromCursor(Cursor cursor, OriginalSchedule model) {
    int index = cursor.getColumnIndex("id");
    if(index != -1) {
      model.id = cursor.getLong(index);
    }

    index = cursor.getColumnIndex("playlistId");
    if(index != -1) {
      model.playlistId = cursor.getLong(index);
    }

    index = cursor.getColumnIndex("priority");
    if(index != -1) {
      model.priority = cursor.getInt(index);
    }

    index = cursor.getColumnIndex("dateFrom");
    if(index != -1) {
      // A NULL text column sets the field to null rather than reading a string.
      if(cursor.isNull(index)) {
        model.dateFrom = null;
      } else {
        model.dateFrom = cursor.getString(index);
      }
    }

    index = cursor.getColumnIndex("dateTo");
    if(index != -1) {
      if(cursor.isNull(index)) {
        model.dateTo = null;
      } else {
        model.dateTo = cursor.getString(index);
      }
    }

    index = cursor.getColumnIndex("timeFrom");
    if(index != -1) {
      if(cursor.isNull(index)) {
        model.timeFrom = null;
      } else {
        model.timeFrom = cursor.getString(index);
      }
    }

    index = cursor.getColumnIndex("timeTo");
    if(index != -1) {
      if(cursor.isNull(index)) {
        model.timeTo = null;
      } else {
        model.timeTo = cursor.getString(index);
      }
    }

    index = cursor.getColumnIndex("allDay");
    if(index != -1) {
      // Boolean columns are read with getInt without an isNull check, and the Integer goes back
      // through the same converter used when writing.
      model.allDay = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

    index = cursor.getColumnIndex("weekdayMo");
    if(index != -1) {
      model.weekdayMo = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

    index = cursor.getColumnIndex("weekdayTu");
    if(index != -1) {
      model.weekdayTu = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

    index = cursor.getColumnIndex("weekdayWe");
    if(index != -1) {
      model.weekdayWe = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

    index = cursor.getColumnIndex("weekdayTh");
    if(index != -1) {
      model.weekdayTh = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

    index = cursor.getColumnIndex("weekdayFr");
    if(index != -1) {
      model.weekdayFr = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

    index = cursor.getColumnIndex("weekdaySa");
    if(index != -1) {
      model.weekdaySa = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

    index = cursor.getColumnIndex("weekdaySu");
    if(index != -1) {
      model.weekdaySu = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(Integer.valueOf(cursor.getInt(index)));
    }

  }

  public boolean hasCachingId() {
    return true;
  }

  /**
   * Caching is keyed by id: this boxes the model's id as a Long and getCachingIdFromCursorIndex
   * reads the cursor column at the given index as a Long too, so a model and its row give equal
   * keys, for example id 42 yields Long 42 from both.
   */
  public Object getCachingId(OriginalSchedule model) {
    return Long.valueOf(model.id);
  }

  /**
   * Must name the same column that getCachingId reads from the model.
   */
  public String getCachingColumnName() {
    return "id";
  }

  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return Long.valueOf(cursor.getLong(index));
  }

  /**
   * Builds the condition id = model.id; exists relies on it, so a change to the key column must be
   * made here as well.
   */
  public ConditionQueryBuilder<OriginalSchedule> getPrimaryModelWhere(OriginalSchedule model) {
    return new ConditionQueryBuilder<>(OriginalSchedule.class, Condition.column("id").is(Long.valueOf(model.id)));
  }

  /**
   * Same condition with the literal "?" in place of a specific id, giving a template not tied to
   * any model.
   */
  public ConditionQueryBuilder<OriginalSchedule> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<>(OriginalSchedule.class, Condition.column("id").is("?"));
  }

  /**
   * Declares camelCase columns matching the ContentValues keys and cursor lookups; Booleans are
   * stored as INTEGER and id is the primary key. IF NOT EXISTS lets the statement run against a
   * database that already has the table.
   */
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OriginalSchedule`(`id` INTEGER, `playlistId` INTEGER, `priority` INTEGER, `dateFrom` TEXT, `dateTo` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `allDay` INTEGER, `weekdayMo` INTEGER, `weekdayTu` INTEGER, `weekdayWe` INTEGER, `weekdayTh` INTEGER, `weekdayFr` INTEGER, `weekdaySa` INTEGER, `weekdaySu` INTEGER, PRIMARY KEY(`id`));";
  }

  /**
   * Returns an empty model, which loadFromCursor can then fill.
   */
  public final OriginalSchedule newInstance() {
    return new OriginalSchedule();
  }
}
