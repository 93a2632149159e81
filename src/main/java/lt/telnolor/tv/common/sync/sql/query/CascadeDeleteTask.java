package lt.telnolor.tv.common.sync.sql.query;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.HashMap;
import java.util.Map;

import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.sync.sql.TransactionSqlTask;

public class CascadeDeleteTask extends TransactionSqlTask<Boolean> {
    /**
     * Keyed by id, so adding an id twice keeps only the last class.
     */
    private HashMap<Long, Class<? extends BaseModel>> idToModel;

    public CascadeDeleteTask() {
        idToModel = new HashMap<>();
    }

    @Override
    public void run(SQLiteDatabase database) {
        for (Map.Entry<Long, Class<? extends BaseModel>> pair : idToModel.entrySet()) {
            String delete = "delete from " + pair.getValue().getSimpleName();
            delete += " where id = " + pair.getKey();
            database.execSQL(delete);

            // Also remove playlist items that reference the deleted image or video
            final String deleteRef = pair.getValue().getSimpleName().contentEquals(OriginalImage.class.getSimpleName()) ? "imageId" : "videoId";
            // Any model other than OriginalImage is matched on the videoId column.
            delete = "delete from " + OriginalPlaylistItem.class.getSimpleName();
            delete += " where " + deleteRef + " = " + pair.getKey();
            database.execSQL(delete);
        }

        // Reached only if every delete succeeded; after a failure the entries remain for another
        // run.
        idToModel.clear();
    }

    public void add(long id, Class<? extends BaseModel> model) {
        idToModel.put(id, model);
    }

    public int count() {
        return idToModel.size();
    }
}
