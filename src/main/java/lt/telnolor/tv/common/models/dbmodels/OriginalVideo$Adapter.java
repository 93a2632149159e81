/*
 * Maps OriginalVideo objects to and from the SQLite table `OriginalVideo` for DBFlow's
 * ModelAdapter machinery. Writes go through either the positional insert statement, filled by
 * bindToStatement, or the ContentValues builders. Reads go through newInstance followed by
 * loadFromCursor. The `id` column serves as the primary key, as the row-cache key and as the
 * lookup key for exists and the WHERE builders, so these methods must agree on it. Column names
 * are written in two letter cases, which SQLite accepts because identifiers are case-insensitive.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class OriginalVideo$Adapter extends ModelAdapter<OriginalVideo> {
  @Override
  public Class<OriginalVideo> getModelClass() {
    return OriginalVideo.class;
  }

  /**
   * @return The name of the table in the DB that saves the data, eg. TEST_MODEL
   */
  @Override
  public String getTableName() {
    return "OriginalVideo";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // The order of the twelve columns fixes the placeholder positions 1 to 12 that bindToStatement
    // fills, so adding or reordering a column means changing both together.
    return "INSERT INTO `OriginalVideo` (`ID`, `LINK`, `CONTENTLENGTH`, `CONTENTTYPE`, `CHECKSUM`, `PREVIEWIMAGELINK`, `PREVIEWIMAGECONTENTLENGTH`, `PREVIEWIMAGECONTENTTYPE`, `PREVIEWIMAGECHECKSUM`, `DURATION`, `HEIGHT`, `WIDTH`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public void bindToStatement(SQLiteStatement sqLiteStatement,
      OriginalVideo model) {
    // Each index here must match the column's position in getInsertStatementQuery. Text fields
    // that are null are bound with bindNull rather than bindString; for example, a null link gives
    // bindNull(2) and leaves the column NULL.
    sqLiteStatement.bindLong(1, model.id);
    if (model.link != null) {
      sqLiteStatement.bindString(2, model.link);
    } else {
      sqLiteStatement.bindNull(2);
    }
    // Numeric fields such as contentLength, duration, height and width are bound directly with no
    // null branch, so each insert always writes a number for them.
    sqLiteStatement.bindLong(3, model.contentLength);
    if (model.contentType != null) {
      sqLiteStatement.bindString(4, model.contentType);
    } else {
      sqLiteStatement.bindNull(4);
    }
    if (model.checksum != null) {
      sqLiteStatement.bindString(5, model.checksum);
    } else {
      sqLiteStatement.bindNull(5);
    }
    if (model.previewImageLink != null) {
      sqLiteStatement.bindString(6, model.previewImageLink);
    } else {
      sqLiteStatement.bindNull(6);
    }
    sqLiteStatement.bindLong(7, model.previewImageContentLength);
    if (model.previewImageContentType != null) {
      sqLiteStatement.bindString(8, model.previewImageContentType);
    } else {
      sqLiteStatement.bindNull(8);
    }
    if (model.previewImageChecksum != null) {
      sqLiteStatement.bindString(9, model.previewImageChecksum);
    } else {
      sqLiteStatement.bindNull(9);
    }
    sqLiteStatement.bindLong(10, model.duration);
    sqLiteStatement.bindLong(11, model.height);
    sqLiteStatement.bindLong(12, model.width);
  }

  @Override
  public void bindToContentValues(ContentValues contentValues,
      OriginalVideo model) {
    // Keys are the camelCase column names from getCreationQuery, and null text fields become
    // explicit NULL entries rather than being left out of the values.
    contentValues.put("id", model.id);
    if (model.link != null) {
      contentValues.put("link", model.link);
    } else {
      contentValues.putNull("link");
    }
    contentValues.put("contentLength", model.contentLength);
    if (model.contentType != null) {
      contentValues.put("contentType", model.contentType);
    } else {
      contentValues.putNull("contentType");
    }
    if (model.checksum != null) {
      contentValues.put("checksum", model.checksum);
    } else {
      contentValues.putNull("checksum");
    }
    if (model.previewImageLink != null) {
      contentValues.put("previewImageLink", model.previewImageLink);
    } else {
      contentValues.putNull("previewImageLink");
    }
    contentValues.put("previewImageContentLength", model.previewImageContentLength);
    if (model.previewImageContentType != null) {
      contentValues.put("previewImageContentType", model.previewImageContentType);
    } else {
      contentValues.putNull("previewImageContentType");
    }
    if (model.previewImageChecksum != null) {
      contentValues.put("previewImageChecksum", model.previewImageChecksum);
    } else {
      contentValues.putNull("previewImageChecksum");
    }
    contentValues.put("duration", model.duration);
    contentValues.put("height", model.height);
    contentValues.put("width", model.width);
  }

  @Override
  public void bindToInsertValues(ContentValues values, OriginalVideo model) {
    // Builds the same key set as bindToContentValues, including id, so an insert built from these
    // values carries the model's own primary key.
    values.put("id", model.id);
    if (model.link != null) {
      values.put("link", model.link);
    } else {
      values.putNull("link");
    }
    values.put("contentLength", model.contentLength);
    if (model.contentType != null) {
      values.put("contentType", model.contentType);
    } else {
      values.putNull("contentType");
    }
    if (model.checksum != null) {
      values.put("checksum", model.checksum);
    } else {
      values.putNull("checksum");
    }
    if (model.previewImageLink != null) {
      values.put("previewImageLink", model.previewImageLink);
    } else {
      values.putNull("previewImageLink");
    }
    values.put("previewImageContentLength", model.previewImageContentLength);
    if (model.previewImageContentType != null) {
      values.put("previewImageContentType", model.previewImageContentType);
    } else {
      values.putNull("previewImageContentType");
    }
    if (model.previewImageChecksum != null) {
      values.put("previewImageChecksum", model.previewImageChecksum);
    } else {
      values.putNull("previewImageChecksum");
    }
    values.put("duration", model.duration);
    values.put("height", model.height);
    values.put("width", model.width);
  }

  @Override
  public boolean exists(OriginalVideo model) {
    // Runs a SELECT restricted to this model's id through getPrimaryModelWhere, and reports
    // whether any row came back.
    return new Select().from(OriginalVideo.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, OriginalVideo model) {
    // getColumnIndex returns -1 when the cursor lacks a column, and then the field keeps its
    // current value. A cursor that projects only id and link therefore fills just those two fields
    // and leaves the rest as newInstance set them.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1) {
      model.id = cursor.getLong(index_id);
    }
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1) {
      // A NULL cell is turned into a null field explicitly, which mirrors the bindNull and putNull
      // handling on the write side.
      if (cursor.isNull(index_link)) {
        model.link = null;
      } else {
        model.link = cursor.getString(index_link);
      }
    }
    int index_contentLength = cursor.getColumnIndex("contentLength");
    if (index_contentLength != -1) {
      model.contentLength = cursor.getLong(index_contentLength);
    }
    int index_contentType = cursor.getColumnIndex("contentType");
    if (index_contentType != -1) {
      if (cursor.isNull(index_contentType)) {
        model.contentType = null;
      } else {
        model.contentType = cursor.getString(index_contentType);
      }
    }
    int index_checksum = cursor.getColumnIndex("checksum");
    if (index_checksum != -1) {
      if (cursor.isNull(index_checksum)) {
        model.checksum = null;
      } else {
        model.checksum = cursor.getString(index_checksum);
      }
    }
    int index_previewImageLink = cursor.getColumnIndex("previewImageLink");
    if (index_previewImageLink != -1) {
      if (cursor.isNull(index_previewImageLink)) {
        model.previewImageLink = null;
      } else {
        model.previewImageLink = cursor.getString(index_previewImageLink);
      }
    }
    int index_previewImageContentLength = cursor.getColumnIndex("previewImageContentLength");
    if (index_previewImageContentLength != -1) {
      model.previewImageContentLength = cursor.getLong(index_previewImageContentLength);
    }
    int index_previewImageContentType = cursor.getColumnIndex("previewImageContentType");
    if (index_previewImageContentType != -1) {
      if (cursor.isNull(index_previewImageContentType)) {
        model.previewImageContentType = null;
      } else {
        model.previewImageContentType = cursor.getString(index_previewImageContentType);
      }
    }
    int index_previewImageChecksum = cursor.getColumnIndex("previewImageChecksum");
    if (index_previewImageChecksum != -1) {
      if (cursor.isNull(index_previewImageChecksum)) {
        model.previewImageChecksum = null;
      } else {
        model.previewImageChecksum = cursor.getString(index_previewImageChecksum);
      }
    }
    int index_duration = cursor.getColumnIndex("duration");
    if (index_duration != -1) {
      // duration, height and width are read with getInt, although the write side binds them as
      // longs.
      model.duration = cursor.getInt(index_duration);
    }
    int index_height = cursor.getColumnIndex("height");
    if (index_height != -1) {
      model.height = cursor.getInt(index_height);
    }
    int index_width = cursor.getColumnIndex("width");
    if (index_width != -1) {
      model.width = cursor.getInt(index_width);
    }
  }

  @Override
  public boolean hasCachingId() {
    // Enables row caching keyed by getCachingId, with getCachingColumnName and
    // getCachingIdFromCursorIndex locating the same key in a cursor.
    return true;
  }

  @Override
  public Object getCachingId(OriginalVideo model) {
    return model.id;
  }

  @Override
  public String getCachingColumnName() {
    return "id";
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    // Reads the key as a long, so the value matches the type of model.id returned by getCachingId.
    return cursor.getLong(index);
  }

  /**
   * Specifies the WHERE query for this model.
   */
  @Override
  public ConditionQueryBuilder<OriginalVideo> getPrimaryModelWhere(OriginalVideo model) {
    // Matches exactly one row, because id is the table's sole primary key column.
    return new ConditionQueryBuilder<OriginalVideo>(OriginalVideo.class, Condition.column("id").is(model.id));
  }

  @Override
  public ConditionQueryBuilder<OriginalVideo> createPrimaryModelWhere() {
    // Builds the same id condition without a model, putting the string "?" where a concrete id
    // would go.
    return new ConditionQueryBuilder<OriginalVideo>(OriginalVideo.class, Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS lets this run again on an existing table without error. Because id is a single
    // INTEGER primary key, SQLite treats it as the rowid. No column has a NOT NULL constraint.
    return "CREATE TABLE IF NOT EXISTS `OriginalVideo`(`id` INTEGER, `link` TEXT, `contentLength` INTEGER, `contentType` TEXT, `checksum` TEXT, `previewImageLink` TEXT, `previewImageContentLength` INTEGER, `previewImageContentType` TEXT, `previewImageChecksum` TEXT, `duration` INTEGER, `height` INTEGER, `width` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final OriginalVideo newInstance() {
    // Produces the empty object that loadFromCursor fills, so any column missing from a cursor
    // keeps the default this constructor leaves.
    return new OriginalVideo();
  }
}
