/*
 * Saves one model outside a transaction; an exception from save surfaces as SqlTaskException and
 * leaves succeeded false.
 */
package lt.telnolor.tv.common.sync.sql.query;

import com.raizlabs.android.dbflow.structure.BaseModel;

import lt.telnolor.tv.common.sync.sql.ExecutableSqlTask;

public class SaveTask extends ExecutableSqlTask<Boolean> {

    private BaseModel model;

    public SaveTask(BaseModel model) {
        super();
        this.model = model;
    }

    @Override
    public void run() {
        model.save();
    }

}
