/*
 * Maps OriginalImage objects to and from rows of the OriginalImage SQLite table for the DBFlow
 * ModelAdapter base class. Writes go two ways: bindToStatement fills the numbered placeholders of
 * getInsertStatementQuery, while bindToContentValues and bindToInsertValues fill a ContentValues
 * keyed by the OriginalImage$Table column names. Reads go through loadFromCursor, which copies
 * each column present in a cursor onto an existing instance. The id column is both the primary key
 * and the caching key, so getPrimaryModelWhere, exists and the caching methods all depend on it
 * matching the CREATE TABLE statement.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * @see OriginalImage
 */
public final class OriginalImage$Adapter extends ModelAdapter<OriginalImage> {

    /**
     * Creates an instance of {@link OriginalImage} with an empty constructor.
     */
    @Override
    public final OriginalImage newInstance() {
        // Returns a blank instance whose fields keep their defaults until loadFromCursor or the
        // caller sets them.
        return new OriginalImage();
    }

    @Override
    public Class<OriginalImage> getModelClass() {
        return OriginalImage.class;
    }

    @Override
    public String getTableName() {
        // Taken from OriginalImage$Table so it stays equal to the name written literally in the
        // insert and create queries.
        return OriginalImage$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // The five placeholders are numbered 1 to 5 in this column order, which bindToStatement
        // must follow. SQLite matches column names without regard to case, so the upper-case names
        // here refer to the lower-case columns of getCreationQuery.
        return "INSERT INTO `OriginalImage` (`ID`, `LINK`, `CONTENTLENGTH`, `CONTENTTYPE`, `CHECKSUM`) VALUES (?, ?, ?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, OriginalImage originalImage) {
        // Positions follow the insert query: id 1, link 2, contentLength 3, contentType 4,
        // checksum 5. The text fields are checked for null because SQLiteStatement.bindString
        // rejects a null value, so a null field is bound as SQL NULL instead.
        sqLiteStatement.bindLong(1, originalImage.id);
        if (originalImage.link != null) {
            sqLiteStatement.bindString(2, originalImage.link);
        } else {
            sqLiteStatement.bindNull(2);
        }
        sqLiteStatement.bindLong(3, originalImage.contentLength);
        if (originalImage.contentType != null) {
            sqLiteStatement.bindString(4, originalImage.contentType);
        } else {
            sqLiteStatement.bindNull(4);
        }
        if (originalImage.checksum != null) {
            sqLiteStatement.bindString(5, originalImage.checksum);
        } else {
            sqLiteStatement.bindNull(5);
        }
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, OriginalImage originalImage) {
        // Keys are the lower-case names from OriginalImage$Table; a null text field is written
        // with putNull so the column is set to NULL rather than left out of the values.
        contentValues.put(OriginalImage$Table.ID, originalImage.id);
        if (originalImage.link != null) {
            contentValues.put(OriginalImage$Table.LINK, originalImage.link);
        } else {
            contentValues.putNull(OriginalImage$Table.LINK);
        }
        contentValues.put(OriginalImage$Table.CONTENTLENGTH, originalImage.contentLength);
        if (originalImage.contentType != null) {
            contentValues.put(OriginalImage$Table.CONTENTTYPE, originalImage.contentType);
        } else {
            contentValues.putNull(OriginalImage$Table.CONTENTTYPE);
        }
        if (originalImage.checksum != null) {
            contentValues.put(OriginalImage$Table.CHECKSUM, originalImage.checksum);
        } else {
            contentValues.putNull(OriginalImage$Table.CHECKSUM);
        }
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, OriginalImage originalImage) {
        // Fills the same five columns as bindToContentValues, id included, so a row inserted from
        // these values keeps the object's own id.
        contentValues.put(OriginalImage$Table.ID, originalImage.id);
        if (originalImage.link != null) {
            contentValues.put(OriginalImage$Table.LINK, originalImage.link);
        } else {
            contentValues.putNull(OriginalImage$Table.LINK);
        }
        contentValues.put(OriginalImage$Table.CONTENTLENGTH, originalImage.contentLength);
        if (originalImage.contentType != null) {
            contentValues.put(OriginalImage$Table.CONTENTTYPE, originalImage.contentType);
        } else {
            contentValues.putNull(OriginalImage$Table.CONTENTTYPE);
        }
        if (originalImage.checksum != null) {
            contentValues.put(OriginalImage$Table.CHECKSUM, originalImage.checksum);
        } else {
            contentValues.putNull(OriginalImage$Table.CHECKSUM);
        }
    }

