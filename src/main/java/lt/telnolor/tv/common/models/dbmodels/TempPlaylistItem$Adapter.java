/*
 * Maps TempPlaylistItem objects to and from the SQLite table TempPlaylistItem for the DBFlow
 * library. Writes go through bindToStatement, which fills the insert query's placeholders by
 * position, or through the two ContentValues binders, which key values by column name. Reads go
 * through loadFromCursor, which fills a model made by newInstance. The id column identifies a row
 * for the primary-key condition, the exists check and the caching key. The fields it touches are
 * inherited, since TempPlaylistItem declares none.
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
 * Has no fields, so every method works only on its arguments and fixed strings.
 */
public final class TempPlaylistItem$Adapter extends ModelAdapter<TempPlaylistItem> {
  @Override
  public Class<TempPlaylistItem> getModelClass() {
    return TempPlaylistItem.class;
  }

  @Override
  public String getTableName() {
    return "TempPlaylistItem";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // Thirteen placeholders, filled by bindToStatement in this column order; the uppercase names
    // still match the lowercase columns of getCreationQuery because SQLite compares identifiers
    // without regard to case.
    return "INSERT INTO `TempPlaylistItem` (`ID`, `PLAYLISTID`, `VIDEOID`, `IMAGEID`, `LINKID`, `DURATION`, `TYPE`, `SORTORDER`, `STARTDATE`, `ENDDATE`, `STARTTIME`, `ENDTIME`, `ALLDAY`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public void bindToStatement(SQLiteStatement statement,
      TempPlaylistItem model) {
    // Index n is the nth column listed in getInsertStatementQuery, so adding or reordering a
    // column means changing both places; for example, index 7 is TYPE.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.playlistId);
    statement.bindLong(3, model.videoId);
    statement.bindLong(4, model.imageId);
    statement.bindLong(5, model.linkId);
    statement.bindLong(6, model.duration);
    // Text fields are checked first because bindString rejects null, so a null field is stored as
    // SQL NULL instead.
    if (model.type  != null) {
      statement.bindString(7, model.type );
    } else {
      statement.bindNull(7);
    }
    statement.bindLong(8, model.sortOrder);
    if (model.startDate  != null) {
      statement.bindString(9, model.startDate );
    } else {
      statement.bindNull(9);
    }
    if (model.endDate  != null) {
      statement.bindString(10, model.endDate );
    } else {
      statement.bindNull(10);
    }
    if (model.startTime  != null) {
      statement.bindString(11, model.startTime );
    } else {
      statement.bindNull(11);
    }
    if (model.endTime  != null) {
      statement.bindString(12, model.endTime );
    } else {
      statement.bindNull(12);
    }
    // The Boolean type converter gives the stored form of allDay, which the cast expects to be an
    // Integer; a null result is bound as SQL NULL.
    Object allDayVal = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if (allDayVal != null) {
      statement.bindLong(13, ((Integer) allDayVal).intValue());
    } else {
      statement.bindNull(13);
    }
  }

