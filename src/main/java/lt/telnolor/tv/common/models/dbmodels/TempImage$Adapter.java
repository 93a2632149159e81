/*
 * Maps TempImage objects to and from the SQLite table TempImage for the DBFlow library. Writes go
 * through a compiled insert statement or one of two ContentValues fillers, and each of them turns
 * a null string field into SQL NULL. Reads go through loadFromCursor, which fills only the columns
 * that the cursor contains. The id column is the primary key, the cache key and the only term of
 * every where clause built here.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class TempImage$Adapter extends ModelAdapter<TempImage> {

  @Override
  public Class<TempImage> getModelClass() {
    return TempImage.class;
  }

  @Override
  public String getTableName() {
    return TempImage$Table.TABLE_NAME;
  }

  /**
   * bindToStatement fills these placeholders in this column order, from 1 to 5. SQLite matches
   * column names without regard to case, so these upper-case names reach the lower-case columns
   * made by getCreationQuery.
   */
  @Override
  protected final String getInsertStatementQuery() { return "INSERT INTO `TempImage` (`ID`, `LINK`, `CONTENTLENGTH`, `CONTENTTYPE`, `CHECKSUM`) VALUES (?, ?, ?, ?, ?)";}

  @Override
  public final TempImage newInstance() {
    return new TempImage();
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, TempImage model) {
    // Positions must match the insert query: id is 1, link 2, contentLength 3, contentType 4 and
    // checksum 5.
    statement.bindLong(1, model.id);
    if (model.link != null) {
      statement.bindString(2, model.link);
    } else {
      statement.bindNull(2);
    }
    statement.bindLong(3, model.contentLength);
    if (model.contentType != null) {
      statement.bindString(4, model.contentType);
    } else {
      statement.bindNull(4);
    }
    if (model.checksum != null) {
      statement.bindString(5, model.checksum);
    } else {
      statement.bindNull(5);
    }
  }

  /**
   * Writes the same values and null rules as bindToStatement, keyed by column name instead of
   * position.
   */
  @Override
  public void bindToContentValues(ContentValues values, TempImage model) {
    values.put(TempImage$Table.ID, model.id);
    if (model.link != null) {
      values.put(TempImage$Table.LINK, model.link);
    } else {
      values.putNull(TempImage$Table.LINK);
    }
    values.put(TempImage$Table.CONTENTLENGTH, model.contentLength);
    if (model.contentType != null) {
      values.put(TempImage$Table.CONTENTTYPE, model.contentType);
    } else {
      values.putNull(TempImage$Table.CONTENTTYPE);
    }
    if (model.checksum != null) {
      values.put(TempImage$Table.CHECKSUM, model.checksum);
    } else {
      values.putNull(TempImage$Table.CHECKSUM);
    }
  }

  /**
   * Writes exactly the same values as bindToContentValues.
   */
  @Override
  public void bindToInsertValues(ContentValues values, TempImage model) {
    values.put(TempImage$Table.ID, model.id);
    if (model.link != null) {
      values.put(TempImage$Table.LINK, model.link);
    } else {
      values.putNull(TempImage$Table.LINK);
    }
    values.put(TempImage$Table.CONTENTLENGTH, model.contentLength);
    if (model.contentType != null) {
      values.put(TempImage$Table.CONTENTTYPE, model.contentType);
    } else {
      values.putNull(TempImage$Table.CONTENTTYPE);
    }
    if (model.checksum != null) {
      values.put(TempImage$Table.CHECKSUM, model.checksum);
    } else {
      values.putNull(TempImage$Table.CHECKSUM);
    }
  }

  /**
   * Runs a SELECT limited to this model's id and reports whether any row came back.
   */
  @Override
  public boolean exists(TempImage model) {
    return new Select().from(TempImage.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, TempImage model) {
    // getColumnIndex returns -1 when the cursor lacks the column, as with a partial projection,
    // and the field then keeps its current value.
    int index = cursor.getColumnIndex(TempImage$Table.ID);
    if (index != -1) {
      model.id = cursor.getLong(index);
    }

    index = cursor.getColumnIndex(TempImage$Table.LINK);
    if (index != -1) {
      // NULL is checked first, so a NULL cell sets the field to null.
      if (cursor.isNull(index)) {
        model.link = null;
      } else {
        model.link = cursor.getString(index);
      }
    }

    index = cursor.getColumnIndex(TempImage$Table.CONTENTLENGTH);
    if (index != -1) {
      model.contentLength = cursor.getLong(index);
    }

    index = cursor.getColumnIndex(TempImage$Table.CONTENTTYPE);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.contentType = null;
      } else {
        model.contentType = cursor.getString(index);
      }
    }

    index = cursor.getColumnIndex(TempImage$Table.CHECKSUM);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.checksum = null;
      } else {
        model.checksum = cursor.getString(index);
      }
    }
  }

  @Override
  public boolean hasCachingId() {
    return true;
  }

  /**
   * The id, the primary key, is the cache key; getCachingIdFromCursorIndex reads the same column
   * from a cursor as a long.
   */
  @Override
  public Object getCachingId(TempImage model) {
    return model.id;
  }

  @Override
  public String getCachingColumnName() {
    return TempImage$Table.ID;
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getLong(index);
  }

  @Override
  public ConditionQueryBuilder<TempImage> getPrimaryModelWhere(
      TempImage model) {
    ConditionQueryBuilder<TempImage> whereQuery = new ConditionQueryBuilder<>(TempImage.class,
        Condition.column(TempImage$Table.ID).is(model.id)
    );
    return whereQuery;
  }

  /**
   * Builds the same id condition as getPrimaryModelWhere, but with a literal '?' in place of a
   * value so the id can be bound later.
   */
  @Override
  public ConditionQueryBuilder<TempImage> createPrimaryModelWhere() {
    ConditionQueryBuilder<TempImage> whereQuery = new ConditionQueryBuilder<>(TempImage.class,
        Condition.column(TempImage$Table.ID).is("?")
    );
    return whereQuery;
  }

  /**
   * IF NOT EXISTS means that running this on an existing database leaves the table and its rows in
   * place.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TempImage`(`id` INTEGER, `link` TEXT, `contentLength` INTEGER, `contentType` TEXT, `checksum` TEXT, PRIMARY KEY(`id`));";
  }
}
