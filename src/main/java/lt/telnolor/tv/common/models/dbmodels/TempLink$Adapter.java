/*
 * Maps TempLink objects to and from the SQLite table TempLink through DBFlow. String fields are
 * written as text or as SQL NULL. isCached goes through the Boolean type converter that
 * FlowManager has registered, which gives an Integer for storage and turns the stored int back
 * into a Boolean on load. The id column is the primary key, the cache key and the only term of the
 * where clauses, and loadFromCursor fills only the columns the cursor contains.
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

public final class TempLink$Adapter extends ModelAdapter<TempLink> {

  @Override
  public Class<TempLink> getModelClass() {
    return TempLink.class;
  }

  @Override
  public String getTableName() {
    return TempLink$Table.TABLE_NAME;
  }

  /**
   * The placeholder order sets the bind positions in bindToStatement: id, link, isCached,
   * checksum, then zipLink.
   */
  @Override
  protected final String getInsertStatementQuery() { return "INSERT INTO `TempLink` (`ID`, `LINK`, `ISCACHED`, `CHECKSUM`, `ZIPLINK`) VALUES (?, ?, ?, ?, ?)";}

  @Override
  public final TempLink newInstance() {
    return new TempLink();
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, TempLink model) {
    statement.bindLong(1, model.id);
    if (model.link != null) {
      statement.bindString(2, model.link);
    } else {
      statement.bindNull(2);
    }
    // The cast needs the Boolean converter to return an Integer or null, and a null result is
    // bound as SQL NULL in position 3.
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isCached);
    if (dbValue != null) {
      statement.bindLong(3, (Integer) dbValue);
    } else {
      statement.bindNull(3);
    }

    if (model.checksum != null) {
      statement.bindString(4, model.checksum);
    } else {
      statement.bindNull(4);
    }
    if (model.zipLink != null) {
      statement.bindString(5, model.zipLink);
    } else {
      statement.bindNull(5);
    }
  }

  /**
   * Writes the same values and null rules as bindToStatement, keyed by column name;
   * bindToInsertValues repeats this exactly.
   */
  @Override
  public void bindToContentValues(ContentValues values, TempLink model) {
    values.put(TempLink$Table.ID, model.id);
    if (model.link != null) {
      values.put(TempLink$Table.LINK, model.link);
    } else {
      values.putNull(TempLink$Table.LINK);
    }
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isCached);
    if (dbValue != null) {
      values.put(TempLink$Table.ISCACHED, (Integer) dbValue);
    } else {
      values.putNull(TempLink$Table.ISCACHED);
    }

    if (model.checksum != null) {
      values.put(TempLink$Table.CHECKSUM, model.checksum);
    } else {
      values.putNull(TempLink$Table.CHECKSUM);
    }
    if (model.zipLink != null) {
      values.put(TempLink$Table.ZIPLINK, model.zipLink);
    } else {
      values.putNull(TempLink$Table.ZIPLINK);
    }
  }

  @Override
  public void bindToInsertValues(ContentValues values, TempLink model) {
    values.put(TempLink$Table.ID, model.id);
    if (model.link != null) {
      values.put(TempLink$Table.LINK, model.link);
    } else {
      values.putNull(TempLink$Table.LINK);
    }
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isCached);
    if (dbValue != null) {
      values.put(TempLink$Table.ISCACHED, (Integer) dbValue);
    } else {
      values.putNull(TempLink$Table.ISCACHED);
    }

    if (model.checksum != null) {
      values.put(TempLink$Table.CHECKSUM, model.checksum);
    } else {
      values.putNull(TempLink$Table.CHECKSUM);
    }
    if (model.zipLink != null) {
      values.put(TempLink$Table.ZIPLINK, model.zipLink);
    } else {
      values.putNull(TempLink$Table.ZIPLINK);
    }
  }

  /**
   * Returns true when a SELECT on this model's id finds at least one row.
   */
  @Override
  public boolean exists(TempLink model) {
    return new Select().from(TempLink.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, TempLink model) {
    // A value of -1 means the cursor has no such column, and the field is then left unchanged.
    int index = cursor.getColumnIndex(TempLink$Table.ID);
    if (index != -1) {
      model.id = cursor.getLong(index);
    }

    index = cursor.getColumnIndex(TempLink$Table.LINK);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.link = null;
      } else {
        model.link = cursor.getString(index);
      }
    }

    index = cursor.getColumnIndex(TempLink$Table.ISCACHED);
    if (index != -1) {
      // Reads the raw int and converts it back through the same Boolean converter used for
      // writing, so a stored value goes through one mapping in each direction.
      model.isCached = (Boolean) FlowManager
          .getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index));
    }

    index = cursor.getColumnIndex(TempLink$Table.CHECKSUM);
    if (index != -1) {
      // A NULL cell sets the field to null instead of leaving an old value in place.
      if (cursor.isNull(index)) {
        model.checksum = null;
      } else {
        model.checksum = cursor.getString(index);
      }
    }
    index = cursor.getColumnIndex(TempLink$Table.ZIPLINK);
    if (index != -1) {
      if (cursor.isNull(index)) {
        model.zipLink = null;
      } else {
        model.zipLink = cursor.getString(index);
      }
    }
  }

  @Override
  public boolean hasCachingId() {
    return true;
  }

  /**
   * The id is the cache key; getCachingIdFromCursorIndex reads the same column from a cursor as a
   * long.
   */
  @Override
  public Object getCachingId(TempLink model) {
    return model.id;
  }

  @Override
  public String getCachingColumnName() {
    return TempLink$Table.ID;
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getLong(index);
  }

  @Override
  public ConditionQueryBuilder<TempLink> getPrimaryModelWhere(
      TempLink model) {
    ConditionQueryBuilder<TempLink> whereQuery = new ConditionQueryBuilder<>(TempLink.class,
        Condition.column(TempLink$Table.ID).is(model.id)
    );
    return whereQuery;
  }

  /**
   * Builds the same id condition as getPrimaryModelWhere, but with a literal '?' so the id can be
   * bound later.
   */
  @Override
  public ConditionQueryBuilder<TempLink> createPrimaryModelWhere() {
    ConditionQueryBuilder<TempLink> whereQuery = new ConditionQueryBuilder<>(TempLink.class,
        Condition.column(TempLink$Table.ID).is("?")
    );
    return whereQuery;
  }

  /**
   * isCached is stored as INTEGER to hold the Integer the converter gives, and IF NOT EXISTS keeps
   * any rows already in the table.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TempLink`(`id` INTEGER, `link` TEXT, `isCached` INTEGER, `checksum` TEXT, `zipLink` TEXT, PRIMARY KEY(`id`));";
  }
}