  @Override
  public void bindToContentValues(ContentValues contentValues,
      TempPlaylistItem model) {
    // Keys are the lowercase column names, the same strings as in TempPlaylistItem$Table. Null
    // text or allDay values are put as explicit nulls, so the column is set to NULL rather than
    // left out.
    contentValues.put("id", model.id);
    contentValues.put("playlistId", model.playlistId);
    contentValues.put("videoId", model.videoId);
    contentValues.put("imageId", model.imageId);
    contentValues.put("linkId", model.linkId);
    contentValues.put("duration", model.duration);
    if (model.type  != null) {
      contentValues.put("type", model.type );
    } else {
      contentValues.putNull("type");
    }
    contentValues.put("sortOrder", model.sortOrder);
    if (model.startDate  != null) {
      contentValues.put("startDate", model.startDate );
    } else {
      contentValues.putNull("startDate");
    }
    if (model.endDate  != null) {
      contentValues.put("endDate", model.endDate );
    } else {
      contentValues.putNull("endDate");
    }
    if (model.startTime  != null) {
      contentValues.put("startTime", model.startTime );
    } else {
      contentValues.putNull("startTime");
    }
    if (model.endTime  != null) {
      contentValues.put("endTime", model.endTime );
    } else {
      contentValues.putNull("endTime");
    }
    // Same Boolean conversion as in bindToStatement.
    Object allDayVal = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if (allDayVal != null) {
      contentValues.put("allDay", (Integer) allDayVal);
    } else {
      contentValues.putNull("allDay");
    }
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues,
      TempPlaylistItem model) {
    // Puts the same keys and values as bindToContentValues, id included, so an inserted row
    // carries the model's id.
    contentValues.put("id", model.id);
    contentValues.put("playlistId", model.playlistId);
    contentValues.put("videoId", model.videoId);
    contentValues.put("imageId", model.imageId);
    contentValues.put("linkId", model.linkId);
    contentValues.put("duration", model.duration);
    if (model.type  != null) {
      contentValues.put("type", model.type );
    } else {
      contentValues.putNull("type");
    }
    contentValues.put("sortOrder", model.sortOrder);
    if (model.startDate  != null) {
      contentValues.put("startDate", model.startDate );
    } else {
      contentValues.putNull("startDate");
    }
    if (model.endDate  != null) {
      contentValues.put("endDate", model.endDate );
    } else {
      contentValues.putNull("endDate");
    }
    if (model.startTime  != null) {
      contentValues.put("startTime", model.startTime );
    } else {
      contentValues.putNull("startTime");
    }
    if (model.endTime  != null) {
      contentValues.put("endTime", model.endTime );
    } else {
      contentValues.putNull("endTime");
    }
    Object allDayVal = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.allDay);
    if (allDayVal != null) {
      contentValues.put("allDay", (Integer) allDayVal);
    } else {
      contentValues.putNull("allDay");
    }
  }

  @Override
  public boolean exists(TempPlaylistItem model) {
    // Runs a SELECT limited to the id condition from getPrimaryModelWhere and reports whether any
    // row came back; no other column is compared.
    return new Select().from(TempPlaylistItem.class).where(getPrimaryModelWhere(model)).hasData();
  }

  @Override
  public void loadFromCursor(Cursor cursor, TempPlaylistItem model) {
    // Each column is looked up by name and skipped when absent (index -1), so a cursor holding
    // only some columns updates just those fields and leaves the rest as they were.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1) {
      model.id = cursor.getLong(index_id);
    }
    int index_playlistId = cursor.getColumnIndex("playlistId");
    if (index_playlistId != -1) {
      model.playlistId = cursor.getLong(index_playlistId);
    }
    int index_videoId = cursor.getColumnIndex("videoId");
    if (index_videoId != -1) {
      model.videoId = cursor.getLong(index_videoId);
    }
    int index_imageId = cursor.getColumnIndex("imageId");
    if (index_imageId != -1) {
      model.imageId = cursor.getLong(index_imageId);
    }
    int index_linkId = cursor.getColumnIndex("linkId");
    if (index_linkId != -1) {
      model.linkId = cursor.getLong(index_linkId);
    }
    int index_duration = cursor.getColumnIndex("duration");
    if (index_duration != -1) {
      model.duration = cursor.getLong(index_duration);
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1) {
      // A NULL cell sets the field to null explicitly instead of reading it as a string.
      if (cursor.isNull(index_type)) {
        model.type  = null;
      } else {
        model.type  = cursor.getString(index_type);
      }
    }
    int index_sortOrder = cursor.getColumnIndex("sortOrder");
    if (index_sortOrder != -1) {
      model.sortOrder = cursor.getInt(index_sortOrder);
    }
    int index_startDate = cursor.getColumnIndex("startDate");
    if (index_startDate != -1) {
      if (cursor.isNull(index_startDate)) {
        model.startDate  = null;
      } else {
        model.startDate  = cursor.getString(index_startDate);
      }
    }
    int index_endDate = cursor.getColumnIndex("endDate");
    if (index_endDate != -1) {
      if (cursor.isNull(index_endDate)) {
        model.endDate  = null;
      } else {
        model.endDate  = cursor.getString(index_endDate);
      }
    }
    int index_startTime = cursor.getColumnIndex("startTime");
    if (index_startTime != -1) {
      if (cursor.isNull(index_startTime)) {
        model.startTime  = null;
      } else {
        model.startTime  = cursor.getString(index_startTime);
      }
    }
    int index_endTime = cursor.getColumnIndex("endTime");
    if (index_endTime != -1) {
      if (cursor.isNull(index_endTime)) {
        model.endTime  = null;
      } else {
        model.endTime  = cursor.getString(index_endTime);
      }
    }
    int index_allDay = cursor.getColumnIndex("allDay");
    if (index_allDay != -1) {
      // Reads allDay as an int and passes it back through the Boolean converter, reversing the
      // conversion in the bind methods.
      model.allDay = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class)
          .getModelValue(cursor.getInt(index_allDay));
    }
  }

  @Override
  public boolean hasCachingId() {
    // Caching is keyed on id: getCachingId gives a model's key, and getCachingIdFromCursorIndex
    // reads the same column as a long from a cursor.
    return true;
  }

  @Override
  public Object getCachingId(TempPlaylistItem model) {
    return model.id;
  }

  @Override
  public String getCachingColumnName() {
    return "id";
  }

  @Override
  public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getLong(index);
  }

  @Override
  public ConditionQueryBuilder<TempPlaylistItem> getPrimaryModelWhere(
      TempPlaylistItem model) {
    // Matches the one row whose id equals the model's id.
    return new ConditionQueryBuilder<TempPlaylistItem>(TempPlaylistItem.class, Condition.column("id").is(model.id));
  }

  @Override
  public ConditionQueryBuilder<TempPlaylistItem> createPrimaryModelWhere() {
    // Same condition as getPrimaryModelWhere, but with the literal "?" in place of a model's id,
    // so it depends on no model.
    return new ConditionQueryBuilder<TempPlaylistItem>(TempPlaylistItem.class, Condition.column("id").is("?"));
  }

  @Override
  public String getCreationQuery() {
    // IF NOT EXISTS makes repeated calls leave an existing table unchanged, even if its columns
    // differ from these. Because id is the primary key, two rows cannot share an id.
    return "CREATE TABLE IF NOT EXISTS `TempPlaylistItem`(`id` INTEGER, `playlistId` INTEGER, `videoId` INTEGER, `imageId` INTEGER, `linkId` INTEGER, `duration` INTEGER, `type` TEXT, `sortOrder` INTEGER, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `allDay` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final TempPlaylistItem newInstance() {
    // Gives the empty model that loadFromCursor fills; fields whose columns are missing keep the
    // values this constructor leaves.
    return new TempPlaylistItem();
  }
}
