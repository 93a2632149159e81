/*
 * Declares the account store used by the auth layer: login credentials, the OAuth token pair and
 * PIN, the FCM token and its previous value, and app update version, link and current version
 * data.
 */
package lt.telnolor.tv.common.sync.api.auth;

public interface IAccountDataManager {

    void setUsername(String username);

    String getUsername();

    void setPassword(String password);

    String getPassword();

    String getToken();

    String getFCMToken();
    void setFCMToken(String token);

    String getRefreshToken();

    String getPin();

    /**
     * Writes take a whole Token, while reads return plain strings through getToken and
     * getRefreshToken.
     */
    void putToken(Token token);

    void putPin(String pin);

    String getAppUpdateVersion();

    void putUpdateAppVersion(String version);

    void putAppLink(String applink);

    void putCurrentAppVersion(String code);

    String getCurrentAppVersion();

    String getAppLink();

    String getOldFcmToken();
    void setOldFcmToken(String oldFcmToken);
}
