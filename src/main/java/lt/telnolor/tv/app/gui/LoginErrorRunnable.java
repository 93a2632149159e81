/*
 * Carries one message from a SyncManager callback to reportError. LoginActivity posts it with
 * runOnUiThread, so the error views change only on the main thread.
 */
package lt.telnolor.tv.app.gui;

/**
 * Runnable that passes the message captured at creation to reportError, so the report can be
 * posted for later delivery.
 */
final class LoginErrorRunnable implements Runnable {

    private final LoginActivity loginActivity;

    private final String message;

    private LoginErrorRunnable(final LoginActivity loginActivity, final String message) {
        this.loginActivity = loginActivity;

        this.message = message;
    }

    public static Runnable create(final LoginActivity loginActivity, final String message) {
        return new LoginErrorRunnable(loginActivity, message);
    }

    @Override
    public void run() {
        loginActivity.reportError(message);
    }

}
