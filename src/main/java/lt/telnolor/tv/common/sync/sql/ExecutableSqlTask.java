/*
 * Runs work that needs no database handle, setting succeeded only when run returns normally and
 * wrapping any exception in SqlTaskException.
 */
package lt.telnolor.tv.common.sync.sql;

public abstract class ExecutableSqlTask<Result> extends SqlTask<Result> {

    abstract public void run();

    void execute() throws SqlTaskException {
        try {
            run();
            succeeded = true;
        } catch (Exception e) {
            throw new SqlTaskException(e);
        }
    }
}
