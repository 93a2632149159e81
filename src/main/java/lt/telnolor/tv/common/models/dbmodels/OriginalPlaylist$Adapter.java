/*
 * Maps OriginalPlaylist objects to and from the two-column OriginalPlaylist SQLite table for the
 * DBFlow ModelAdapter base class. id is written directly, and isDefault passes through the Boolean
 * type converter from FlowManager in both directions. Writes use either the numbered placeholders
 * of getInsertStatementQuery or ContentValues keyed by OriginalPlaylist$Table names.
 * loadFromCursor reads back whichever of the two columns a cursor holds. id is the primary key,
 * the caching key and the target of exists.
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
 * @see OriginalPlaylist
 */
public final class OriginalPlaylist$Adapter extends ModelAdapter<OriginalPlaylist> {

    /**
     * Creates an instance of {@link OriginalPlaylist} with an empty constructor.
     */
    @Override
    public final OriginalPlaylist newInstance() {
        // Returns a blank instance whose fields keep their defaults until loadFromCursor or the
        // caller sets them.
        return new OriginalPlaylist();
    }

    @Override
    public Class<OriginalPlaylist> getModelClass() {
        return OriginalPlaylist.class;
    }

    @Override
    public String getTableName() {
        return OriginalPlaylist$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // Placeholder 1 is id and 2 is isDefault. Because isDefault is always listed, a null value
        // inserts NULL and the DEFAULT 0 from getCreationQuery does not apply.
        return "INSERT INTO `OriginalPlaylist` (`ID`, `ISDEFAULT`) VALUES (?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, OriginalPlaylist originalPlaylist) {
        sqLiteStatement.bindLong(1, originalPlaylist.id);
        // The converter result is cast to Integer, so the registered Boolean converter must return
        // an Integer or null; null binds SQL NULL at position 2.
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylist.isDefault);
        if (dbValue != null) {
            sqLiteStatement.bindLong(2, (Integer) dbValue);
        } else {
            sqLiteStatement.bindNull(2);
        }
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, OriginalPlaylist originalPlaylist) {
        contentValues.put(OriginalPlaylist$Table.ID, originalPlaylist.id);
        // Same conversion as in bindToStatement; a null result is stored with putNull instead of
        // being left out.
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylist.isDefault);
        if (dbValue != null) {
            contentValues.put(OriginalPlaylist$Table.ISDEFAULT, (Integer) dbValue);
        } else {
            contentValues.putNull(OriginalPlaylist$Table.ISDEFAULT);
        }
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, OriginalPlaylist originalPlaylist) {
        // Same two columns as bindToContentValues, id included, so an inserted row keeps the
        // object's id.
        contentValues.put(OriginalPlaylist$Table.ID, originalPlaylist.id);
        Object dbValue = FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(originalPlaylist.isDefault);
        if (dbValue != null) {
            contentValues.put(OriginalPlaylist$Table.ISDEFAULT, (Integer) dbValue);
        } else {
            contentValues.putNull(OriginalPlaylist$Table.ISDEFAULT);
        }
    }

    @Override
    public boolean exists(OriginalPlaylist originalPlaylist) {
        // One SELECT limited by WHERE id equals this object's id; true if any row matches.
        return new Select().from(OriginalPlaylist.class).where(getPrimaryModelWhere(originalPlaylist)).hasData();
    }

    /**
     * This is used internally by DBFlow to convert a {@link Cursor} to a {@link OriginalPlaylist}
     */
    @Override
    public void loadFromCursor(Cursor cursor, OriginalPlaylist originalPlaylist) {
        // A missing column gives index -1 and leaves the field as it was.
        int index_id = cursor.getColumnIndex(OriginalPlaylist$Table.ID);
        if (index_id != -1) {
            originalPlaylist.id = cursor.getLong(index_id);
        }

        int index_isDefault = cursor.getColumnIndex(OriginalPlaylist$Table.ISDEFAULT);
        if (index_isDefault != -1) {
            // Reads the stored integer with getInt and converts it to a Boolean through the same
            // converter; there is no isNull branch.
            originalPlaylist.isDefault = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isDefault));
        }
    }

    @Override
    public boolean hasCachingId() {
        return true;
    }

    /**
     * Returns the primary key used as the caching id of this model.
     */
    @Override
    public Object getCachingId(OriginalPlaylist originalPlaylist) {
        // The same id that getPrimaryModelWhere and exists filter on.
        return originalPlaylist.id;
    }

    /**
     * Returns the caching column name.
     */
    @Override
    public String getCachingColumnName() {
        return OriginalPlaylist$Table.ID;
    }

    /**
     * Returns the caching id from a Cursor pulled directly from the DB.
     */
    @Override
    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        // Reads the id column with getLong, as loadFromCursor does.
        return cursor.getLong(index);
    }

    /**
     * Generates an {@link ConditionQueryBuilder} based on the primary keys.
     */
    @Override
    public ConditionQueryBuilder<OriginalPlaylist> getPrimaryModelWhere(OriginalPlaylist originalPlaylist) {
        // Builds the condition id = this object's id; since id is unique, at most one row matches.
        return new ConditionQueryBuilder<OriginalPlaylist>(OriginalPlaylist.class,
                Condition.column(OriginalPlaylist$Table.ID).is(originalPlaylist.id));
    }

    /**
     * Creates a new {@link ConditionQueryBuilder} on the primary key with a "?" placeholder value.
     */
    @Override
    public ConditionQueryBuilder<OriginalPlaylist> createPrimaryModelWhere() {
        // The id value is bound to the placeholder when the condition is run.
        return new ConditionQueryBuilder<OriginalPlaylist>(OriginalPlaylist.class,
                Condition.column(OriginalPlaylist$Table.ID).is("?"));
    }

    /**
     * Returns the CREATE TABLE statement for this table.
     */
    @Override
    public String getCreationQuery() {
        // UNIQUE ON CONFLICT FAIL makes a second row with an existing id fail with a constraint
        // error instead of replacing it; for example, inserting id 7 twice fails on the second
        // insert. DEFAULT 0 applies only when an insert leaves isDefault out.
        return "CREATE TABLE IF NOT EXISTS `OriginalPlaylist`(`id` INTEGER UNIQUE ON CONFLICT FAIL, `isDefault` INTEGER DEFAULT 0, PRIMARY KEY(`id`));";
    }
}
