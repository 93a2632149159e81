/*
 * Posted by LoginActivity.onLoggedIn through runOnUiThread. The PIN form gives way to the progress
 * view on the main thread, while the sync starts on the callback's thread.
 */
package lt.telnolor.tv.app.gui;

/**
 * Runnable that calls showDownloadProgress. It keeps a strong reference to the activity until it
 * runs.
 */
final class LoginProgressRunnable implements Runnable {

    private final LoginActivity loginActivity;

    private LoginProgressRunnable(final LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public static Runnable create(final LoginActivity loginActivity) {
        return new LoginProgressRunnable(loginActivity);
    }

    @Override
    public void run() {
        loginActivity.showDownloadProgress();
    }

}
