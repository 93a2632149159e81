/*
 * Base for SQL tasks, holding the success flag that subclasses set after running.
 */
package lt.telnolor.tv.common.sync.sql;

public abstract class SqlTask<Result> {


    protected boolean succeeded;

    public boolean isSucceeded() {
        return succeeded;
    }
}