    @Override
    public boolean exists(OriginalImage originalImage) {
        // Runs one SELECT limited by WHERE id equals this object's id and reports whether any row
        // came back; the other fields are not compared.
        return new Select().from(OriginalImage.class).where(getPrimaryModelWhere(originalImage)).hasData();
    }

    /**
     * This is used internally by DBFlow to convert a {@link Cursor} to a {@link OriginalImage}
     */
    @Override
    public void loadFromCursor(Cursor cursor, OriginalImage originalImage) {
        // getColumnIndex gives -1 when the cursor lacks a column; the field then keeps its current
        // value, so a cursor with only some columns updates only those fields.
        int index_id = cursor.getColumnIndex(OriginalImage$Table.ID);
        if (index_id != -1) {
            originalImage.id = cursor.getLong(index_id);
        }

        int index_link = cursor.getColumnIndex(OriginalImage$Table.LINK);
        if (index_link != -1) {
            // Text columns test isNull first so a SQL NULL becomes a Java null explicitly.
            if (cursor.isNull(index_link)) {
                originalImage.link = null;
            } else {
                originalImage.link = cursor.getString(index_link);
            }
        }

        int index_contentLength = cursor.getColumnIndex(OriginalImage$Table.CONTENTLENGTH);
        if (index_contentLength != -1) {
            // Unlike the text columns, contentLength is read with getLong and has no NULL branch.
            originalImage.contentLength = cursor.getLong(index_contentLength);
        }

        int index_contentType = cursor.getColumnIndex(OriginalImage$Table.CONTENTTYPE);
        if (index_contentType != -1) {
            if (cursor.isNull(index_contentType)) {
                originalImage.contentType = null;
            } else {
                originalImage.contentType = cursor.getString(index_contentType);
            }
        }

        int index_checksum = cursor.getColumnIndex(OriginalImage$Table.CHECKSUM);
        if (index_checksum != -1) {
            if (cursor.isNull(index_checksum)) {
                originalImage.checksum = null;
            } else {
                originalImage.checksum = cursor.getString(index_checksum);
            }
        }
    }

    @Override
    public boolean hasCachingId() {
        // Turns on id-based caching; getCachingId, getCachingColumnName and
        // getCachingIdFromCursorIndex must all refer to the id column.
        return true;
    }

    /**
     * Returns the primary key used as the caching id of this model.
     */
    @Override
    public Object getCachingId(OriginalImage originalImage) {
        // The same id value that getPrimaryModelWhere filters on.
        return originalImage.id;
    }

    /**
     * Returns the caching column name.
     */
    @Override
    public String getCachingColumnName() {
        return OriginalImage$Table.ID;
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
    public ConditionQueryBuilder<OriginalImage> getPrimaryModelWhere(OriginalImage originalImage) {
        // Builds the condition id = this object's id; for an id of 42 it selects only the row
        // whose key is 42, since id is the primary key.
        return new ConditionQueryBuilder<OriginalImage>(OriginalImage.class,
                Condition.column(OriginalImage$Table.ID).is(originalImage.id));
    }

    /**
     * Creates a new {@link ConditionQueryBuilder} on the primary key with a "?" placeholder value.
     */
    @Override
    public ConditionQueryBuilder<OriginalImage> createPrimaryModelWhere() {
        // The id is not fixed here; whoever runs the condition binds the value for the
        // placeholder.
        return new ConditionQueryBuilder<OriginalImage>(OriginalImage.class,
                Condition.column(OriginalImage$Table.ID).is("?"));
    }

    /**
     * Returns the CREATE TABLE statement for this table.
     */
    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS lets this run again without error once the table exists. The column names
        // must equal the constants in OriginalImage$Table, because loadFromCursor and the
        // ContentValues methods use those constants.
        return "CREATE TABLE IF NOT EXISTS `OriginalImage`(`id` INTEGER, `link` TEXT, `contentLength` INTEGER, `contentType` TEXT, `checksum` TEXT, PRIMARY KEY(`id`));";
    }
}
