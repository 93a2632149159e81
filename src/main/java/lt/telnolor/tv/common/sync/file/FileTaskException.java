/*
 * Checked exception for file tasks, built from a message or wrapping another exception.
 */
package lt.telnolor.tv.common.sync.file;

public class FileTaskException extends Exception {
    public FileTaskException(String message) {
        super(message);
    }

    public FileTaskException(Exception ex) {
        super(ex);
    }
}
