/*
 * Runs MainService once per action with the intent an alarm would deliver, which run builds
 * through PendingIntentFactory. The tests then check the screen brightness in system settings,
 * what reached the served content folder, and when the action's next alarm falls. setUp saves one
 * time-settings row, and the expected intervals and brightness values come from it. Tests add
 * work-time rows as needed. secondsToAlarm finds an alarm by its MAIN_SERVICE_ACTION_TYPE extra
 * and measures its time against the wall clock.
 */
package lt.telnolor.tv.app.services.main;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.charset.StandardCharsets;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.TestHost;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.scheduling.PendingIntentFactory;
import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime;
import lt.telnolor.tv.common.sync.SyncManager;
import lt.telnolor.tv.common.sync.api.auth.AuthParameters;
import lt.telnolor.tv.common.sync.file.FileStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each action as its alarm starts MainService: the work it does and the next alarm it sets.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

    /**
     * This JSON fragment has no braces and is spliced into each work-time row. It covers every
     * weekday across a wide span of dates, so any day the test runs on falls inside it.
     */
    private static final String ALL_WEEK = "\"dateFrom\":\"2020-01-01T00:00:00+00:00\",\"dateTo\":\"2099-12-31T00:00:00+00:00\","
            + "\"weekdayMo\":true,\"weekdayTu\":true,\"weekdayWe\":true,\"weekdayTh\":true,\"weekdayFr\":true,"
            + "\"weekdaySa\":true,\"weekdaySu\":true";

    @Rule
    public TestHost.Server server = new TestHost.Server();

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void setUp() {
        // The expected values come from this row: brightness 10 and 200 are the min and max, INFO
        // returns after the 120 s parameters interval, and FILE_CLEANUP returns after 2 hours.
        Rows.save(OriginalTimeSettings.class, "{\"id\":1,\"app_sync_data_interval\":60,\"app_sync_parameters_interval\":120,"
                + "\"app_sync_screenshot_interval\":90,\"app_file_cleaner_interval_hour\":2,"
                + "\"default_brightness_min\":10,\"default_brightness_max\":200}");
    }

    private void run(ServiceAction action) {
        Intent intent = shadowOf(new PendingIntentFactory(context).createMainIntent(action)).getSavedIntent();
        // Each call builds a new service instance and starts it once with flags 0 and start id 1.
        Robolectric.buildService(MainService.class, intent).create().startCommand(0, 1);
    }

    private int brightness() {
        // -1 is returned when no brightness has been written yet.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    /** Seconds from now to the alarm set for this action, or -1 when none is set. */
    private long secondsToAlarm(ServiceAction action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra("MAIN_SERVICE_ACTION_TYPE", 0) == action.getCode()) {
                // triggerAtTime is compared with System.currentTimeMillis and the difference is
                // rounded to whole seconds, so 29600 ms reads as 30. Only the first alarm with the
                // matching code is looked at.
                return Math.round((alarm.triggerAtTime - System.currentTimeMillis()) / 1000.0);
            }
        }
        return -1;
    }

    @Test
    public void statusSetsTheWorkOrSleepBrightnessAndComesBackSoon() {
        // With no work-time row, status applies the minimum brightness of 10. Once an all-week,
        // all-day row exists, it applies the maximum of 200.
        run(ServiceAction.STATUS);
        assertEquals(10, brightness());
        // The status returns 30 s later, a number that appears nowhere in the settings row.
        assertEquals(30, secondsToAlarm(ServiceAction.STATUS));

        Rows.save(OriginalWorkTime.class, "{\"id\":1,\"allDay\":true," + ALL_WEEK + "}");
        run(ServiceAction.STATUS);
        assertEquals(200, brightness());
    }

    @Test
    public void sleepAndWakeUpSetTheBrightnessAndTheNextWorkTimeAlarm() throws InterruptedException {
        Rows.save(OriginalWorkTime.class, "{\"id\":1,\"allDay\":true," + ALL_WEEK + "}");

        run(ServiceAction.SLEEP);
        assertEquals(10, brightness());
        // The next SLEEP alarm may not be set yet when run returns, so the test waits for it, and
        // any time from now on passes.
        TestHost.waitUntil("the next sleep is set", () -> secondsToAlarm(ServiceAction.SLEEP) >= 0);

        run(ServiceAction.WAKE_UP);
        assertEquals(200, brightness());
    }

    @Test
    public void infoSendsTheDeviceInfoAndComesBackAfterItsInterval() throws Exception {
        // Authenticating first gives the INFO upload a token; 1234 is the PIN the served content
        // accepts.
        new SyncManager(context.getString(R.string.api_base_url), AccountDataStore.getInstance(context), FileStorage.from(context))
                .authenticate(new AuthParameters("1234", Build.SERIAL, "push-1"));

        run(ServiceAction.INFO);

        // This is asserted straight after run, before the upload is awaited, so the next INFO
        // alarm is already set at that point.
        assertEquals(120, secondsToAlarm(ServiceAction.INFO));
        File parameters = new File(server.content(), "received/parameters.json");
        TestHost.waitUntil("the info reaches the server", parameters::exists);
        String info = FileUtils.readFileToString(parameters, StandardCharsets.UTF_8);
        assertTrue(info, info.contains("\"manufacturer\":\"" + Build.MANUFACTURER + "\""));
        // No playlist row is saved in this test, so the info reports playlist -1.
        assertTrue(info, info.contains("\"playlist\":\"-1\""));
    }

    @Test
    public void fileCleanupDeletesOldUnusedMediaAndComesBackAfterItsInterval() throws Exception {
        FileStorage storage = FileStorage.from(context);
        storage.ensureDirectory();
        File unused = new File(storage.getDirectory(), "unused.png");
        FileUtils.writeStringToFile(unused, "image", StandardCharsets.UTF_8);
        // The file's timestamp is set 8 days back, and no media row names the file.
        unused.setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);

        run(ServiceAction.FILE_CLEANUP);

        // 2 * 60 * 60 = 7200 s, which comes from app_file_cleaner_interval_hour being 2.
        assertEquals(2 * 60 * 60, secondsToAlarm(ServiceAction.FILE_CLEANUP));
        TestHost.waitUntil("the unused file is deleted", () -> !unused.exists());
        assertFalse(unused.exists());
    }
}
