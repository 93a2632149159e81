/*
 * Dialog button listener that passes the dialog, the pressed button index and a flag fixed at
 * creation to LoginActivity.openUsageAccessSettings.
 */
package lt.telnolor.tv.app.gui;

import android.content.DialogInterface;

final class LoginClickListener implements DialogInterface.OnClickListener {

    private final LoginActivity loginActivity;

    /**
     * Chosen once in create and passed unchanged on every click.
     */
    private final boolean enabled;

    private LoginClickListener(final LoginActivity loginActivity, final boolean enabled) {
        this.loginActivity = loginActivity;

        this.enabled = enabled;
    }

    public static DialogInterface.OnClickListener create(final LoginActivity loginActivity, final boolean enabled) {
        return new LoginClickListener(loginActivity, enabled);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        loginActivity.openUsageAccessSettings(enabled, dialog, which);
    }

}
