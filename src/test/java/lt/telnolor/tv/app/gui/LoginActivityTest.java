/*
 * Drives LoginActivity through its PIN form against the served sample content, and through the
 * usage-access prompt. The good-PIN test types into the pin field, clicks login and advances the
 * looper until the player is started. It then checks what the login left behind: a token and the
 * app version in AccountDataStore, the playlist items the sync wrote, and the alarms that were
 * set. The wrong-PIN test follows the same path up to the server's reply and checks that the form
 * stays up with the error text.
 */
package lt.telnolor.tv.app.gui;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import lt.telnolor.tv.app.TestHost;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public TestHost.Server server = new TestHost.Server();

    @Test
    public void pinLoginSyncsSchedulesTheAlarmsAndOpensThePlayer() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.pin.setText("1234");
        activity.login.performClick();

        // This peeks so the wait leaves the intent in place, and the next line takes it and checks
        // it.
        TestHost.waitUntil("the player opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNotNull(AccountDataStore.getInstance(context).getToken());
        assertEquals("1.0.0", AccountDataStore.getInstance(context).getCurrentAppVersion());
        // This count must match the playlist items in the sample content that the Server rule
        // serves, so changing those files changes the 4.
        assertEquals(4, new Select().from(OriginalPlaylistItem.class).queryList().size());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // STATUS, SNAPSHOT, INFO, FILE_CLEANUP, the sync, and SLEEP at the end of the work time.
        TestHost.waitUntil("the alarms are set", () -> shadowOf(alarms).getScheduledAlarms().size() == 6);
    }

    @Test
    public void withoutUsageAccessItAsksAndOpensTheSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // Marking the usage-stats op as ignored for this app's uid and package makes LoginActivity
        // find usage access missing as soon as it is set up, before any PIN is entered.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs whatever the click queued on the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongPinShowsTheError() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.pin.setText("9999");
        activity.login.performClick();

        // The error view turning visible shows that the server's reply has come back. The pin
        // container staying visible shows that the form was not replaced.
        TestHost.waitUntil("the error shows", () -> activity.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Wrong PIN", activity.errorText.getText().toString());
        assertEquals(View.VISIBLE, activity.pinContainer.getVisibility());
    }
}
