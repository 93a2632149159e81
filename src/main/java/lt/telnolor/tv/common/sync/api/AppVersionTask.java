/*
 * Checks for an app update: unlike its parent, it treats HTTP 426 as success and, only for 426,
 * parses the error body into an AppVersion, which getBody returns in place of the response body.
 */
package lt.telnolor.tv.common.sync.api;

import java.io.IOException;

import lt.telnolor.tv.common.models.dbmodels.AppVersion;

import retrofit2.Call;
import retrofit2.Response;

public class AppVersionTask extends ApiTask {

	AppVersion appVersion;

	public AppVersionTask(Call call) {
		super(call);
	}

	@Override
	void handleResponse(Response response) {
		successful = isSuccessfulCode(response);
		code = response.code();
		if (successful && code == 426){
			appVersion = parseAppVersion(response);
		}
		updateUrl(response);
	}

	public AppVersion getAppVersion() {
		return appVersion;
	}

	public AppVersion parseAppVersion(Response response){
		AppVersion result = null;
		try {
			// The error body is read because 426 is not a 2xx code, so Retrofit puts the payload
			// there; a read failure leaves null.
			result = ApiUtils.getGson().fromJson(response.errorBody().string(), AppVersion.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	protected boolean isSuccessfulCode(Response response) {
		int code = response.code();
		return code >= 200 && code < 300 || code == 426;
	}

	@Override
	public Object getBody() {
		return getAppVersion();
	}
}
