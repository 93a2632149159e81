/*
 * Builds two Retrofit services on one base URL: an auth service on a plain client, used to obtain
 * tokens, and the device API, whose client adds the auth interceptor and then the retry
 * interceptor. execute runs an ApiTask synchronously and, on HTTP 401, tries a token refresh and
 * then a full re-login, re-sending a clone of the call after each. Login methods store the pin or
 * credentials and the token in the AuthenticatorInterceptor, which reLogin later reads back.
 * Failures go to the optional ApiEventListener with resolution 0 for I/O errors and 1 for HTTP
 * errors, then are thrown or passed to a LoginCallback.
 */
package lt.telnolor.tv.common.sync.api;

import android.os.Build;

import java.io.IOException;
import java.net.SocketTimeoutException;

import lt.telnolor.tv.common.sync.api.auth.AuthenticatorInterceptor;
import lt.telnolor.tv.common.sync.api.auth.LoginError;
import lt.telnolor.tv.common.sync.api.auth.TVApiAuth;
import lt.telnolor.tv.common.sync.api.auth.Token;
import lt.telnolor.tv.common.sync.api.auth.TokenRequest;
import lt.telnolor.tv.common.sync.api.auth.TokenRequestDevice;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TVApiClient {

    TVApiAuth authApi;
    TVApi api;
    /**
     * Holds tokens, pin, username, password and FCM token; the login methods write it, and refresh
     * and re-login read it.
     */
    private final AuthenticatorInterceptor authInterceptor;
    private ApiEventListener listener;

    public TVApiClient(String baseUrl, AuthenticatorInterceptor authInterceptor, RetryInterceptor retryInterceptor) {
        this.authInterceptor = authInterceptor;
        // The same builder is reused, and authApi is built before any client is set, so token
        // requests do not pass through the auth or retry interceptors.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ApiUtils.getConverterFactory());
        this.authApi = builder.build().create(TVApiAuth.class);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(retryInterceptor)
                .build();

        this.api = builder.client(client)
                .build().create(TVApi.class);
    }

    public void setListener(ApiEventListener listener) {
        this.listener = listener;
    }

    /**
     * Blocks the calling thread. It returns normally only when the task ends up successful; in
     * every other case it throws, after notifying the listener.
     */
    public <T> void execute(ApiTask<T> task) throws ApiTaskException {

        Call<T> call = task.getCall();
        try {
            task.handleResponse(call.execute());
        } catch (SocketTimeoutException e) {
            throw createException(task.getUrl(), 0, 0, e);
        } catch (IOException e) {
            throw createException(task.getUrl(), 0, 0, e);
        }
        if (task.isSuccessful()) return;

        switch (task.getCode()) {
            case 401:
                try {
                    refreshToken();
                    // A Call can run only once, so each retry executes a clone; the same task
                    // object takes in the new response.
                    task.handleResponse(call.clone().execute());
                    if (task.isSuccessful())
                        return;
                    // Reached when the refresh did not help, including when it got a non-2xx reply
                    // and kept the old token; reLogin throws if the server rejects it.
                    reLogin();
                    task.handleResponse(call.clone().execute());
                    if (task.isSuccessful())
                        return;
                    throw createException(task.getUrl(), 1, task.getCode(),
                            "After refresh token doesn't handle  response code:" + task.getCode());
                } catch (IOException e) {
                    // An I/O failure in refresh, re-login or either retry lands here; an
                    // ApiTaskException from reLogin is not an IOException and propagates
                    // unchanged.
                    throw createException(task.getUrl(), 0, 0, e);
                }


            default:
                throw createException(task.getUrl(), 1, task.getCode(), "Doesn't handle response code:" + task.getCode());
        }

    }

    /**
     * Trades the stored refresh token for a new token; a non-2xx reply is ignored and the old
     * token stays in place.
     */
    void refreshToken() throws IOException {
        Response<Token> response = authApi.getToken(TokenRequest.buildRefresh(authInterceptor.getRefreshToken())).execute();
        if (response.isSuccessful()) {
            authInterceptor.putToken(response.body());
        }
    }

    public void reLogin() throws IOException {
        Call<Token> call;
        // A device logged in with a username and password has no pin, and logs in with those again.
        if (authInterceptor.getPin() == null)
            call = authApi.getTokenTagToken(TokenRequestDevice.buildNew(authInterceptor.getUsername(), authInterceptor.getPassword(), Build.SERIAL, authInterceptor.getFCMToken()));
        else
            call = authApi.getToken(TokenRequest.buildNew(authInterceptor.getPin(), Build.SERIAL, authInterceptor.getFCMToken()));

        Response<Token> response = call.execute();

        if (response.isSuccessful()) {
            authInterceptor.putToken(response.body());
        } else if (response.code() >= 400 && response.code() <= 401) {
            throw createException(response, 1, response.code(), "Refresh failed because of pin");
        } else {
            // Other codes are reported with the fixed label RE-LOGIN in place of a URL.
            throw createException("RE-LOGIN", 1, response.code(), "Doesn't handle response code:" + response.code());
        }
    }


    public void loginWithPin(String pin, String serial, LoginCallback callback, String fcmToken) {
        Response<Token> response;
        try {
            response = authApi.getToken(TokenRequest.buildNew(pin, serial, fcmToken)).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // The returned exception is discarded; the call is made only to notify the listener
            // with resolution 0.
            createException("response null", 0, 0, e);
            if (callback != null) {
                callback.onConnectionFailed();
            }
            return;
        }
        if (response.isSuccessful()) {
            Token token = response.body();
            // The pin is stored so that reLogin later takes the pin path.
            authInterceptor.putPin(pin);
            authInterceptor.putToken(token);
            notifyListener(response);
            if (callback != null) {
                callback.onLoggedIn(token.scope);
            }
        } else {
            createException(response, 1, response.code(), "Pin is invalid.");

            if (callback != null) {
                LoginError error = LoginError.INCORRECT_CREDENTIALS;
                // 409 means the pin is already in use; any other non-2xx code is reported as
                // incorrect credentials.
                if (response.code() == 409) error = LoginError.PIN_IN_USE;
                callback.onLoginError(error);
            }
        }
    }

    public void loginWithCredentials(String username, String password, String serial, LoginCallback callback, String fcmToken) {
        Response<Token> response;
        try {
            response = authApi.getTokenTagToken(TokenRequestDevice.buildNew(username, password, serial, fcmToken)).execute();
        } catch (IOException e) {
            e.printStackTrace();
            createException("response null", 0, 0, e);
            if (callback != null) {
                callback.onConnectionFailed();
            }
            return;
        }
        if (response.isSuccessful()) {
            Token token = response.body();
            authInterceptor.putToken(token);
            // Username and password are kept so that reLogin can repeat this login when no pin is
            // stored.
            authInterceptor.setPassword(password);
            authInterceptor.setUsername(username);
            notifyListener(response);
            if (callback != null) {
                callback.onLoggedIn(token.scope);
            }
        } else {
            createException(response, 1, response.code(), "Invalid login parameters.");
            if (callback != null) {
                callback.onLoginError(LoginError.INCORRECT_CREDENTIALS);
            }
        }
    }

    public TVApi getApi() {
        return api;
    }

    private void notifyListener(Response response) {
        String url = urlOf(response);
        if (listener != null)
            listener.onRequestUrl(url);
    }

    private String urlOf(Response response) {
        String url = "no url";
        if (response != null && response.raw() != null && response.raw().request() != null && response.raw().request().url() != null)
            url = response.raw().request().url().toString();
        return url;
    }

    /**
     * Every createException overload notifies the listener before returning, so callers that
     * discard the result still report the failure.
     */
    private ApiTaskException createException(String url, int resolution, int responseCode, Throwable cause) {
        if (listener != null)
            listener.onApiError(url, resolution, responseCode);
        return new ApiTaskException(cause);
    }

    private ApiTaskException createException(Response response, int resolution, int responseCode, String description) {
        return createException(urlOf(response), resolution, responseCode, description);
    }

    private ApiTaskException createException(String url, int resolution, int responseCode, String description) {
        if (listener != null)
            listener.onApiError(url, resolution, responseCode);
        return new ApiTaskException(description);
    }
}
