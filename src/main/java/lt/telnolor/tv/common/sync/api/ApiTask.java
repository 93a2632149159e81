/*
 * Wraps a Retrofit call and, once TVApiClient executes it, keeps the response body, status code,
 * success flag and request URL for callers to read; a retry after a 401 overwrites these with the
 * newer response.
 */
package lt.telnolor.tv.common.sync.api;

import retrofit2.Call;
import retrofit2.Response;

public class ApiTask<T> {
	protected Call<T> call;
	protected T body;
	protected boolean successful;
	protected int code;
	/**
	 * Stays at this placeholder when the response has no raw request URL.
	 */
	protected String url = "no url";

	public ApiTask(Call<T> call) {
		this.call = call;
	}

	public Call<T> getCall() {
		return call;
	}

	void handleResponse(Response<T> response) {
		body = response.body();
		code = response.code();
		successful = response.isSuccessful();
		updateUrl(response);
	}

	protected void updateUrl(Response<T> response) {
		if (response.raw() != null && response.raw().request() != null && response.raw().request().url() != null)
			url = response.raw().request().url().toString();
	}

	public T getBody() {
		return body;
	}

	public int getCode() {
		return code;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public String getUrl() {
		return url;
	}
}
