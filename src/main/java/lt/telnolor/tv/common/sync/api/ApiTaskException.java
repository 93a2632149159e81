/*
 * Unchecked exception that TVApiClient throws when a task or re-login request fails.
 */
package lt.telnolor.tv.common.sync.api;

public class ApiTaskException extends RuntimeException {

	public ApiTaskException(Throwable cause){
		super(cause);
	}

	public ApiTaskException(String desc){
		super(desc);
	}
}
