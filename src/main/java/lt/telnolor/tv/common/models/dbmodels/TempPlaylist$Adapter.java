/*
 * Maps TempPlaylist objects, which carry only an id and an isDefault flag, to and from the SQLite
 * table TempPlaylist through DBFlow. The flag is written as the Integer that FlowManager's Boolean
 * converter gives and is read back through the same converter. The id is the primary key, the
 * cache key and the only term of the where clauses built here.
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

public final class TempPlaylist$Adapter extends ModelAdapter<TempPlaylist> {

  @Override
  public Class<TempPlaylist> getModelClass() {
    return TempPlaylist.class;
  }

  @Override
  public String getTableName() {
    return TempPlaylist$Table.TABLE_NAME;
  }

  /**
   * bindToStatement binds two placeholders: id at position 1 and isDefault at position 2.
   */
  @Override
  protected final String getInsertStatementQuery() { return "INSERT INTO `TempPlaylist` (`ID`, `ISDEFAULT`) VALUES (?, ?)";}

  @Override
  public final TempPlaylist newInstance() {
    return new TempPlaylist();
  }

  @Override
  public void bindToStatement(SQLiteStatement statement, TempPlaylist model) {
    statement.bindLong(1, model.id);
    // A null converter result is bound as an explicit NULL, which SQLite stores as NULL instead of
    // using the column default of 0.
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isDefault);
    if (dbValue != null) {
      statement.bindLong(2, (Integer) dbValue);
    } else {
      statement.bindNull(2);
    }
  }

  @Override
  public void bindToContentValues(ContentValues values, TempPlaylist model) {
    values.put(TempPlaylist$Table.ID, model.id);
    // Uses the same conversion and null handling as bindToStatement, and bindToInsertValues
    // repeats it exactly.
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isDefault);
    if (dbValue != null) {
      values.put(TempPlaylist$Table.ISDEFAULT, (Integer) dbValue);
    } else {
      values.putNull(TempPlaylist$Table.ISDEFAULT);
    }

  }

  @Override
  public void bindToInsertValues(ContentValues values, TempPlaylist model) {
    values.put(TempPlaylist$Table.ID, model.id);
    Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isDefault);
    if (dbValue != null) {
      values.put(TempPlaylist$Table.ISDEFAULT, (Integer) dbValue);
    } else {
      values.putNull(TempPlaylist$Table.ISDEFAULT);
    }

  }

  /**
   * Returns true when a SELECT limited to this id returns any row.
   */
  @Override
  public boolean exists(TempPlaylist model) {
    return new Select().from(TempPlaylist.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, TempPlaylist model) {
    int index = cursor.getColumnIndex(TempPlaylist$Table.ID);
    if (index != -1) {
      model.id = cursor.getLong(index);
    }

    index = cursor.getColumnIndex(TempPlaylist$Table.ISDEFAULT);
    if (index != -1) {
      // Runs only if the cursor includes isDefault; the same converter used for writing turns the
      // int back into a Boolean.
      model.isDefault = (Boolean) FlowManager
          .getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index));
    }
  }

  @Override
  public boolean hasCachingId() {
    return true;
  }

  /**
   * The id is the cache key, which matches the long that getCachingIdFromCursorIndex reads from a
   * cursor.
   */
  @Override
  public Object getCachingId(TempPlaylist model) {
    return model.id;
  }

  @Override
  public String getCachingColumnName() {
    return TempPlaylist$Table.ID;
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getLong(index);
  }

  @Override
  public ConditionQueryBuilder<TempPlaylist> getPrimaryModelWhere(
      TempPlaylist model) {
    ConditionQueryBuilder<TempPlaylist> whereQuery = new ConditionQueryBuilder<>(TempPlaylist.class,
        Condition.column(TempPlaylist$Table.ID).is(model.id)
    );
    return whereQuery;
  }

  /**
   * Uses a literal '?' instead of a concrete id, so the value can be bound later.
   */
  @Override
  public ConditionQueryBuilder<TempPlaylist> createPrimaryModelWhere() {
    ConditionQueryBuilder<TempPlaylist> whereQuery = new ConditionQueryBuilder<>(TempPlaylist.class,
        Condition.column(TempPlaylist$Table.ID).is("?")
    );
    return whereQuery;
  }

  @Override
  public String getCreationQuery() {
    // id is both PRIMARY KEY and UNIQUE ON CONFLICT FAIL, so inserting an id that already exists
    // fails with a constraint error. isDefault falls back to 0 only when an insert leaves that
    // column out.
    return "CREATE TABLE IF NOT EXISTS `TempPlaylist`(`id` INTEGER UNIQUE ON CONFLICT FAIL, `isDefault` INTEGER DEFAULT 0, PRIMARY KEY(`id`));";
  }
}
