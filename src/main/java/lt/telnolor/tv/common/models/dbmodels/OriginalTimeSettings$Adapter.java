/*
 * Maps OriginalTimeSettings objects to and from one SQLite table through DBFlow's ModelAdapter.
 * Writes go through bindToStatement, which fills the compiled insert from getInsertStatementQuery,
 * or through bindToContentValues and bindToInsertValues, which key the same fields by column name.
 * Reads go through loadFromCursor, which fills an existing model from a cursor row. The id column
 * does three jobs: it is the primary key, the cache key, and the sole condition used by exists and
 * getPrimaryModelWhere. Seven numeric fields are always written as values, while eight text fields
 * are written as SQL NULL whenever they are null.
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
 * Holds no state of its own, so one instance can serve every OriginalTimeSettings row; all table
 * and column names come either from OriginalTimeSettings$Table or from string literals that must
 * match getCreationQuery.
 */
public final class OriginalTimeSettings$Adapter extends ModelAdapter<OriginalTimeSettings> {

  public OriginalTimeSettings$Adapter() {
  }

  @Override
  public Class<OriginalTimeSettings> getModelClass() {
    return OriginalTimeSettings.class;
  }

  /**
   * The returned name is the same OriginalTimeSettings table that the insert and creation SQL
   * below name literally, so renaming it means changing all three.
   */
  @Override
  public String getTableName() {
    return OriginalTimeSettings$Table.TABLE_NAME;
  }

  /**
   * @return A new {@link OriginalTimeSettings}
   */
  @Override
  public final OriginalTimeSettings newInstance() {
    return new OriginalTimeSettings();
  }

  /**
   * Lists fifteen columns and fifteen placeholders, and their order fixes the bind indices used in
   * bindToStatement: ID is 1, the seven numeric columns are 2 to 8's predecessor slots 2 to 7, and
   * the eight icon columns are 8 to 15. SQLite ignores case in column names, so these upper-case
   * names reach the lower-case columns made in getCreationQuery.
   */
  @Override
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `OriginalTimeSettings` (`ID`, `APP_SYNC_DATA_INTERVAL`, `APP_SYNC_PARAMETERS_INTERVAL`, `APP_SYNC_SCREENSHOT_INTERVAL`, `APP_FILE_CLEANER_INTERVAL_HOUR`, `DEFAULT_BRIGHTNESS_MIN`, `DEFAULT_BRIGHTNESS_MAX`, `APP_WIDGET_ICON_48_URL`, `APP_WIDGET_ICON_48_CHECKSUM`, `APP_WIDGET_ICON_72_URL`, `APP_WIDGET_ICON_72_CHECKSUM`, `APP_WIDGET_ICON_96_URL`, `APP_WIDGET_ICON_96_CHECKSUM`, `APP_WIDGET_ICON_144_URL`, `APP_WIDGET_ICON_144_CHECKSUM`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  /**
   * Fills the insert placeholders by 1-based position, so adding a column means adding it to the
   * query and shifting every later index here.
   */
  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement, OriginalTimeSettings model) {
    // The id is bound as given, so the row key comes from the model rather than being chosen by
    // the database.
    sqLiteStatement.bindLong(1, model.id);
    sqLiteStatement.bindLong(2, model.app_sync_data_interval);
    sqLiteStatement.bindLong(3, model.app_sync_parameters_interval);
    sqLiteStatement.bindLong(4, model.app_sync_screenshot_interval);
    sqLiteStatement.bindLong(5, model.app_file_cleaner_interval_hour);
    sqLiteStatement.bindLong(6, model.default_brightness_min);
    sqLiteStatement.bindLong(7, model.default_brightness_max);
    // Android's bindString rejects a null string, so each text field is checked first and bound as
    // NULL instead; for example, a model with no 48 URL stores NULL in position 8.
    if (model.app_widget_icon_48_url != null) {
      sqLiteStatement.bindString(8, model.app_widget_icon_48_url);
    } else {
      sqLiteStatement.bindNull(8);
    }
    if (model.app_widget_icon_48_checksum != null) {
      sqLiteStatement.bindString(9, model.app_widget_icon_48_checksum);
    } else {
      sqLiteStatement.bindNull(9);
    }
    if (model.app_widget_icon_72_url != null) {
      sqLiteStatement.bindString(10, model.app_widget_icon_72_url);
    } else {
      sqLiteStatement.bindNull(10);
    }
    if (model.app_widget_icon_72_checksum != null) {
      sqLiteStatement.bindString(11, model.app_widget_icon_72_checksum);
    } else {
      sqLiteStatement.bindNull(11);
    }
    if (model.app_widget_icon_96_url != null) {
      sqLiteStatement.bindString(12, model.app_widget_icon_96_url);
    } else {
      sqLiteStatement.bindNull(12);
    }
    if (model.app_widget_icon_96_checksum != null) {
      sqLiteStatement.bindString(13, model.app_widget_icon_96_checksum);
    } else {
      sqLiteStatement.bindNull(13);
    }
    if (model.app_widget_icon_144_url != null) {
      sqLiteStatement.bindString(14, model.app_widget_icon_144_url);
    } else {
      sqLiteStatement.bindNull(14);
    }
    if (model.app_widget_icon_144_checksum != null) {
      sqLiteStatement.bindString(15, model.app_widget_icon_144_checksum);
    } else {
      sqLiteStatement.bindNull(15);
    }
  }

