/*
 * Maps TempWorkTime objects to and from the TempWorkTime SQLite table for DBFlow. It supplies the
 * table's creation and insert SQL, writes a model's thirteen fields into a prepared statement or
 * ContentValues, and reads them back from a Cursor. String fields are stored as text or NULL,
 * while the eight Boolean fields go through the Boolean type converter registered with FlowManager
 * and are stored as integers. The id column is both the primary key and the cache key, so exists,
 * the where builders and the caching methods all identify a row by id alone.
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

/**
 * Every method here is a callback from the DBFlow ModelAdapter base class; the class declares no
 * fields, so one instance can serve any number of models.
 */
public final class TempWorkTime$Adapter extends ModelAdapter<TempWorkTime> {
  /**
   * Creates a new, empty instance of {@link TempWorkTime}.
   *
   * @return The new {@link TempWorkTime}
   */
  @Override
  public final TempWorkTime newInstance() {
    // Returns an unfilled model, which loadFromCursor can then populate from a cursor row.
    return new TempWorkTime();
  }

  /**
   * Returns the model class.
   */
  @Override
  public Class<TempWorkTime> getModelClass() {
    // Names the model type this adapter maps, matching the type argument given to ModelAdapter.
    return TempWorkTime.class;
  }

  /**
   * Returns the name of the table in the DB.
   */
  @Override
  public String getTableName() {
    // Matches the table name quoted in getInsertStatementQuery and getCreationQuery, so a rename
    // has to be made in all three places.
    return "TempWorkTime";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // bindToStatement fills the thirteen placeholders by position, so this column list fixes the
    // index each field must be bound to. The column names are upper case here but lower case in
    // the creation SQL; SQLite matches identifiers without regard to case, so both name the same
    // columns.
    return "INSERT INTO `TempWorkTime` (`ID`, `DATEFROM`, `DATETO`, `TIMEFROM`, `TIMETO`, `ALLDAY`, `WEEKDAYMO`, `WEEKDAYTU`, `WEEKDAYWE`, `WEEKDAYTH`, `WEEKDAYFR`, `WEEKDAYSA`, `WEEKDAYSU`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  /**
   * Binds all columns of the model, including the id, to the statement.
   *
   * @param statement    The statement to use to bind
   * @param model        The {@link TempWorkTime} model to save
   */
  @Override
  public void bindToStatement(SQLiteStatement statement,
      TempWorkTime model) {
    // Position 1 is ID, the first column in the insert SQL, and positions 2 to 13 follow that
    // column list in order. For example, WEEKDAYMO is the seventh column, so weekdayMo is bound at
    // index 7.
    statement.bindLong(1, model.id);
    // Each nullable string is bound as text when set and as SQL NULL otherwise, so an unset date
    // or time is stored as NULL.
    if (model.dateFrom != null) {
      statement.bindString(2, model.dateFrom);
    } else {
      statement.bindNull(2);
    }
    if (model.dateTo != null) {
      statement.bindString(3, model.dateTo);
    } else {
      statement.bindNull(3);
    }
    if (model.timeFrom != null) {
      statement.bindString(4, model.timeFrom);
    } else {
      statement.bindNull(4);
    }
    if (model.timeTo != null) {
      statement.bindString(5, model.timeTo);
    } else {
      statement.bindNull(5);
    }
    // The Boolean converter from FlowManager turns the flag into its database form. A null result
    // is bound as NULL instead of being cast, because casting a null Object to int would throw.
    Object allDayDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if (allDayDbValue != null) {
      // The converter returns an Object, which is cast to int here and widened to long for
      // bindLong. The same pattern repeats for each weekday flag at indices 7 to 13.
      statement.bindLong(6, (int) allDayDbValue);
    } else {
      statement.bindNull(6);
    }
    Object weekdayMoDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayMo);
    if (weekdayMoDbValue != null) {
      statement.bindLong(7, (int) weekdayMoDbValue);
    } else {
      statement.bindNull(7);
    }
    Object weekdayTuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTu);
    if (weekdayTuDbValue != null) {
      statement.bindLong(8, (int) weekdayTuDbValue);
    } else {
      statement.bindNull(8);
    }
    Object weekdayWeDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayWe);
    if (weekdayWeDbValue != null) {
      statement.bindLong(9, (int) weekdayWeDbValue);
    } else {
      statement.bindNull(9);
    }
    Object weekdayThDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTh);
    if (weekdayThDbValue != null) {
      statement.bindLong(10, (int) weekdayThDbValue);
    } else {
      statement.bindNull(10);
    }
    Object weekdayFrDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayFr);
    if (weekdayFrDbValue != null) {
      statement.bindLong(11, (int) weekdayFrDbValue);
    } else {
      statement.bindNull(11);
    }
    Object weekdaySaDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySa);
    if (weekdaySaDbValue != null) {
      statement.bindLong(12, (int) weekdaySaDbValue);
    } else {
      statement.bindNull(12);
    }
    Object weekdaySuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySu);
    if (weekdaySuDbValue != null) {
      statement.bindLong(13, (int) weekdaySuDbValue);
    } else {
      statement.bindNull(13);
    }
  }

  /**
   * Binds all of the model's columns, including the id, to this {@link ContentValues} object.
   *
   * @param contentValues The values to bind to
   * @param model         The model to bind
   */
  @Override
  public void bindToContentValues(ContentValues contentValues,
      TempWorkTime model) {
    // The keys are the lower-case column names from getCreationQuery, and id is written along with
    // the other twelve columns.
    contentValues.put("id", model.id);
    if (model.dateFrom != null) {
      contentValues.put("dateFrom", model.dateFrom);
    } else {
      contentValues.putNull("dateFrom");
    }
    if (model.dateTo != null) {
      contentValues.put("dateTo", model.dateTo);
    } else {
      contentValues.putNull("dateTo");
    }
    if (model.timeFrom != null) {
      contentValues.put("timeFrom", model.timeFrom);
    } else {
      contentValues.putNull("timeFrom");
    }
    if (model.timeTo != null) {
      contentValues.put("timeTo", model.timeTo);
    } else {
      contentValues.putNull("timeTo");
    }
    // The Boolean flags use the same converter as in bindToStatement but are cast to Integer,
    // because ContentValues.put has typed overloads and none for Object.
    Object allDayDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if (allDayDbValue != null) {
      contentValues.put("allDay", (Integer) allDayDbValue);
    } else {
      contentValues.putNull("allDay");
    }
    Object weekdayMoDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayMo);
    if (weekdayMoDbValue != null) {
      contentValues.put("weekdayMo", (Integer) weekdayMoDbValue);
    } else {
      contentValues.putNull("weekdayMo");
    }
    Object weekdayTuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTu);
    if (weekdayTuDbValue != null) {
      contentValues.put("weekdayTu", (Integer) weekdayTuDbValue);
    } else {
      contentValues.putNull("weekdayTu");
    }
    Object weekdayWeDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayWe);
    if (weekdayWeDbValue != null) {
      contentValues.put("weekdayWe", (Integer) weekdayWeDbValue);
    } else {
      contentValues.putNull("weekdayWe");
    }
    Object weekdayThDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTh);
    if (weekdayThDbValue != null) {
      contentValues.put("weekdayTh", (Integer) weekdayThDbValue);
    } else {
      contentValues.putNull("weekdayTh");
    }
    Object weekdayFrDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayFr);
    if (weekdayFrDbValue != null) {
      contentValues.put("weekdayFr", (Integer) weekdayFrDbValue);
    } else {
      contentValues.putNull("weekdayFr");
    }
    Object weekdaySaDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySa);
    if (weekdaySaDbValue != null) {
      contentValues.put("weekdaySa", (Integer) weekdaySaDbValue);
    } else {
      contentValues.putNull("weekdaySa");
    }
    Object weekdaySuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySu);
    if (weekdaySuDbValue != null) {
      contentValues.put("weekdaySu", (Integer) weekdaySuDbValue);
    } else {
      contentValues.putNull("weekdaySu");
    }
  }

  /**
   * Binds all values to the specified {@link ContentValues} (including
   * its row id to upsert the value).
   *
   * @param contentValues The values to bind to
   * @param model         The model to bind
   */
  @Override
  public void bindToInsertValues(ContentValues contentValues,
      TempWorkTime model) {
    // Writes exactly the same keys and values as bindToContentValues, id included, so a column
    // change must be made here, in bindToContentValues and in bindToStatement.
    contentValues.put("id", model.id);
    if (model.dateFrom != null) {
      contentValues.put("dateFrom", model.dateFrom);
    } else {
      contentValues.putNull("dateFrom");
    }
    if (model.dateTo != null) {
      contentValues.put("dateTo", model.dateTo);
    } else {
      contentValues.putNull("dateTo");
    }
    if (model.timeFrom != null) {
      contentValues.put("timeFrom", model.timeFrom);
    } else {
      contentValues.putNull("timeFrom");
    }
    if (model.timeTo != null) {
      contentValues.put("timeTo", model.timeTo);
    } else {
      contentValues.putNull("timeTo");
    }
    Object allDayDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if (allDayDbValue != null) {
      contentValues.put("allDay", (Integer) allDayDbValue);
    } else {
      contentValues.putNull("allDay");
    }
    Object weekdayMoDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayMo);
    if (weekdayMoDbValue != null) {
      contentValues.put("weekdayMo", (Integer) weekdayMoDbValue);
    } else {
      contentValues.putNull("weekdayMo");
    }
    Object weekdayTuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTu);
    if (weekdayTuDbValue != null) {
      contentValues.put("weekdayTu", (Integer) weekdayTuDbValue);
    } else {
      contentValues.putNull("weekdayTu");
    }
    Object weekdayWeDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayWe);
    if (weekdayWeDbValue != null) {
      contentValues.put("weekdayWe", (Integer) weekdayWeDbValue);
    } else {
      contentValues.putNull("weekdayWe");
    }
    Object weekdayThDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayTh);
    if (weekdayThDbValue != null) {
      contentValues.put("weekdayTh", (Integer) weekdayThDbValue);
    } else {
      contentValues.putNull("weekdayTh");
    }
    Object weekdayFrDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdayFr);
    if (weekdayFrDbValue != null) {
      contentValues.put("weekdayFr", (Integer) weekdayFrDbValue);
    } else {
      contentValues.putNull("weekdayFr");
    }
    Object weekdaySaDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySa);
    if (weekdaySaDbValue != null) {
      contentValues.put("weekdaySa", (Integer) weekdaySaDbValue);
    } else {
      contentValues.putNull("weekdaySa");
    }
    Object weekdaySuDbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.weekdaySu);
    if (weekdaySuDbValue != null) {
      contentValues.put("weekdaySu", (Integer) weekdaySuDbValue);
    } else {
      contentValues.putNull("weekdaySu");
    }
  }

  /**
   * Determines if the model exists or not in the DB. Uses the where query to
   * do this.
   *
   * @param model The model to query from
   * @return True if exists, or false
   */
  @Override
  public boolean exists(TempWorkTime model) {
    // Runs a SELECT on TempWorkTime filtered by getPrimaryModelWhere. A row counts as present when
    // its id equals model.id, whatever its other columns hold.
    return new Select().from(TempWorkTime.class).where(getPrimaryModelWhere(model)).hasData();
  }

  /**
   * Loads all values into {@link TempWorkTime} from the specified {@link Cursor}.
   *
   * @param model  The model to load from {@link Cursor}.
   * @param cursor The cursor to load data from
   */
  @Override
  public void loadFromCursor(Cursor cursor, TempWorkTime model) {
    // getColumnIndex returns -1 when the cursor lacks a column, so each field is set only if its
    // column was selected. A cursor holding only id and allDay leaves the other eleven fields
    // untouched.
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1) {
      model.id = cursor.getLong(indexid);
    }
    int indexdateFrom = cursor.getColumnIndex("dateFrom");
    if (indexdateFrom != -1) {
      // A NULL text column sets the field to null explicitly, so a reused model does not keep a
      // value from an earlier row.
      if (cursor.isNull(indexdateFrom)) {
        model.dateFrom = null;
      } else {
        model.dateFrom = cursor.getString(indexdateFrom);
      }
    }
    int indexdateTo = cursor.getColumnIndex("dateTo");
    if (indexdateTo != -1) {
      if (cursor.isNull(indexdateTo)) {
        model.dateTo = null;
      } else {
        model.dateTo = cursor.getString(indexdateTo);
      }
    }
    int indextimeFrom = cursor.getColumnIndex("timeFrom");
    if (indextimeFrom != -1) {
      if (cursor.isNull(indextimeFrom)) {
        model.timeFrom = null;
      } else {
        model.timeFrom = cursor.getString(indextimeFrom);
      }
    }
    int indextimeTo = cursor.getColumnIndex("timeTo");
    if (indextimeTo != -1) {
      if (cursor.isNull(indextimeTo)) {
        model.timeTo = null;
      } else {
        model.timeTo = cursor.getString(indextimeTo);
      }
    }
    int indexallDay = cursor.getColumnIndex("allDay");
    if (indexallDay != -1) {
      // The stored integer is read with getInt, turned back into a Boolean by the same converter
      // used when writing, and cast to Boolean.
      model.allDay = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexallDay));
    }
    int indexweekdayMo = cursor.getColumnIndex("weekdayMo");
    if (indexweekdayMo != -1) {
      model.weekdayMo = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexweekdayMo));
    }
    int indexweekdayTu = cursor.getColumnIndex("weekdayTu");
    if (indexweekdayTu != -1) {
      model.weekdayTu = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexweekdayTu));
    }
    int indexweekdayWe = cursor.getColumnIndex("weekdayWe");
    if (indexweekdayWe != -1) {
      model.weekdayWe = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexweekdayWe));
    }
    int indexweekdayTh = cursor.getColumnIndex("weekdayTh");
    if (indexweekdayTh != -1) {
      model.weekdayTh = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexweekdayTh));
    }
    int indexweekdayFr = cursor.getColumnIndex("weekdayFr");
    if (indexweekdayFr != -1) {
      model.weekdayFr = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexweekdayFr));
    }
    int indexweekdaySa = cursor.getColumnIndex("weekdaySa");
    if (indexweekdaySa != -1) {
      model.weekdaySa = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexweekdaySa));
    }
    int indexweekdaySu = cursor.getColumnIndex("weekdaySu");
    if (indexweekdaySu != -1) {
      model.weekdaySu = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexweekdaySu));
    }
  }

  /**
   * Indicates that this model is cached by its id.
   */
  @Override
  public boolean hasCachingId() {
    // Tells DBFlow that models of this table are cached under the key returned by getCachingId.
    return true;
  }

  /**
   * Returns the cached id of this model.
   */
  @Override
  public Object getCachingId(TempWorkTime model) {
    // Returns the id boxed as an Object. It has to equal what getCachingIdFromCursorIndex reads
    // for the same row, so that a cached model and its cursor row match.
    return model.id;
  }

  /**
   * Returns the column name of the cached field as defined in the column name.
   */
  @Override
  public String getCachingColumnName() {
    // The column index passed to getCachingIdFromCursorIndex has to refer to this column. It is
    // the same key used in bindToContentValues and loadFromCursor.
    return "id";
  }

  /**
   * Returns the id from the cursor that matches our cached column name.
   */
  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    // Reads the id as a long at the given index, the same type that bindToStatement writes with
    // bindLong and loadFromCursor reads for this column.
    return cursor.getLong(index);
  }

  /**
   * Creates the loading where query based on the specified {@link TempWorkTime}.
   *
   * @param model The model to get primary keys from
   * @return The where query of this model.
   */
  @Override
  public ConditionQueryBuilder<TempWorkTime> getPrimaryModelWhere(TempWorkTime model) {
    // Builds the condition id = model.id, which covers the whole primary key, so exists and any
    // query built on this where clause match at most one row.
    return new ConditionQueryBuilder<TempWorkTime>(TempWorkTime.class, Condition.column("id").is(model.id));
  }

  /**
   * Creates the initial query where used make {@link Select} statements for this
   * model adapter.
   */
  @Override
  public ConditionQueryBuilder<TempWorkTime> createPrimaryModelWhere() {
    // Unlike getPrimaryModelWhere, this puts a ? placeholder where a concrete id would go, so the
    // id must be supplied when the query runs.
    return new ConditionQueryBuilder<TempWorkTime>(TempWorkTime.class, Condition.column("id").is("?"));
  }

  /**
   * Creates database definition query from this table -- the starting create table section.
   */
  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS lets this run without error on a database that already has the table. The
    // table-level PRIMARY KEY on id keeps id values unique across rows, and the flag columns are
    // INTEGER to hold the integers the bind methods store.
    return "CREATE TABLE IF NOT EXISTS `TempWorkTime`(`id` INTEGER, `dateFrom` TEXT, `dateTo` TEXT, `timeFrom` TEXT, `timeTo` TEXT, `allDay` INTEGER, `weekdayMo` INTEGER, `weekdayTu` INTEGER, `weekdayWe` INTEGER, `weekdayTh` INTEGER, `weekdayFr` INTEGER, `weekdaySa` INTEGER, `weekdaySu` INTEGER, PRIMARY KEY(`id`));";
  }
}
