/*
 * Replaces the contents of each target table with all rows of its source table, in one
 * transaction. create supplies the first pair and chained addCopy calls supply more; the pairs run
 * in the order they were added.
 */
package lt.telnolor.tv.common.sync.sql.query;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.common.sync.sql.TransactionSqlTask;

public class TableCopyTask extends TransactionSqlTask<Boolean> {

    private List<CopyPair> copies;

    private class CopyPair {
        Class<? extends BaseModel> from;
        Class<? extends BaseModel> to;

        public CopyPair(Class<? extends BaseModel> from, Class<? extends BaseModel> to) {
            // Checked when a pair is added: both classes must share the same direct superclass, so
            // a mismatch fails while the task is being built, not inside the transaction.
            if (from.getSuperclass() != to.getSuperclass()) {
                throw new IllegalArgumentException("Super classes is not equal: from - "
                        + from.getSuperclass().getName() + ", to - " + to.getSuperclass().getName());
            }
            this.from = from;
            this.to = to;
        }
    }

    private TableCopyTask(Class<? extends BaseModel> from, Class<? extends BaseModel> to) {
        copies = new ArrayList<>();
        copies.add(new CopyPair(from, to));
    }

    public static TableCopyTask create(Class<? extends BaseModel> from, Class<? extends BaseModel> to) {
        return new TableCopyTask(from, to);
    }

    public TableCopyTask addCopy(Class<? extends BaseModel> from, Class<? extends BaseModel> to) {
        copies.add(new CopyPair(from, to));
        return this;
    }

    @Override
    public void run(SQLiteDatabase database) {
        for (CopyPair pair : copies) {
            database.execSQL("delete from " + pair.to.getSimpleName());
            // select * copies by column position, so both tables need the same columns in the same
            // order.
            database.execSQL("insert into " + pair.to.getSimpleName() + " select * from " + pair.from.getSimpleName());
        }
    }

}