  /**
   * Produces a column-to-value map for the whole model, id included, using the same lower-case
   * names that loadFromCursor reads back.
   */
  @Override
  public void bindToContentValues(ContentValues contentValues, OriginalTimeSettings model) {
    contentValues.put("id", model.id);
    contentValues.put("app_sync_data_interval", model.app_sync_data_interval);
    contentValues.put("app_sync_parameters_interval", model.app_sync_parameters_interval);
    contentValues.put("app_sync_screenshot_interval", model.app_sync_screenshot_interval);
    contentValues.put("app_file_cleaner_interval_hour", model.app_file_cleaner_interval_hour);
    contentValues.put("default_brightness_min", model.default_brightness_min);
    contentValues.put("default_brightness_max", model.default_brightness_max);
    // A null text field becomes an explicit NULL entry rather than a missing key, so the column is
    // set to NULL rather than being left out of the write.
    if (model.app_widget_icon_48_url != null) {
      contentValues.put("app_widget_icon_48_url", model.app_widget_icon_48_url);
    } else {
      contentValues.putNull("app_widget_icon_48_url");
    }
    if (model.app_widget_icon_48_checksum != null) {
      contentValues.put("app_widget_icon_48_checksum", model.app_widget_icon_48_checksum);
    } else {
      contentValues.putNull("app_widget_icon_48_checksum");
    }
    if (model.app_widget_icon_72_url != null) {
      contentValues.put("app_widget_icon_72_url", model.app_widget_icon_72_url);
    } else {
      contentValues.putNull("app_widget_icon_72_url");
    }
    if (model.app_widget_icon_72_checksum != null) {
      contentValues.put("app_widget_icon_72_checksum", model.app_widget_icon_72_checksum);
    } else {
      contentValues.putNull("app_widget_icon_72_checksum");
    }
    if (model.app_widget_icon_96_url != null) {
      contentValues.put("app_widget_icon_96_url", model.app_widget_icon_96_url);
    } else {
      contentValues.putNull("app_widget_icon_96_url");
    }
    if (model.app_widget_icon_96_checksum != null) {
      contentValues.put("app_widget_icon_96_checksum", model.app_widget_icon_96_checksum);
    } else {
      contentValues.putNull("app_widget_icon_96_checksum");
    }
    if (model.app_widget_icon_144_url != null) {
      contentValues.put("app_widget_icon_144_url", model.app_widget_icon_144_url);
    } else {
      contentValues.putNull("app_widget_icon_144_url");
    }
    if (model.app_widget_icon_144_checksum != null) {
      contentValues.put("app_widget_icon_144_checksum", model.app_widget_icon_144_checksum);
    } else {
      contentValues.putNull("app_widget_icon_144_checksum");
    }
  }

