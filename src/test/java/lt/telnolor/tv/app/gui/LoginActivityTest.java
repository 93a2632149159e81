package lt.telnolor.tv.app.gui;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import lt.telnolor.tv.app.TestHost;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.stubs.DeviceApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private DeviceApiServer server;

    @Before
    public void setUp() throws IOException {
        server = TestHost.startServer(temp.newFolder("content"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pinLoginSyncsSchedulesTheAlarmsAndOpensThePlayer() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.pin.setText("1234");
        activity.login.performClick();

        TestHost.waitUntil("the player opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNotNull(AccountDataStore.getInstance(context).getToken());
        assertEquals("1.0.0", AccountDataStore.getInstance(context).getCurrentAppVersion());
        assertEquals(4, new Select().from(OriginalPlaylistItem.class).queryList().size());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // STATUS, SNAPSHOT, INFO, FILE_CLEANUP, the sync, and SLEEP at the end of the work time.
        TestHost.waitUntil("the alarms are set", () -> shadowOf(alarms).getScheduledAlarms().size() == 6);
    }

    @Test
    public void wrongPinShowsTheError() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.pin.setText("9999");
        activity.login.performClick();

        TestHost.waitUntil("the error shows", () -> activity.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Wrong PIN", activity.errorText.getText().toString());
        assertEquals(View.VISIBLE, activity.pinContainer.getVisibility());
    }
}
