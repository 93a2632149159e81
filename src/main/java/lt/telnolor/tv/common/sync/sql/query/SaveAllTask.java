/*
 * Saves every model through DBFlow inside one transaction, so a save that throws rolls back the
 * earlier saves.
 */
package lt.telnolor.tv.common.sync.sql.query;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import lt.telnolor.tv.common.sync.sql.TransactionSqlTask;

public class SaveAllTask extends TransactionSqlTask<Boolean> {

    private List<? extends BaseModel> models;

    public SaveAllTask(List<? extends BaseModel> models) {
        super();
        this.models = models;
    }

    @Override
    public void run(SQLiteDatabase database) {
        // The database argument is not used here; each model saves itself.
        for (BaseModel model : models) {
            model.save();
        }
    }
}