  /**
   * Fills the values used for an insert with the same fifteen keys and null handling as
   * bindToContentValues, so any column added to one of them must be added to both.
   */
  @Override
  public void bindToInsertValues(ContentValues values, OriginalTimeSettings model) {
    values.put("id", model.id);
    values.put("app_sync_data_interval", model.app_sync_data_interval);
    values.put("app_sync_parameters_interval", model.app_sync_parameters_interval);
    values.put("app_sync_screenshot_interval", model.app_sync_screenshot_interval);
    values.put("app_file_cleaner_interval_hour", model.app_file_cleaner_interval_hour);
    values.put("default_brightness_min", model.default_brightness_min);
    values.put("default_brightness_max", model.default_brightness_max);
    if (model.app_widget_icon_48_url != null) {
      values.put("app_widget_icon_48_url", model.app_widget_icon_48_url);
    } else {
      values.putNull("app_widget_icon_48_url");
    }
    if (model.app_widget_icon_48_checksum != null) {
      values.put("app_widget_icon_48_checksum", model.app_widget_icon_48_checksum);
    } else {
      values.putNull("app_widget_icon_48_checksum");
    }
    if (model.app_widget_icon_72_url != null) {
      values.put("app_widget_icon_72_url", model.app_widget_icon_72_url);
    } else {
      values.putNull("app_widget_icon_72_url");
    }
    if (model.app_widget_icon_72_checksum != null) {
      values.put("app_widget_icon_72_checksum", model.app_widget_icon_72_checksum);
    } else {
      values.putNull("app_widget_icon_72_checksum");
    }
    if (model.app_widget_icon_96_url != null) {
      values.put("app_widget_icon_96_url", model.app_widget_icon_96_url);
    } else {
      values.putNull("app_widget_icon_96_url");
    }
    if (model.app_widget_icon_96_checksum != null) {
      values.put("app_widget_icon_96_checksum", model.app_widget_icon_96_checksum);
    } else {
      values.putNull("app_widget_icon_96_checksum");
    }
    if (model.app_widget_icon_144_url != null) {
      values.put("app_widget_icon_144_url", model.app_widget_icon_144_url);
    } else {
      values.putNull("app_widget_icon_144_url");
    }
    if (model.app_widget_icon_144_checksum != null) {
      values.put("app_widget_icon_144_checksum", model.app_widget_icon_144_checksum);
    } else {
      values.putNull("app_widget_icon_144_checksum");
    }
  }

  /**
   * Runs a SELECT on the id condition from getPrimaryModelWhere and reports whether any row came
   * back; the other fields play no part, so a row with id 5 counts as existing even if every other
   * column differs.
   */
  @Override
  public boolean exists(OriginalTimeSettings model) {
    return new Select().from(OriginalTimeSettings.class).where(getPrimaryModelWhere(model)).hasData();
  }

