/*
 * Collects id and model class pairs, then in one transaction deletes each row from the table named
 * after its class, along with every playlist item that points at it. After the loop the pending
 * set is emptied so the task can be refilled. Since entries compare by both id and class, adding
 * the same pair twice yields a single delete.
 */
package lt.telnolor.tv.common.sync.sql.query;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.sync.sql.TransactionSqlTask;

public class CascadeDeleteTask extends TransactionSqlTask<Boolean> {
    /**
     * Pairs of id and class, so an image and a video with the same id are both deleted.
     */
    private HashSet<Map.Entry<Long, Class<? extends BaseModel>>> idToModel;

    public CascadeDeleteTask() {
        idToModel = new HashSet<>();
    }

    @Override
    public void run(SQLiteDatabase database) {
        for (Map.Entry<Long, Class<? extends BaseModel>> pair : idToModel) {
            String delete = "delete from " + pair.getValue().getSimpleName();
            delete += " where id = " + pair.getKey();
            database.execSQL(delete);

            // Also remove playlist items that reference the deleted image, link or video
            final String deleteRef = pair.getValue().getSimpleName().contentEquals(OriginalImage.class.getSimpleName()) ? "imageId"
                    : pair.getValue() == OriginalLink.class ? "linkId" : "videoId";
            delete = "delete from " + OriginalPlaylistItem.class.getSimpleName();
            delete += " where " + deleteRef + " = " + pair.getKey();
            database.execSQL(delete);
        }

        // Reached only if every statement succeeded; when one throws, the pairs stay queued.
        idToModel.clear();
    }

    public void add(long id, Class<? extends BaseModel> model) {
        idToModel.add(new AbstractMap.SimpleEntry<Long, Class<? extends BaseModel>>(id, model));
    }

    public int count() {
        return idToModel.size();
    }
}
