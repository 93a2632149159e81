/*
 * Fetches a single row of the given DBFlow model table with an unfiltered select, so the result is
 * whichever row the query returns first.
 */
package lt.telnolor.tv.common;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ModelFinder {

    public ModelFinder() {
    }

    public <T extends BaseModel> T find(Class<T> table) {
        return new Select().from(table).querySingle();
    }
}