  /**
   * Copies every column present in the cursor into the given model and leaves other fields
   * unchanged, so a query that selects only some columns still works.
   */
  @Override
  public void loadFromCursor(Cursor cursor, OriginalTimeSettings model) {
    // getColumnIndex returns -1 when the column is not in the result, and that case skips the
    // field.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1) {
      model.id = cursor.getLong(index_id);
    }
    int index_app_sync_data_interval = cursor.getColumnIndex("app_sync_data_interval");
    if (index_app_sync_data_interval != -1) {
      // The numeric columns are read back with getInt, while only id is read with getLong.
      model.app_sync_data_interval = cursor.getInt(index_app_sync_data_interval);
    }
    int index_app_sync_parameters_interval = cursor.getColumnIndex("app_sync_parameters_interval");
    if (index_app_sync_parameters_interval != -1) {
      model.app_sync_parameters_interval = cursor.getInt(index_app_sync_parameters_interval);
    }
    int index_app_sync_screenshot_interval = cursor.getColumnIndex("app_sync_screenshot_interval");
    if (index_app_sync_screenshot_interval != -1) {
      model.app_sync_screenshot_interval = cursor.getInt(index_app_sync_screenshot_interval);
    }
    int index_app_file_cleaner_interval_hour = cursor.getColumnIndex("app_file_cleaner_interval_hour");
    if (index_app_file_cleaner_interval_hour != -1) {
      model.app_file_cleaner_interval_hour = cursor.getInt(index_app_file_cleaner_interval_hour);
    }
    int index_default_brightness_min = cursor.getColumnIndex("default_brightness_min");
    if (index_default_brightness_min != -1) {
      model.default_brightness_min = cursor.getInt(index_default_brightness_min);
    }
    int index_default_brightness_max = cursor.getColumnIndex("default_brightness_max");
    if (index_default_brightness_max != -1) {
      model.default_brightness_max = cursor.getInt(index_default_brightness_max);
    }
    int index_app_widget_icon_48_url = cursor.getColumnIndex("app_widget_icon_48_url");
    if (index_app_widget_icon_48_url != -1) {
      // isNull turns a stored SQL NULL back into a Java null, undoing the bindNull and putNull
      // paths used when writing.
      model.app_widget_icon_48_url = cursor.isNull(index_app_widget_icon_48_url) ? null : cursor.getString(index_app_widget_icon_48_url);
    }
    int index_app_widget_icon_48_checksum = cursor.getColumnIndex("app_widget_icon_48_checksum");
    if (index_app_widget_icon_48_checksum != -1) {
      model.app_widget_icon_48_checksum = cursor.isNull(index_app_widget_icon_48_checksum) ? null : cursor.getString(index_app_widget_icon_48_checksum);
    }
    int index_app_widget_icon_72_url = cursor.getColumnIndex("app_widget_icon_72_url");
    if (index_app_widget_icon_72_url != -1) {
      model.app_widget_icon_72_url = cursor.isNull(index_app_widget_icon_72_url) ? null : cursor.getString(index_app_widget_icon_72_url);
    }
    int index_app_widget_icon_72_checksum = cursor.getColumnIndex("app_widget_icon_72_checksum");
    if (index_app_widget_icon_72_checksum != -1) {
      model.app_widget_icon_72_checksum = cursor.isNull(index_app_widget_icon_72_checksum) ? null : cursor.getString(index_app_widget_icon_72_checksum);
    }
    int index_app_widget_icon_96_url = cursor.getColumnIndex("app_widget_icon_96_url");
    if (index_app_widget_icon_96_url != -1) {
      model.app_widget_icon_96_url = cursor.isNull(index_app_widget_icon_96_url) ? null : cursor.getString(index_app_widget_icon_96_url);
    }
    int index_app_widget_icon_96_checksum = cursor.getColumnIndex("app_widget_icon_96_checksum");
    if (index_app_widget_icon_96_checksum != -1) {
      model.app_widget_icon_96_checksum = cursor.isNull(index_app_widget_icon_96_checksum) ? null : cursor.getString(index_app_widget_icon_96_checksum);
    }
    int index_app_widget_icon_144_url = cursor.getColumnIndex("app_widget_icon_144_url");
    if (index_app_widget_icon_144_url != -1) {
      model.app_widget_icon_144_url = cursor.isNull(index_app_widget_icon_144_url) ? null : cursor.getString(index_app_widget_icon_144_url);
    }
    int index_app_widget_icon_144_checksum = cursor.getColumnIndex("app_widget_icon_144_checksum");
    if (index_app_widget_icon_144_checksum != -1) {
      model.app_widget_icon_144_checksum = cursor.isNull(index_app_widget_icon_144_checksum) ? null : cursor.getString(index_app_widget_icon_144_checksum);
    }
  }

  /**
   * Tells the framework that models of this table can be cached, keyed by getCachingId.
   */
  @Override
  public boolean hasCachingId() {
    return true;
  }

  /**
   * Returns the model's id boxed as an Object, to serve as its cache key.
   */
  @Override
  public Object getCachingId(OriginalTimeSettings model) {
    return model.id;
  }

  @Override
  public String getCachingColumnName() {
    return OriginalTimeSettings$Table.ID;
  }

  /**
   * Reads the id from a cursor row as a long, so it boxes to the same Long type getCachingId
   * returns and keys for the same row compare equal.
   */
  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getLong(index);
  }

  /**
   * Builds the condition id = model.id; for a model with id 5 this matches exactly the row keyed
   * 5, which is what exists relies on.
   */
  @Override
  public ConditionQueryBuilder<OriginalTimeSettings> getPrimaryModelWhere(OriginalTimeSettings model) {
    return new ConditionQueryBuilder<OriginalTimeSettings>(OriginalTimeSettings.class, Condition.column(OriginalTimeSettings$Table.ID).is(model.id));
  }

  /**
   * Builds the same id condition without a model, using the string ? as its value.
   */
  @Override
  public ConditionQueryBuilder<OriginalTimeSettings> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<OriginalTimeSettings>(OriginalTimeSettings.class, Condition.column(OriginalTimeSettings$Table.ID).is("?"));
  }

  /**
   * IF NOT EXISTS makes repeated calls harmless once the table is there. The table-level PRIMARY
   * KEY on id means a plain INSERT of an id already stored fails rather than adding a second row.
   * Numeric fields map to INTEGER and icon fields to TEXT, matching the bindLong and bindString
   * calls above.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OriginalTimeSettings`(`id` INTEGER, `app_sync_data_interval` INTEGER, `app_sync_parameters_interval` INTEGER, `app_sync_screenshot_interval` INTEGER, `app_file_cleaner_interval_hour` INTEGER, `default_brightness_min` INTEGER, `default_brightness_max` INTEGER, `app_widget_icon_48_url` TEXT, `app_widget_icon_48_checksum` TEXT, `app_widget_icon_72_url` TEXT, `app_widget_icon_72_checksum` TEXT, `app_widget_icon_96_url` TEXT, `app_widget_icon_96_checksum` TEXT, `app_widget_icon_144_url` TEXT, `app_widget_icon_144_checksum` TEXT, PRIMARY KEY(`id`));";
  }
}
