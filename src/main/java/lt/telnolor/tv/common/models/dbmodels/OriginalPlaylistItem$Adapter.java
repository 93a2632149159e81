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
 * DBFlow adapter between OriginalPlaylistItem and its table. The column names here must stay in
 * step with OriginalPlaylistItem$Table and getCreationQuery, or reads and writes will miss
 * columns.
 */
public final class OriginalPlaylistItem$Adapter extends ModelAdapter<OriginalPlaylistItem> {
    public final Class<OriginalPlaylistItem> getModelClass() {
        return OriginalPlaylistItem.class;
    }

    public final String getTableName() {
        return "OriginalPlaylistItem";
    }

    protected final String getInsertStatementQuery() {
        // The column list order fixes the placeholder positions 1 to 13 that bindToStatement
        // fills, so reordering either one shifts values into the wrong columns. SQLite matches
        // identifiers case-insensitively, so the upper-case names resolve to the lower-case
        // columns in the table definition.
        return "INSERT INTO `OriginalPlaylistItem` (`ID`, `PLAYLISTID`, `VIDEOID`, `IMAGEID`, `LINKID`, `DURATION`, `TYPE`, `SORTORDER`, `STARTDATE`, `ENDDATE`, `STARTTIME`, `ENDTIME`, `ALLDAY`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    /**
     * Binds every field by position in the same order as the INSERT column list. Null strings are
     * bound with bindNull, because Android's bindString rejects a null value.
     */
    public final void bindToStatement(SQLiteStatement sQLiteStatement, OriginalPlaylistItem originalPlaylistItem) {
        Integer num;
        sQLiteStatement.bindLong(1, originalPlaylistItem.id);
        sQLiteStatement.bindLong(2, originalPlaylistItem.playlistId);
        sQLiteStatement.bindLong(3, originalPlaylistItem.videoId);
        sQLiteStatement.bindLong(4, originalPlaylistItem.imageId);
        sQLiteStatement.bindLong(5, originalPlaylistItem.linkId);
        sQLiteStatement.bindLong(6, originalPlaylistItem.duration);
        if (originalPlaylistItem.type != null) {
            sQLiteStatement.bindString(7, originalPlaylistItem.type);
        } else {
            sQLiteStatement.bindNull(7);
        }
        // sortOrder is an int and is widened to long for binding.
        sQLiteStatement.bindLong(8, (long) originalPlaylistItem.sortOrder);
        if (originalPlaylistItem.startDate != null) {
            sQLiteStatement.bindString(9, originalPlaylistItem.startDate);
        } else {
            sQLiteStatement.bindNull(9);
        }
        if (originalPlaylistItem.endDate != null) {
            sQLiteStatement.bindString(10, originalPlaylistItem.endDate);
        } else {
            sQLiteStatement.bindNull(10);
        }
        if (originalPlaylistItem.startTime != null) {
            sQLiteStatement.bindString(11, originalPlaylistItem.startTime);
        } else {
            sQLiteStatement.bindNull(11);
        }
        if (originalPlaylistItem.endTime != null) {
            sQLiteStatement.bindString(12, originalPlaylistItem.endTime);
        } else {
            sQLiteStatement.bindNull(12);
        }
        // allDay is stored through the Boolean type converter registered with FlowManager. The
        // cast assumes that converter yields an Integer. A null result is written as SQL NULL.
        Object dBValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylistItem.allDay);
        if (dBValue != null) {
            num = (Integer) dBValue;
        } else {
            num = null;
        }
        if (num != null) {
            sQLiteStatement.bindLong(13, (long) num.intValue());
        } else {
            sQLiteStatement.bindNull(13);
        }
    }

