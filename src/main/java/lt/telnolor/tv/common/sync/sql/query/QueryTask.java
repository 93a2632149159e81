/*
 * Runs a DBFlow query outside a transaction and keeps the list it returns for the caller.
 */
package lt.telnolor.tv.common.sync.sql.query;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import lt.telnolor.tv.common.sync.sql.ExecutableSqlTask;

public class QueryTask<Result extends BaseModel> extends ExecutableSqlTask<List<Result>> {

    private final ModelQueriable<Result> query;
    /**
     * Stays null until execute has run the query; read it only once isSucceeded is true.
     */
    private List<Result> results;

    public QueryTask(ModelQueriable<Result> query) {
        this.query = query;
    }

    @Override
    public void run() {
        results = query.queryList();
    }

    public List<Result> getResults() {
        return results;
    }
}
