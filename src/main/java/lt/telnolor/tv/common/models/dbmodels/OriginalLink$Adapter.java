/*
 * Maps OriginalLink objects to and from rows of the OriginalLink SQLite table for the DBFlow
 * ModelAdapter base class. Text and id fields are written directly. The isCached flag goes through
 * the Boolean type converter from FlowManager: getDBValue on writes and getModelValue on reads.
 * bindToStatement fills the numbered placeholders of getInsertStatementQuery, the two
 * ContentValues methods use the OriginalLink$Table names, and loadFromCursor copies back whichever
 * columns a cursor holds. id serves as both primary key and caching key for exists,
 * getPrimaryModelWhere and the caching methods.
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
 * @see OriginalLink
 */
public final class OriginalLink$Adapter extends ModelAdapter<OriginalLink> {

    /**
     * Creates an instance of {@link OriginalLink} with an empty constructor.
     */
    @Override
    public final OriginalLink newInstance() {
        // Returns a blank instance whose fields keep their defaults until loadFromCursor or the
        // caller sets them.
        return new OriginalLink();
    }

    @Override
    public Class<OriginalLink> getModelClass() {
        return OriginalLink.class;
    }

    @Override
    public String getTableName() {
        // Taken from OriginalLink$Table so it stays equal to the name written literally in the
        // insert and create queries.
        return OriginalLink$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // Column order fixes the placeholder numbers 1 to 5 that bindToStatement uses. SQLite
        // matches column names without regard to case, so these upper-case names reach the
        // lower-case columns of getCreationQuery.
        return "INSERT INTO `OriginalLink` (`ID`, `LINK`, `ISCACHED`, `CHECKSUM`, `ZIPLINK`) VALUES (?, ?, ?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, OriginalLink originalLink) {
        // Positions: id 1, link 2, isCached 3, checksum 4, zipLink 5. Text fields are checked for
        // null because SQLiteStatement.bindString rejects null, so a null field is bound as SQL
        // NULL.
        sqLiteStatement.bindLong(1, originalLink.id);
        if (originalLink.link != null) {
            sqLiteStatement.bindString(2, originalLink.link);
        } else {
            sqLiteStatement.bindNull(2);
        }
        // The converter's result is cast to Integer, so the Boolean converter registered with
        // FlowManager must return an Integer or null; a null result binds SQL NULL at position 3.
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalLink.isCached);
        if (dbValue != null) {
            sqLiteStatement.bindLong(3, (Integer) dbValue);
        } else {
            sqLiteStatement.bindNull(3);
        }
        if (originalLink.checksum != null) {
            sqLiteStatement.bindString(4, originalLink.checksum);
        } else {
            sqLiteStatement.bindNull(4);
        }
        if (originalLink.zipLink != null) {
            sqLiteStatement.bindString(5, originalLink.zipLink);
        } else {
            sqLiteStatement.bindNull(5);
        }
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, OriginalLink originalLink) {
        // Keys are the OriginalLink$Table names; null fields are stored with putNull so the column
        // is set to NULL rather than left out.
        contentValues.put(OriginalLink$Table.ID, originalLink.id);
        if (originalLink.link != null) {
            contentValues.put(OriginalLink$Table.LINK, originalLink.link);
        } else {
            contentValues.putNull(OriginalLink$Table.LINK);
        }
        // Same Boolean-to-Integer conversion and cast as in bindToStatement, stored under
        // isCached.
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalLink.isCached);
        if (dbValue != null) {
            contentValues.put(OriginalLink$Table.ISCACHED, (Integer) dbValue);
        } else {
            contentValues.putNull(OriginalLink$Table.ISCACHED);
        }
        if (originalLink.checksum != null) {
            contentValues.put(OriginalLink$Table.CHECKSUM, originalLink.checksum);
        } else {
            contentValues.putNull(OriginalLink$Table.CHECKSUM);
        }
        if (originalLink.zipLink != null) {
            contentValues.put(OriginalLink$Table.ZIPLINK, originalLink.zipLink);
        } else {
            contentValues.putNull(OriginalLink$Table.ZIPLINK);
        }
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, OriginalLink originalLink) {
        // Fills the same five columns as bindToContentValues, id included, so an inserted row
        // keeps the object's own id.
        contentValues.put(OriginalLink$Table.ID, originalLink.id);
        if (originalLink.link != null) {
            contentValues.put(OriginalLink$Table.LINK, originalLink.link);
        } else {
            contentValues.putNull(OriginalLink$Table.LINK);
        }
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalLink.isCached);
        if (dbValue != null) {
            contentValues.put(OriginalLink$Table.ISCACHED, (Integer) dbValue);
        } else {
            contentValues.putNull(OriginalLink$Table.ISCACHED);
        }
        if (originalLink.checksum != null) {
            contentValues.put(OriginalLink$Table.CHECKSUM, originalLink.checksum);
        } else {
            contentValues.putNull(OriginalLink$Table.CHECKSUM);
        }
        if (originalLink.zipLink != null) {
            contentValues.put(OriginalLink$Table.ZIPLINK, originalLink.zipLink);
        } else {
            contentValues.putNull(OriginalLink$Table.ZIPLINK);
        }
    }

    @Override
    public boolean exists(OriginalLink originalLink) {
        // One SELECT limited by WHERE id equals this object's id; true if any row matches,
        // whatever the other columns hold.
        return new Select().from(OriginalLink.class).where(getPrimaryModelWhere(originalLink)).hasData();
    }

    /**
     * This is used internally by DBFlow to convert a {@link Cursor} to a {@link OriginalLink}
     */
    @Override
    public void loadFromCursor(Cursor cursor, OriginalLink originalLink) {
        // A column missing from the cursor gives index -1 and leaves its field unchanged, so a
        // cursor with only some columns updates only those fields.
        int index_id = cursor.getColumnIndex(OriginalLink$Table.ID);
        if (index_id != -1) {
            originalLink.id = cursor.getLong(index_id);
        }

        int index_link = cursor.getColumnIndex(OriginalLink$Table.LINK);
        if (index_link != -1) {
            // Text columns test isNull so a SQL NULL becomes a Java null explicitly.
            if (cursor.isNull(index_link)) {
                originalLink.link = null;
            } else {
                originalLink.link = cursor.getString(index_link);
            }
        }

        int index_isCached = cursor.getColumnIndex(OriginalLink$Table.ISCACHED);
        if (index_isCached != -1) {
            // The column is read with getInt and the number is handed to the same Boolean
            // converter, whose result is cast to Boolean; unlike the text columns there is no
            // isNull branch.
            originalLink.isCached = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isCached));
        }

        int index_checksum = cursor.getColumnIndex(OriginalLink$Table.CHECKSUM);
        if (index_checksum != -1) {
            if (cursor.isNull(index_checksum)) {
                originalLink.checksum = null;
            } else {
                originalLink.checksum = cursor.getString(index_checksum);
            }
        }

        int index_zipLink = cursor.getColumnIndex(OriginalLink$Table.ZIPLINK);
        if (index_zipLink != -1) {
            if (cursor.isNull(index_zipLink)) {
                originalLink.zipLink = null;
            } else {
                originalLink.zipLink = cursor.getString(index_zipLink);
            }
        }
    }

    @Override
    public boolean hasCachingId() {
        // Turns on id-based caching; the three caching methods below all refer to the id column.
        return true;
    }

    /**
     * Returns the primary key used as the caching id of this model.
     */
    @Override
    public Object getCachingId(OriginalLink originalLink) {
        // The same id value that getPrimaryModelWhere filters on.
        return originalLink.id;
    }

    /**
     * Returns the caching column name.
     */
    @Override
    public String getCachingColumnName() {
        return OriginalLink$Table.ID;
    }

    /**
     * Returns the caching id from a Cursor pulled directly from the DB.
     */
    @Override
    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        // The caller supplies the index of the id column; it is read with getLong, the same way
        // loadFromCursor reads id.
        return cursor.getLong(index);
    }

    /**
     * Generates an {@link ConditionQueryBuilder} based on the primary keys.
     */
    @Override
    public ConditionQueryBuilder<OriginalLink> getPrimaryModelWhere(OriginalLink originalLink) {
        // Builds the condition id = this object's id; since id is the primary key, at most one row
        // matches.
        return new ConditionQueryBuilder<OriginalLink>(OriginalLink.class,
                Condition.column(OriginalLink$Table.ID).is(originalLink.id));
    }

    /**
     * Creates a new {@link ConditionQueryBuilder} on the primary key with a "?" placeholder value.
     */
    @Override
    public ConditionQueryBuilder<OriginalLink> createPrimaryModelWhere() {
        // The id is left open; the value is bound to the placeholder when the condition is run.
        return new ConditionQueryBuilder<OriginalLink>(OriginalLink.class,
                Condition.column(OriginalLink$Table.ID).is("?"));
    }

    /**
     * Returns the CREATE TABLE statement for this table.
     */
    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS makes repeated runs harmless. isCached is stored as INTEGER to hold the
        // converter's Integer value, and the column names must equal the OriginalLink$Table
        // constants used for lookups.
        return "CREATE TABLE IF NOT EXISTS `OriginalLink`(`id` INTEGER, `link` TEXT, `isCached` INTEGER, `checksum` TEXT, `zipLink` TEXT, PRIMARY KEY(`id`));";
    }
}
