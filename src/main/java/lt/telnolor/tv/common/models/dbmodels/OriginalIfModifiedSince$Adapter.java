/*
 * Maps OriginalIfModifiedSince objects to and from their table for DBFlow. It supplies the create
 * and insert SQL, binds the two string fields to statements and ContentValues, and reads them back
 * from a cursor. requestUrl is at once the primary key, the caching id and the column that exists
 * and the where builders filter on, so each URL has at most one row and one cached object.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class OriginalIfModifiedSince$Adapter extends ModelAdapter<OriginalIfModifiedSince> {
  public Class<OriginalIfModifiedSince> getModelClass() {
    return OriginalIfModifiedSince.class;
  }

  public String getTableName() {
    return "OriginalIfModifiedSince";
  }

  /**
   * The column order here fixes bind indices 1 and 2 in bindToStatement, and SQLite matches these
   * upper-case names to the lower-case columns because identifiers are case-insensitive.
   */
  protected final String getInsertStatementQuery() {
    return "INSERT INTO `OriginalIfModifiedSince` (`REQUESTURL`, `IFMODIFIEDSINCE`) VALUES (?, ?)";
  }

  public void bindToStatement(SQLiteStatement stmt, OriginalIfModifiedSince model) {
    // Null fields use bindNull because SQLiteStatement.bindString rejects a null value.
    if(model.requestUrl != null) {
      stmt.bindString(1, model.requestUrl);
    } else {
      stmt.bindNull(1);
    }
    if(model.ifModifiedSince != null) {
      stmt.bindString(2, model.ifModifiedSince);
    } else {
      stmt.bindNull(2);
    }
  }

  /**
   * putNull writes the key with a null value, so an update clears the column instead of leaving
   * its old value.
   */
  public void bindToContentValues(ContentValues contentValues, OriginalIfModifiedSince model
      ) {
    if(model.requestUrl != null) {
      contentValues.put("requestUrl", model.requestUrl);
    } else {
      contentValues.putNull("requestUrl");
    }
    if(model.ifModifiedSince != null) {
      contentValues.put("ifModifiedSince", model.ifModifiedSince);
    } else {
      contentValues.putNull("ifModifiedSince");
    }
  }

  public void bindToInsertValues(ContentValues values, OriginalIfModifiedSince model) {
    if(model.requestUrl != null) {
      values.put("requestUrl", model.requestUrl);
    } else {
      values.putNull("requestUrl");
    }
    if(model.ifModifiedSince != null) {
      values.put("ifModifiedSince", model.ifModifiedSince);
    } else {
      values.putNull("ifModifiedSince");
    }
  }

  /**
   * Selects rows whose requestUrl equals the model's and reports whether any came back.
   */
  public boolean exists(OriginalIfModifiedSince model) {
    return new Select().from(OriginalIfModifiedSince.class).where(getPrimaryModelWhere(model)).hasData();
  }

  /**
   * A column missing from the cursor leaves its field as it was, and a NULL value becomes null.
   */
  public void loadFromCursor(Cursor cursor, OriginalIfModifiedSince model) {
    int index_requestUrl = cursor.getColumnIndex("requestUrl");
    if(index_requestUrl != -1) {
      if(cursor.isNull(index_requestUrl)) {
        model.requestUrl = null;
      } else {
        model.requestUrl = cursor.getString(index_requestUrl);
      }
    }
    int index_ifModifiedSince = cursor.getColumnIndex("ifModifiedSince");
    if(index_ifModifiedSince != -1) {
      if(cursor.isNull(index_ifModifiedSince)) {
        model.ifModifiedSince = null;
      } else {
        model.ifModifiedSince = cursor.getString(index_ifModifiedSince);
      }
    }
  }

  public boolean hasCachingId() {
    return true;
  }

  public Object getCachingId(OriginalIfModifiedSince model) {
    return model.requestUrl;
  }

  public String getCachingColumnName() {
    return "requestUrl";
  }

  /**
   * Reads the caching id as a string, matching the TEXT requestUrl column.
   */
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getString(index);
  }

  public ConditionQueryBuilder<OriginalIfModifiedSince> getPrimaryModelWhere(
      OriginalIfModifiedSince model) {
    return new ConditionQueryBuilder<OriginalIfModifiedSince>(OriginalIfModifiedSince.class, Condition.column("requestUrl").is(model.requestUrl));
  }

  public ConditionQueryBuilder<OriginalIfModifiedSince> createPrimaryModelWhere() {
    // Unlike getPrimaryModelWhere, passes the string "?" as the value instead of a model's
    // requestUrl.
    return new ConditionQueryBuilder<OriginalIfModifiedSince>(OriginalIfModifiedSince.class, Condition.column("requestUrl").is("?"));
  }

  /**
   * Because requestUrl is the primary key, a second row with the same URL conflicts with the
   * first, and IF NOT EXISTS keeps repeated creation from failing.
   */
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OriginalIfModifiedSince`(`requestUrl` TEXT, `ifModifiedSince` TEXT, PRIMARY KEY(`requestUrl`));";
  }

  public final OriginalIfModifiedSince newInstance() {
    return new OriginalIfModifiedSince();
  }
}
