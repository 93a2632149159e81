/*
 * Checked wrapper for any exception thrown while a SQL task runs.
 */
package lt.telnolor.tv.common.sync.sql;

public class SqlTaskException extends Exception {
    public SqlTaskException(Throwable e) {
        super(e);
    }
}
