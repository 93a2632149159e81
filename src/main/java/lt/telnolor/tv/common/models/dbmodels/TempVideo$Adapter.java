/*
 * Maps TempVideo objects to and from a SQLite table of twelve columns keyed by id, for the DBFlow
 * ORM. Writes go either through a prepared INSERT, whose placeholders bindToStatement fills by
 * position, or through ContentValues keyed by column name. Reads copy whichever columns a Cursor
 * holds back onto an existing instance. The id drives both the primary-key WHERE used by exists
 * and the caching key. Column names and order must agree across the creation query, the insert
 * query and every bind and load method.
 */
package lt.telnolor.tv.common.models.dbmodels;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class TempVideo$Adapter extends ModelAdapter<TempVideo> {
    /**
     * Creates an instance of adapter for {@link TempVideo}
     */
    public TempVideo$Adapter() {
    }

    @Override
    public Class<TempVideo> getModelClass() {
        return TempVideo.class;
    }

    @Override
    public String getTableName() {
        return "TempVideo";
    }

    @Override
    protected final String getInsertStatementQuery() {
        // Column names are upper case here, but SQLite matches identifiers without regard to case,
        // so they reach the camel-case columns of the creation query. There is no conflict clause,
        // so inserting an id that is already present fails on the primary key.
        return "INSERT INTO `TempVideo` (`ID`, `LINK`, `CONTENTLENGTH`, `CONTENTTYPE`, `CHECKSUM`, `PREVIEWIMAGELINK`, `PREVIEWIMAGECONTENTLENGTH`, `PREVIEWIMAGECONTENTTYPE`, `PREVIEWIMAGECHECKSUM`, `DURATION`, `HEIGHT`, `WIDTH`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }


    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, TempVideo tempVideo) {
        // Indexes 1 to 12 follow the column order of the insert query, and reordering either side
        // would store values in the wrong columns. The long and int fields are primitives, so a
        // zero is written as 0 and never as NULL.
        sqLiteStatement.bindLong(1, tempVideo.id);
        // Android's bindString rejects null, so each nullable String takes bindNull instead. The
        // same pattern repeats for indexes 4, 5, 6, 8 and 9.
        if (tempVideo.link != null) {
            sqLiteStatement.bindString(2, tempVideo.link);
        } else {
            sqLiteStatement.bindNull(2);
        }
        sqLiteStatement.bindLong(3, tempVideo.contentLength);
        if (tempVideo.contentType != null) {
            sqLiteStatement.bindString(4, tempVideo.contentType);
        } else {
            sqLiteStatement.bindNull(4);
        }
        if (tempVideo.checksum != null) {
            sqLiteStatement.bindString(5, tempVideo.checksum);
        } else {
            sqLiteStatement.bindNull(5);
        }
        if (tempVideo.previewImageLink != null) {
            sqLiteStatement.bindString(6, tempVideo.previewImageLink);
        } else {
            sqLiteStatement.bindNull(6);
        }
        sqLiteStatement.bindLong(7, tempVideo.previewImageContentLength);
        if (tempVideo.previewImageContentType != null) {
            sqLiteStatement.bindString(8, tempVideo.previewImageContentType);
        } else {
            sqLiteStatement.bindNull(8);
        }
        if (tempVideo.previewImageChecksum != null) {
            sqLiteStatement.bindString(9, tempVideo.previewImageChecksum);
        } else {
            sqLiteStatement.bindNull(9);
        }
        sqLiteStatement.bindLong(10, tempVideo.duration);
        sqLiteStatement.bindLong(11, tempVideo.height);
        sqLiteStatement.bindLong(12, tempVideo.width);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, TempVideo tempVideo) {
        // Keys are the camel-case column names from the creation query. A null String is stored
        // with putNull, so the key holds an explicit NULL rather than being absent, which in an
        // update would leave the old value in place.
        contentValues.put("id", tempVideo.id);
        if (tempVideo.link != null) {
            contentValues.put("link", tempVideo.link);
        } else {
            contentValues.putNull("link");
        }
        contentValues.put("contentLength", tempVideo.contentLength);
        if (tempVideo.contentType != null) {
            contentValues.put("contentType", tempVideo.contentType);
        } else {
            contentValues.putNull("contentType");
        }
        if (tempVideo.checksum != null) {
            contentValues.put("checksum", tempVideo.checksum);
        } else {
            contentValues.putNull("checksum");
        }
        if (tempVideo.previewImageLink != null) {
            contentValues.put("previewImageLink", tempVideo.previewImageLink);
        } else {
            contentValues.putNull("previewImageLink");
        }
        contentValues.put("previewImageContentLength", tempVideo.previewImageContentLength);
        if (tempVideo.previewImageContentType != null) {
            contentValues.put("previewImageContentType", tempVideo.previewImageContentType);
        } else {
            contentValues.putNull("previewImageContentType");
        }
        if (tempVideo.previewImageChecksum != null) {
            contentValues.put("previewImageChecksum", tempVideo.previewImageChecksum);
        } else {
            contentValues.putNull("previewImageChecksum");
        }
        contentValues.put("duration", tempVideo.duration);
        contentValues.put("height", tempVideo.height);
        contentValues.put("width", tempVideo.width);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, TempVideo tempVideo) {
        // Builds the same twelve entries as bindToContentValues, id included, so the two must be
        // kept in step when a column is added.
        contentValues.put("id", tempVideo.id);
        if (tempVideo.link != null) {
            contentValues.put("link", tempVideo.link);
        } else {
            contentValues.putNull("link");
        }
        contentValues.put("contentLength", tempVideo.contentLength);
        if (tempVideo.contentType != null) {
            contentValues.put("contentType", tempVideo.contentType);
        } else {
            contentValues.putNull("contentType");
        }
        if (tempVideo.checksum != null) {
            contentValues.put("checksum", tempVideo.checksum);
        } else {
            contentValues.putNull("checksum");
        }
        if (tempVideo.previewImageLink != null) {
            contentValues.put("previewImageLink", tempVideo.previewImageLink);
        } else {
            contentValues.putNull("previewImageLink");
        }
        contentValues.put("previewImageContentLength", tempVideo.previewImageContentLength);
        if (tempVideo.previewImageContentType != null) {
            contentValues.put("previewImageContentType", tempVideo.previewImageContentType);
        } else {
            contentValues.putNull("previewImageContentType");
        }
        if (tempVideo.previewImageChecksum != null) {
            contentValues.put("previewImageChecksum", tempVideo.previewImageChecksum);
        } else {
            contentValues.putNull("previewImageChecksum");
        }
        contentValues.put("duration", tempVideo.duration);
        contentValues.put("height", tempVideo.height);
        contentValues.put("width", tempVideo.width);
    }

    @Override
    public boolean exists(TempVideo tempVideo) {
        // Runs a SELECT on TempVideo filtered by getPrimaryModelWhere, so it answers only whether
        // a row with this id exists; the other fields are not compared.
        return new Select().from(TempVideo.class).where(getPrimaryModelWhere(tempVideo)).hasData();
    }

    @Override
    public void loadFromCursor(Cursor cursor, TempVideo tempVideo) {
        // getColumnIndex returns -1 when the cursor's projection lacks a column, so each field is
        // set only if its column was selected and otherwise keeps its current value. For example,
        // a query over just id and link leaves duration untouched.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1) {
            tempVideo.id = cursor.getLong(index_id);
        }
        int index_link = cursor.getColumnIndex("link");
        if (index_link != -1) {
            // A NULL column resets the String field to null instead of keeping what the instance
            // held before.
            if (cursor.isNull(index_link)) {
                tempVideo.link = null;
            } else {
                tempVideo.link = cursor.getString(index_link);
            }
        }
        int index_contentLength = cursor.getColumnIndex("contentLength");
        if (index_contentLength != -1) {
            tempVideo.contentLength = cursor.getLong(index_contentLength);
        }
        int index_contentType = cursor.getColumnIndex("contentType");
        if (index_contentType != -1) {
            if (cursor.isNull(index_contentType)) {
                tempVideo.contentType = null;
            } else {
                tempVideo.contentType = cursor.getString(index_contentType);
            }
        }
        int index_checksum = cursor.getColumnIndex("checksum");
        if (index_checksum != -1) {
            if (cursor.isNull(index_checksum)) {
                tempVideo.checksum = null;
            } else {
                tempVideo.checksum = cursor.getString(index_checksum);
            }
        }
        int index_previewImageLink = cursor.getColumnIndex("previewImageLink");
        if (index_previewImageLink != -1) {
            if (cursor.isNull(index_previewImageLink)) {
                tempVideo.previewImageLink = null;
            } else {
                tempVideo.previewImageLink = cursor.getString(index_previewImageLink);
            }
        }
        int index_previewImageContentLength = cursor.getColumnIndex("previewImageContentLength");
        if (index_previewImageContentLength != -1) {
            tempVideo.previewImageContentLength = cursor.getLong(index_previewImageContentLength);
        }
        int index_previewImageContentType = cursor.getColumnIndex("previewImageContentType");
        if (index_previewImageContentType != -1) {
            if (cursor.isNull(index_previewImageContentType)) {
                tempVideo.previewImageContentType = null;
            } else {
                tempVideo.previewImageContentType = cursor.getString(index_previewImageContentType);
            }
        }
        int index_previewImageChecksum = cursor.getColumnIndex("previewImageChecksum");
        if (index_previewImageChecksum != -1) {
            if (cursor.isNull(index_previewImageChecksum)) {
                tempVideo.previewImageChecksum = null;
            } else {
                tempVideo.previewImageChecksum = cursor.getString(index_previewImageChecksum);
            }
        }
        int index_duration = cursor.getColumnIndex("duration");
        if (index_duration != -1) {
            // duration, height and width are read with getInt to match their int type, while id
            // and the two lengths use getLong.
            tempVideo.duration = cursor.getInt(index_duration);
        }
        int index_height = cursor.getColumnIndex("height");
        if (index_height != -1) {
            tempVideo.height = cursor.getInt(index_height);
        }
        int index_width = cursor.getColumnIndex("width");
        if (index_width != -1) {
            tempVideo.width = cursor.getInt(index_width);
        }
    }

    @Override
    public boolean hasCachingId() {
        // Turns on DBFlow caching by id, with the key supplied by the three methods below.
        return true;
    }

    @Override
    public Object getCachingId(TempVideo tempVideo) {
        // The long id is boxed to a Long. getCachingIdFromCursorIndex also returns a boxed Long,
        // so the key taken from a model and the key read from a row compare equal.
        return tempVideo.id;
    }

    @Override
    public String getCachingColumnName() {
        return "id";
    }

    @Override
    public Object getCachingIdFromCursorIndex(Cursor cursor, int i) {
        // i should be the cursor index of the column named by getCachingColumnName; reading it as
        // a long matches the type of getCachingId.
        return cursor.getLong(i);
    }

    @Override
    public final TempVideo newInstance() {
        return new TempVideo();
    }

    @Override
    public ConditionQueryBuilder<TempVideo> getPrimaryModelWhere(TempVideo tempVideo) {
        // Builds the clause id = value for this instance, for example id = 42 when the id field is
        // 42.
        return new ConditionQueryBuilder<TempVideo>(TempVideo.class,
        Condition.column("id").is(tempVideo.id)
        );
    }

    @Override
    public ConditionQueryBuilder<TempVideo> createPrimaryModelWhere() {
        // Same condition as getPrimaryModelWhere, but with the string "?" in place of an id taken
        // from an instance.
        return new ConditionQueryBuilder<TempVideo>(TempVideo.class,
        Condition.column("id").is("?")
        );
    }

    @Override
    public String getCreationQuery() {
        // IF NOT EXISTS makes the statement do nothing when the table already exists, so editing
        // the columns here does not change the schema of an existing table. The single-column
        // PRIMARY KEY on id makes a second row with the same id fail.
        return "CREATE TABLE IF NOT EXISTS `TempVideo`(`id` INTEGER, `link` TEXT, `contentLength` INTEGER, `contentType` TEXT, `checksum` TEXT, `previewImageLink` TEXT, `previewImageContentLength` INTEGER, `previewImageContentType` TEXT, `previewImageChecksum` TEXT, `duration` INTEGER, `height` INTEGER, `width` INTEGER, PRIMARY KEY(`id`));";
    }
}
