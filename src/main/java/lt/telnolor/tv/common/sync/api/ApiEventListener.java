/*
 * Callback interface through which the API client reports request URLs and failures.
 */
package lt.telnolor.tv.common.sync.api;

public interface ApiEventListener {

	void onApiError(String url, int resolution, int code);

	void onRequestUrl(String url);
}
