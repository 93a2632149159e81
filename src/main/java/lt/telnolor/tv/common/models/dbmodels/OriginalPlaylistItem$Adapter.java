/*
 * Maps OriginalPlaylistItem objects to and from the SQLite table OriginalPlaylistItem for the
 * DBFlow library. It supplies the table schema and the insert SQL, binds an item's thirteen fields
 * to a prepared statement or to ContentValues, and reads them back from a Cursor. It also builds
 * the id-based condition used for existence checks and caching. The id column is the only key used
 * by exists, the caching methods and both where-builders. String fields and allDay turn Java null
 * into SQL NULL, while the seven numeric fields are always written as numbers.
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

public final class OriginalPlaylistItem$Adapter extends ModelAdapter<OriginalPlaylistItem> {
    public final Class<OriginalPlaylistItem> getModelClass() {
        return OriginalPlaylistItem.class;
    }

    public final String getTableName() {
        return "OriginalPlaylistItem";
    }

    /**
     * Placeholder order must match the positions bindToStatement uses, 1 for ID through 13 for
     * ALLDAY; SQLite matches column names regardless of case, so these upper-case names reach the
     * lower-case columns of the creation query.
     */
    protected final String getInsertStatementQuery() {
        return "INSERT INTO `OriginalPlaylistItem` (`ID`, `PLAYLISTID`, `VIDEOID`, `IMAGEID`, `LINKID`, `DURATION`, `TYPE`, `SORTORDER`, `STARTDATE`, `ENDDATE`, `STARTTIME`, `ENDTIME`, `ALLDAY`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    /**
     * Fills the insert statement's placeholders by position: the seven numeric fields are bound
     * directly, and each of the five string fields binds NULL when it is null.
     */
    public final void bindToStatement(SQLiteStatement statement, OriginalPlaylistItem originalPlaylistItem) {
        statement.bindLong(1, originalPlaylistItem.id);
        statement.bindLong(2, originalPlaylistItem.playlistId);
        statement.bindLong(3, originalPlaylistItem.videoId);
        statement.bindLong(4, originalPlaylistItem.imageId);
        statement.bindLong(5, originalPlaylistItem.linkId);
        statement.bindLong(6, originalPlaylistItem.duration);
        if (originalPlaylistItem.type != null) {
            statement.bindString(7, originalPlaylistItem.type);
        } else {
            statement.bindNull(7);
        }
        // sortOrder is bound between the string fields because the insert column list puts
        // SORTORDER eighth.
        statement.bindLong(8, originalPlaylistItem.sortOrder);
        if (originalPlaylistItem.startDate != null) {
            statement.bindString(9, originalPlaylistItem.startDate);
        } else {
            statement.bindNull(9);
        }
        if (originalPlaylistItem.endDate != null) {
            statement.bindString(10, originalPlaylistItem.endDate);
        } else {
            statement.bindNull(10);
        }
        if (originalPlaylistItem.startTime != null) {
            statement.bindString(11, originalPlaylistItem.startTime);
        } else {
            statement.bindNull(11);
        }
        if (originalPlaylistItem.endTime != null) {
            statement.bindString(12, originalPlaylistItem.endTime);
        } else {
            statement.bindNull(12);
        }
        // allDay goes through the Boolean type converter registered with FlowManager; the cast
        // requires that converter to return an Integer, and a null result binds SQL NULL.
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylistItem.allDay);
        if (dbValue != null) {
            statement.bindLong(13, (Integer) dbValue);
        } else {
            statement.bindNull(13);
        }
    }

    /**
     * Builds the column-to-value map keyed by the lower-case column names of the creation query; a
     * null string field is stored with putNull, so its key is present and the column is set to
     * NULL rather than left out.
     */
    public final void bindToContentValues(ContentValues contentValues, OriginalPlaylistItem originalPlaylistItem) {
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
        // sortOrder is boxed as Integer while the other numbers go in as Long; both land in
        // INTEGER columns.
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
        // Uses the same converter path as bindToStatement, so ContentValues writes and
        // prepared-statement writes store allDay identically.
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylistItem.allDay);
        if (dbValue != null) {
            contentValues.put("allDay", (Integer) dbValue);
        } else {
            contentValues.putNull("allDay");
        }
    }

    /**
     * Produces the same map as bindToContentValues, including id, so an insert through
     * ContentValues sets the key explicitly; a change to either method should be mirrored in the
     * other.
     */
    public final void bindToInsertValues(ContentValues contentValues, OriginalPlaylistItem originalPlaylistItem) {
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
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylistItem.allDay);
        if (dbValue != null) {
            contentValues.put("allDay", (Integer) dbValue);
        } else {
            contentValues.putNull("allDay");
        }
    }

    /**
     * Runs a SELECT filtered by getPrimaryModelWhere and returns true when at least one row has
     * this item's id; only id is compared, so a row whose other fields differ still counts as
     * existing.
     */
    public final boolean exists(OriginalPlaylistItem originalPlaylistItem) {
        return new Select().from(OriginalPlaylistItem.class).where(getPrimaryModelWhere(originalPlaylistItem)).hasData();
    }

    /**
     * Copies each column present in the cursor into the item; a column absent from the cursor
     * (index -1) leaves its field untouched, so a partial projection keeps the item's earlier
     * values.
     */
    public final void loadFromCursor(Cursor cursor, OriginalPlaylistItem originalPlaylistItem) {
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1) {
            // Numeric fields take getLong directly, which reads a SQL NULL as 0 on Android's
            // SQLite cursors.
            originalPlaylistItem.id = cursor.getLong(index_id);
        }
        int index_playlistId = cursor.getColumnIndex("playlistId");
        if (index_playlistId != -1) {
            originalPlaylistItem.playlistId = cursor.getLong(index_playlistId);
        }
        int index_videoId = cursor.getColumnIndex("videoId");
        if (index_videoId != -1) {
            originalPlaylistItem.videoId = cursor.getLong(index_videoId);
        }
        int index_imageId = cursor.getColumnIndex("imageId");
        if (index_imageId != -1) {
            originalPlaylistItem.imageId = cursor.getLong(index_imageId);
        }
        int index_linkId = cursor.getColumnIndex("linkId");
        if (index_linkId != -1) {
            originalPlaylistItem.linkId = cursor.getLong(index_linkId);
        }
        int index_duration = cursor.getColumnIndex("duration");
        if (index_duration != -1) {
            originalPlaylistItem.duration = cursor.getLong(index_duration);
        }
        int index_type = cursor.getColumnIndex("type");
        if (index_type != -1) {
            // String columns check isNull first and assign null explicitly for a SQL NULL.
            if (cursor.isNull(index_type)) {
                originalPlaylistItem.type = null;
            } else {
                originalPlaylistItem.type = cursor.getString(index_type);
            }
        }
        int index_sortOrder = cursor.getColumnIndex("sortOrder");
        if (index_sortOrder != -1) {
            originalPlaylistItem.sortOrder = cursor.getInt(index_sortOrder);
        }
        int index_startDate = cursor.getColumnIndex("startDate");
        if (index_startDate != -1) {
            if (cursor.isNull(index_startDate)) {
                originalPlaylistItem.startDate = null;
            } else {
                originalPlaylistItem.startDate = cursor.getString(index_startDate);
            }
        }
        int index_endDate = cursor.getColumnIndex("endDate");
        if (index_endDate != -1) {
            if (cursor.isNull(index_endDate)) {
                originalPlaylistItem.endDate = null;
            } else {
                originalPlaylistItem.endDate = cursor.getString(index_endDate);
            }
        }
        int index_startTime = cursor.getColumnIndex("startTime");
        if (index_startTime != -1) {
            if (cursor.isNull(index_startTime)) {
                originalPlaylistItem.startTime = null;
            } else {
                originalPlaylistItem.startTime = cursor.getString(index_startTime);
            }
        }
        int index_endTime = cursor.getColumnIndex("endTime");
        if (index_endTime != -1) {
            if (cursor.isNull(index_endTime)) {
                originalPlaylistItem.endTime = null;
            } else {
                originalPlaylistItem.endTime = cursor.getString(index_endTime);
            }
        }
        int index_allDay = cursor.getColumnIndex("allDay");
        if (index_allDay != -1) {
            // The stored integer is passed back through the Boolean converter and cast to Boolean;
            // getInt reads a SQL NULL as 0, so a NULL allDay reaches the converter as 0, not null.
            originalPlaylistItem.allDay = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_allDay));
        }
    }

    /**
     * Enables the library's model cache, keyed by the id value that getCachingId returns.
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
     * Reads the cache key from column index i; the caller must pass the index of the id column
     * named by getCachingColumnName.
     */
    public final Object getCachingIdFromCursorIndex(Cursor cursor, int i) {
        return Long.valueOf(cursor.getLong(i));
    }

    public final ConditionQueryBuilder<OriginalPlaylistItem> getPrimaryModelWhere(OriginalPlaylistItem originalPlaylistItem) {
        // Yields the condition id = item.id, for example id = 42 for an item whose id is 42;
        // exists relies on it.
        return new ConditionQueryBuilder<>(OriginalPlaylistItem.class, Condition.column("id").is(Long.valueOf(originalPlaylistItem.id)));
    }

    public final ConditionQueryBuilder<OriginalPlaylistItem> createPrimaryModelWhere() {
        // Builds the same condition with a ? placeholder in place of a value, for a statement
        // whose id is bound later.
        return new ConditionQueryBuilder<>(OriginalPlaylistItem.class, Condition.column("id").is("?"));
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS makes the call harmless on an existing table but leaves that table's
        // columns unchanged; with id as the primary key, a plain INSERT of an id already present
        // fails on the constraint.
        return "CREATE TABLE IF NOT EXISTS `OriginalPlaylistItem`(`id` INTEGER, `playlistId` INTEGER, `videoId` INTEGER, `imageId` INTEGER, `linkId` INTEGER, `duration` INTEGER, `type` TEXT, `sortOrder` INTEGER, `startDate` TEXT, `endDate` TEXT, `startTime` TEXT, `endTime` TEXT, `allDay` INTEGER, PRIMARY KEY(`id`));";
    }

    public final OriginalPlaylistItem newInstance() {
        // Returns a blank item; fields whose columns a cursor lacks keep their initial values.
        return new OriginalPlaylistItem();
    }
}
