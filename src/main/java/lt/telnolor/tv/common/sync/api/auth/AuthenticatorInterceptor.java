/*
 * Adds a bearer Authorization header to every outgoing OkHttp request and forwards every
 * account-data read and write to a wrapped IAccountDataManager. The token is fetched from the
 * delegate on each request rather than cached here, so whatever the delegate returns at send time
 * is what goes out. The class keeps no state of its own, and all storage belongs to the delegate.
 * Implementing both interfaces lets one object be installed in the HTTP client and also be handed
 * to code that expects the account store.
 */
package lt.telnolor.tv.common.sync.api.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 *
 * An interceptor to enhance request with authorization header based on existing account
 */

public class AuthenticatorInterceptor implements IAccountDataManager, Interceptor {
    /**
     * Sole backing store, which every method here reads or writes through, so it must be non-null
     * or each call fails with a NullPointerException.
     */
    private final IAccountDataManager accountDataManager;

    public AuthenticatorInterceptor(IAccountDataManager accountDataManager) {
        this.accountDataManager = accountDataManager;
        Timber.d("created auth interceptor");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Builds a copy of the original request with the header added. addHeader appends rather
        // than replaces, so a request already carrying Authorization gets a second value. A null
        // token is rendered by string concatenation as the text "Bearer null".
        Request authorizedRequest = chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer " + accountDataManager.getToken())
                        .build();

        // The altered copy, not the original request, is what continues down the chain.
        return chain.proceed(authorizedRequest);
    }

    /**
     * This and every following override only delegates, with no checks or transformation of its
     * own.
     */
    @Override
    public String getToken() {
        return accountDataManager.getToken();
    }

    @Override
    public String getRefreshToken() {
        return accountDataManager.getRefreshToken();
    }

    @Override
    public String getPin() {
        return accountDataManager.getPin();
    }

    @Override
    public void putToken(Token token) {
        accountDataManager.putToken(token);
    }

    @Override
    public void putPin(String pin) {
        accountDataManager.putPin(pin);
    }

    @Override
    public String getAppUpdateVersion() {
        return accountDataManager.getAppUpdateVersion();
    }

    @Override
    public void putUpdateAppVersion(String version) {
        accountDataManager.putUpdateAppVersion(version);
    }

    @Override
    public void putAppLink(String applink) {
        accountDataManager.putAppLink(applink);
    }

    @Override
    public void putCurrentAppVersion(String code) {
        accountDataManager.putCurrentAppVersion(code);
    }

    @Override
    public String getCurrentAppVersion() {
        return accountDataManager.getCurrentAppVersion();
    }

    @Override
    public String getAppLink() {
        return accountDataManager.getAppLink();
    }

    @Override
    public String getFCMToken() {
        return accountDataManager.getFCMToken();
    }

    @Override
    public void setFCMToken(String token) {
        accountDataManager.setFCMToken(token);
    }

    @Override
    public void setUsername(String username) {
        accountDataManager.setUsername(username);
    }

    @Override
    public String getUsername() {
        return accountDataManager.getUsername();
    }

    @Override
    public void setPassword(String password) {
        accountDataManager.setPassword(password);
    }

    @Override
    public String getPassword() {
        return accountDataManager.getPassword();
    }

    @Override
    public String getOldFcmToken() {
        return accountDataManager.getOldFcmToken();
    }

    @Override
    public void setOldFcmToken(String token) {
        accountDataManager.setOldFcmToken(token);
    }
}
