/*
 * Maps each IAccountDataManager value to one user-data key of the app's account through
 * AccountHelper. Nothing is cached: every getter reads AccountManager again, so values written on
 * one thread are seen on the next read anywhere. ensureAccount must run before the first put,
 * because put writes to whatever account AccountHelper finds. Getters return null while the
 * account or the key is missing. LoginActivity, MDMActivity, PlayerActivity and MainService all
 * reach the same store through getInstance.
 */
package lt.telnolor.tv.app.services.auth;

import android.content.Context;

import lt.telnolor.tv.common.sync.api.auth.IAccountDataManager;
import lt.telnolor.tv.common.sync.api.auth.Token;

/**
 * The device's login, push tokens and app versions, kept in the app's account.
 */
public class AccountDataStore implements IAccountDataManager {

    /**
     * These keys name the stored entries, so changing one leaves the value saved under the old key
     * unreadable.
     */
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String PIN = "pin";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String OLD_FCM_TOKEN = "old_fcm_token";
    private static final String UPDATE_APP_VERSION = "update_app_version";
    private static final String APP_LINK = "app_link";
    private static final String CURRENT_APP_VERSION = "current_app_version";

    private final AccountHelper accountHelper;

    public AccountDataStore(AccountHelper accountHelper) {
        this.accountHelper = accountHelper;
    }

    /**
     * The application's one store, served by its getSystemService.
     */
    public static AccountDataStore getInstance(Context context) {
        // The cast relies on the application's getSystemService answering this class name. An
        // unanswered name yields null.
        return (AccountDataStore) context.getApplicationContext().getSystemService(AccountDataStore.class.getName());
    }

    public void ensureAccount() {
        // An account is added only when none exists, which keeps a single account. AccountHelper
        // reads the first one of its type.
        if (!accountHelper.hasAccount()) {
            accountHelper.addAccount();
        }
    }

    @Override
    public void setUsername(String username) {
        accountHelper.put(USERNAME, username);
    }

    @Override
    public String getUsername() {
        return accountHelper.get(USERNAME);
    }

    @Override
    public void setPassword(String password) {
        accountHelper.put(PASSWORD, password);
    }

    @Override
    public String getPassword() {
        return accountHelper.get(PASSWORD);
    }

    @Override
    public String getToken() {
        return accountHelper.get(TOKEN);
    }

    @Override
    public String getFCMToken() {
        return accountHelper.get(FCM_TOKEN);
    }

    @Override
    public void setFCMToken(String token) {
        accountHelper.put(FCM_TOKEN, token);
    }

    @Override
    public String getRefreshToken() {
        return accountHelper.get(REFRESH_TOKEN);
    }

    @Override
    public String getPin() {
        return accountHelper.get(PIN);
    }

    @Override
    public void putToken(Token token) {
        // Both tokens come from one Token. Once access_token is stored, LoginActivity's onCreate
        // skips the PIN form.
        accountHelper.put(TOKEN, token.access_token);
        accountHelper.put(REFRESH_TOKEN, token.refresh_token);
    }

    @Override
    public void putPin(String pin) {
        accountHelper.put(PIN, pin);
    }

    @Override
    public String getAppUpdateVersion() {
        return accountHelper.get(UPDATE_APP_VERSION);
    }

    @Override
    public void putUpdateAppVersion(String version) {
        accountHelper.put(UPDATE_APP_VERSION, version);
    }

    @Override
    public void putAppLink(String applink) {
        accountHelper.put(APP_LINK, applink);
    }

    @Override
    public void putCurrentAppVersion(String code) {
        // LoginActivity stores the version name here before every sync.
        accountHelper.put(CURRENT_APP_VERSION, code);
    }

    @Override
    public String getCurrentAppVersion() {
        return accountHelper.get(CURRENT_APP_VERSION);
    }

    @Override
    public String getAppLink() {
        return accountHelper.get(APP_LINK);
    }

    @Override
    public String getOldFcmToken() {
        return accountHelper.get(OLD_FCM_TOKEN);
    }

    @Override
    public void setOldFcmToken(String oldFcmToken) {
        // At login, LoginActivity writes the same value here as in setFCMToken.
        accountHelper.put(OLD_FCM_TOKEN, oldFcmToken);
    }
}
