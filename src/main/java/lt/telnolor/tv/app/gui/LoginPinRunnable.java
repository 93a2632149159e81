package lt.telnolor.tv.app.gui;

/**
 * Runnable that passes the message captured at creation to reportError, so the report can be
 * posted for later delivery.
 */
final class LoginPinRunnable implements Runnable {

    private final LoginActivity loginActivity;

    private final String message;

    private LoginPinRunnable(final LoginActivity loginActivity, final String message) {
        this.loginActivity = loginActivity;

        this.message = message;
    }

    public static Runnable create(final LoginActivity loginActivity, final String message) {
        return new LoginPinRunnable(loginActivity, message);
    }

    @Override
    public void run() {
        loginActivity.reportError(message);
    }

}
