/*
 * Posted by LoginActivity.onFinished through runOnUiThread. completeSetup therefore starts the
 * next activity and finishes the login screen on the main thread.
 */
package lt.telnolor.tv.app.gui;

/**
 * Runnable that calls completeSetup. It keeps the activity reachable until it runs or is dropped.
 */
final class LoginSetupRunnable implements Runnable {

    private final LoginActivity loginActivity;

    private LoginSetupRunnable(final LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public static Runnable create(final LoginActivity loginActivity) {
        return new LoginSetupRunnable(loginActivity);
    }

    @Override
    public void run() {
        loginActivity.completeSetup();
    }

}