    /**
     * Same fields as bindToStatement, keyed by the lower-case column names. Null strings and a
     * null converted allDay are stored with putNull.
     */
    public final void bindToContentValues(ContentValues contentValues, OriginalPlaylistItem originalPlaylistItem) {
        Integer num;
        contentValues.put("id", Long.valueOf(originalPlaylistItem.id));
        contentValues.put("playlistId", Long.valueOf(originalPlaylistItem.playlistId));
        contentValues.put("videoId", Long.valueOf(originalPlaylistItem.videoId));
        contentValues.put("imageId", Long.valueOf(originalPlaylistItem.imageId));
        contentValues.put("linkId", Long.valueOf(originalPlaylistItem.linkId));
        contentValues.put("duration", Long.valueOf(originalPlaylistItem.duration));
        if (originalPlaylistItem.type != null) {
            contentValues.put("type", originalPlaylistItem.type);
        } else {
            contentValues.putNull("type");
        }
        contentValues.put("sortOrder", Integer.valueOf(originalPlaylistItem.sortOrder));
        if (originalPlaylistItem.startDate != null) {
            contentValues.put("startDate", originalPlaylistItem.startDate);
        } else {
            contentValues.putNull("startDate");
        }
        if (originalPlaylistItem.endDate != null) {
            contentValues.put("endDate", originalPlaylistItem.endDate);
        } else {
            contentValues.putNull("endDate");
        }
        if (originalPlaylistItem.startTime != null) {
            contentValues.put("startTime", originalPlaylistItem.startTime);
        } else {
            contentValues.putNull("startTime");
        }
        if (originalPlaylistItem.endTime != null) {
            contentValues.put("endTime", originalPlaylistItem.endTime);
        } else {
            contentValues.putNull("endTime");
        }
        Object dBValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylistItem.allDay);
        if (dBValue != null) {
            num = (Integer) dBValue;
        } else {
            num = null;
        }
        if (num != null) {
            contentValues.put("allDay", num);
        } else {
            contentValues.putNull("allDay");
        }
    }

    /**
     * Writes exactly the same keys as bindToContentValues. id is always included, so an inserted
     * row keeps the model's own id.
     */
    public final void bindToInsertValues(ContentValues contentValues, OriginalPlaylistItem originalPlaylistItem) {
        Integer num;
        contentValues.put("id", Long.valueOf(originalPlaylistItem.id));
        contentValues.put("playlistId", Long.valueOf(originalPlaylistItem.playlistId));
        contentValues.put("videoId", Long.valueOf(originalPlaylistItem.videoId));
        contentValues.put("imageId", Long.valueOf(originalPlaylistItem.imageId));
        contentValues.put("linkId", Long.valueOf(originalPlaylistItem.linkId));
        contentValues.put("duration", Long.valueOf(originalPlaylistItem.duration));
        if (originalPlaylistItem.type != null) {
            contentValues.put("type", originalPlaylistItem.type);
        } else {
            contentValues.putNull("type");
        }
        contentValues.put("sortOrder", Integer.valueOf(originalPlaylistItem.sortOrder));
        if (originalPlaylistItem.startDate != null) {
            contentValues.put("startDate", originalPlaylistItem.startDate);
        } else {
            contentValues.putNull("startDate");
        }
        if (originalPlaylistItem.endDate != null) {
            contentValues.put("endDate", originalPlaylistItem.endDate);
        } else {
            contentValues.putNull("endDate");
        }
        if (originalPlaylistItem.startTime != null) {
            contentValues.put("startTime", originalPlaylistItem.startTime);
        } else {
            contentValues.putNull("startTime");
        }
        if (originalPlaylistItem.endTime != null) {
            contentValues.put("endTime", originalPlaylistItem.endTime);
        } else {
            contentValues.putNull("endTime");
        }
        Object dBValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylistItem.allDay);
        if (dBValue != null) {
            num = (Integer) dBValue;
        } else {
            num = null;
        }
        if (num != null) {
            contentValues.put("allDay", num);
        } else {
            contentValues.putNull("allDay");
        }
    }

    /**
     * Existence is decided by the primary key id alone. Other fields are not compared.
     */
    public final boolean exists(OriginalPlaylistItem originalPlaylistItem) {
        return new Select().from(OriginalPlaylistItem.class).where(getPrimaryModelWhere(originalPlaylistItem)).hasData();
    }

    /**
     * A column that is absent from the cursor has index -1 and is skipped. That field keeps its
     * current value, so a cursor over a subset of columns fills only those fields.
     */
    public final void loadFromCursor(Cursor cursor, OriginalPlaylistItem originalPlaylistItem) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1) {
            originalPlaylistItem.id = cursor.getLong(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("playlistId");
        if (columnIndex2 != -1) {
            originalPlaylistItem.playlistId = cursor.getLong(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex("videoId");
        if (columnIndex3 != -1) {
            originalPlaylistItem.videoId = cursor.getLong(columnIndex3);
        }
        int columnIndex4 = cursor.getColumnIndex("imageId");
        if (columnIndex4 != -1) {
            originalPlaylistItem.imageId = cursor.getLong(columnIndex4);
        }
        int columnIndex5 = cursor.getColumnIndex("linkId");
        if (columnIndex5 != -1) {
            originalPlaylistItem.linkId = cursor.getLong(columnIndex5);
        }
        int columnIndex6 = cursor.getColumnIndex("duration");
        if (columnIndex6 != -1) {
            originalPlaylistItem.duration = cursor.getLong(columnIndex6);
        }
        int columnIndex7 = cursor.getColumnIndex("type");
        if (columnIndex7 != -1) {
            // Checked before getString so that a stored NULL comes back as a null field.
            if (cursor.isNull(columnIndex7)) {
                originalPlaylistItem.type = null;
            } else {
                originalPlaylistItem.type = cursor.getString(columnIndex7);
            }
        }
        int columnIndex8 = cursor.getColumnIndex("sortOrder");
        if (columnIndex8 != -1) {
            originalPlaylistItem.sortOrder = cursor.getInt(columnIndex8);
        }
        int columnIndex9 = cursor.getColumnIndex("startDate");
        if (columnIndex9 != -1) {
            if (cursor.isNull(columnIndex9)) {
                originalPlaylistItem.startDate = null;
            } else {
                originalPlaylistItem.startDate = cursor.getString(columnIndex9);
            }
        }
        int columnIndex10 = cursor.getColumnIndex("endDate");
        if (columnIndex10 != -1) {
            if (cursor.isNull(columnIndex10)) {
                originalPlaylistItem.endDate = null;
            } else {
                originalPlaylistItem.endDate = cursor.getString(columnIndex10);
            }
        }
        int columnIndex11 = cursor.getColumnIndex("startTime");
        if (columnIndex11 != -1) {
            if (cursor.isNull(columnIndex11)) {
                originalPlaylistItem.startTime = null;
            } else {
                originalPlaylistItem.startTime = cursor.getString(columnIndex11);
            }
        }
        int columnIndex12 = cursor.getColumnIndex("endTime");
        if (columnIndex12 != -1) {
            if (cursor.isNull(columnIndex12)) {
                originalPlaylistItem.endTime = null;
            } else {
                originalPlaylistItem.endTime = cursor.getString(columnIndex12);
            }
        }
        int columnIndex13 = cursor.getColumnIndex("allDay");
        if (columnIndex13 != -1) {
            // There is no isNull check here. getInt returns a primitive, so the converter always
            // receives a number and a stored NULL is never passed through as null.
            originalPlaylistItem.allDay = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(columnIndex13));
        }
    }

    /**
     * Model caching is keyed by the id column.
     */
    public final boolean hasCachingId() {
        return true;
    }

    public final Object getCachingId(OriginalPlaylistItem originalPlaylistItem) {
        return Long.valueOf(originalPlaylistItem.id);
    }

    public final String getCachingColumnName() {
        return "id";
    }

    /**
     * i must be the index of the id column, because it is read as the long caching key.
     */
    public final Object getCachingIdFromCursorIndex(Cursor cursor, int i) {
        return Long.valueOf(cursor.getLong(i));
    }

    public final ConditionQueryBuilder<OriginalPlaylistItem> getPrimaryModelWhere(OriginalPlaylistItem originalPlaylistItem) {
        // Selects the single row whose id equals this model's id.
        return new ConditionQueryBuilder<>(OriginalPlaylistItem.class, Condition.column("id").is((Object) Long.valueOf(originalPlaylistItem.id)));
    }

    public final ConditionQueryBuilder<OriginalPlaylistItem> createPrimaryModelWhere() {
        // Template condition with a placeholder in place of the id value.
        return new ConditionQueryBuilder<>(OriginalPlaylistItem.class, Condition.column("id").is("?"));
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table as it is, including its columns, so schema
        // changes here do not reach tables that were already created. allDay is an INTEGER to hold
        // the converter's output.
        return "CREATE TABLE IF NOT EXISTS `OriginalPlaylistItem`(`id` INTEGER, `playlistId` INTEGER, `videoId` INTEGER, `imageId` INTEGER, `linkId` INTEGER, `duration` INTEGER, `type` TEXT, `sortOrder` INTEGER, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `allDay` INTEGER, PRIMARY KEY(`id`));";
    }

    public final OriginalPlaylistItem newInstance() {
        return new OriginalPlaylistItem();
    }
}
