/*
 * Checks PlayerActivity's self-check when no sync alarm is set. Time settings and a default
 * playlist with one link item are saved, but no sync is scheduled. NoExit records System.exit
 * calls so the test JVM keeps running. The test expects exactly one exit, with status 0, plus
 * alarms that start SyncService and LoginActivity.
 */
package lt.telnolor.tv.app.restart;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import lt.telnolor.tv.app.gui.PlayerActivity;
import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRestarterTest {

    /** Turns System.exit into an exception that records the status. */
    static class NoExit extends SecurityManager {
        final List<Integer> exits = new ArrayList<>();

        @Override
        public void checkExit(int status) {
            exits.add(status);
            // Throwing stops the exit from taking place after its status is recorded, and the code
            // that called exit gets a SecurityException instead.
            throw new SecurityException("exit " + status);
        }

        /**
         * The empty body allows every other permission, so only exit is intercepted and ordinary
         * test operations are not refused.
         */
        @Override
        public void checkPermission(Permission permission) {
        }
    }

    @After
    public void tearDown() {
        // Clearing the manager after each test restores normal System.exit for the rest of the
        // run.
        System.setSecurityManager(null);
    }

    @Test
    public void playerSelfCheckReschedulesAMissingSyncAndRestartsTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        Rows.save(OriginalTimeSettings.class, "{\"id\":1,\"app_sync_data_interval\":60}");
        Rows.save(OriginalLink.class, "{\"id\":3,\"link\":\"https://example.com/menu\"}");
        Rows.save(OriginalPlaylist.class, "{\"id\":1,\"isDefault\":true}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":1,\"playlistId\":1,\"linkId\":3,\"duration\":10,\"allDay\":true}");
        NoExit noExit = new NoExit();
        System.setSecurityManager(noExit);

        Robolectric.buildActivity(PlayerActivity.class).setup();

        // Exactly one exit, with status 0, is expected; a second exit call would show up as [0,
        // 0].
        assertEquals(List.of(0), noExit.exits);
        List<String> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // The short class name is relative to the package, which is why the names compared
            // below begin with a dot.
            alarms.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
        }
        assertTrue(alarms.toString(), alarms.contains(".services.sync.SyncService"));
        assertTrue(alarms.toString(), alarms.contains(".gui.LoginActivity"));
    }
}
