/*
 * Maps a cursor row from the cleaner's custom query onto a FileModel, one aliased column at a
 * time, for DBFlow's query-model loading.
 */
package lt.telnolor.tv.common.cleaner;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class FileModelAdapter extends QueryModelAdapter {
    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        // Any other Model type makes this cast throw ClassCastException.
        readFromCursor(cursor, (FileModel) model);
    }

    @Override
    public Model newInstance() {
        return createModel();
    }

    public final FileModel createModel() {
        return new FileModel();
    }

    /**
     * Each column is looked up by its alias: a column missing from the cursor (index -1) leaves
     * the field unchanged, while an SQL NULL sets it to null, and any other value is read as a
     * string.
     */
    public void readFromCursor(Cursor cursor, FileModel model) {
        int index;
        index = cursor.getColumnIndex("vLink");
        if( index != -1) {
            if (cursor.isNull(index)) model.vLink = null;
            else model.vLink =cursor.getString(index);
        }
        index = cursor.getColumnIndex("pvLink");
        if( index != -1) {
            if (cursor.isNull(index)) model.pvLink = null;
            else model.pvLink =cursor.getString(index);
        }
        index = cursor.getColumnIndex("iLink");
        if( index != -1) {
            if (cursor.isNull(index)) model.iLink = null;
            else model.iLink =cursor.getString(index);
        }
        index = cursor.getColumnIndex("zLink");
        if( index != -1) {
            if (cursor.isNull(index)) model.zLink = null;
            else model.zLink =cursor.getString(index);
        }

    }
}
