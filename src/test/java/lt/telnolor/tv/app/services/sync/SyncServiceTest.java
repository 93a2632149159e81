/*
 * Runs one sync through the service under Robolectric, with the test host's server rule answering
 * the API calls. A SyncManager built from the app's API base URL, account store and file storage
 * logs the device in first. Then the service is started with the sync action. The test polls until
 * the alarm manager holds exactly two alarms and checks that one targets the sync service and the
 * other the main service. It also checks that the synced schedule points at playlist 2.
 */
package lt.telnolor.tv.app.services.sync;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.TestHost;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule;
import lt.telnolor.tv.common.sync.SyncManager;
import lt.telnolor.tv.common.sync.api.auth.AuthParameters;
import lt.telnolor.tv.common.sync.file.FileStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {

    @Rule
    public TestHost.Server server = new TestHost.Server();

    @Test
    public void syncAlarmRunsOneSyncAndSetsTheNextOne() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Logs in before the service starts so the account store already holds tokens when the
        // sync runs; the result of authenticate is not checked here.
        new SyncManager(context.getString(R.string.api_base_url), AccountDataStore.getInstance(context), FileStorage.from(context))
                .authenticate(new AuthParameters("1234", Build.SERIAL, "push-1"));

        // create() then startCommand with no flags and start id 1; the assertions below poll
        // rather than check at once, because the alarms appear only after the sync work has run.
        Robolectric.buildService(SyncService.class, new Intent(context, SyncService.class).setAction(SyncService.ACTION_SYNC))
                .create().startCommand(0, 1);

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The condition is size exactly 2, so a third alarm would keep the wait going until
        // waitUntil gives up.
        TestHost.waitUntil("the next sync and the sleep are set", () -> shadowOf(alarms).getScheduledAlarms().size() == 2);
        List<String> services = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Each alarm's PendingIntent is unwrapped to the Intent it was built from and reduced
            // to its component's short class name, which is relative to the package and so starts
            // with a dot.
            services.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getShortClassName());
        }
        // containsAll ignores order, so the two alarms may be booked either way round.
        assertTrue(services.containsAll(Arrays.asList(".services.sync.SyncService", ".services.main.MainService")));
        // querySingle takes the first schedule row, so the check holds only while the sync leaves
        // that row pointing at playlist 2.
        assertEquals(2, new Select().from(OriginalSchedule.class).querySingle().getPlaylistId());
    }
}
