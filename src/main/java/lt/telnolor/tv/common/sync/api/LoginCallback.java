/*
 * Receives a login's outcome: granted scope, rejection reason, or connection failure.
 */
package lt.telnolor.tv.common.sync.api;

import lt.telnolor.tv.common.sync.api.auth.LoginError;

public interface LoginCallback {
    void onLoggedIn(String scope);
    void onLoginError(LoginError error);
    void onConnectionFailed();
}
