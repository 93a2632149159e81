/*
 * Checks the service-menu password in MDMActivity. A PIN is stored and three alarms are set up
 * front: the sync, a status due soon and a sleep. A wrong password then leaves all three alarms in
 * place and shows an error, while the stored account PIN cancels every alarm and finishes the
 * activity.
 */
package lt.telnolor.tv.app.gui;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.ServiceAction;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MDMActivityTest {

    @Test
    public void theAccountPinDisablesThePlayerAndAnyOtherPasswordIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        AccountDataStore.getInstance(context).putPin("1234");
        Rows.save(OriginalTimeSettings.class, "{\"id\":1,\"app_sync_data_interval\":60}");
        ScheduleManager.from(context).scheduleSync();
        ScheduleManager.from(context).scheduleStatusSoon();
        ScheduleManager.from(context).scheduleAction(ServiceAction.SLEEP, java.util.Calendar.getInstance());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        MDMActivity activity = Robolectric.buildActivity(MDMActivity.class).setup().get();

        activity.pin.setText("0000");
        activity.disable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wrong service password", activity.errorText.getText().toString());
        assertFalse(activity.isFinishing());
        // These are the three alarms scheduled above, so the wrong password cancelled none of
        // them.
        assertEquals(3, shadowOf(alarms).getScheduledAlarms().size());

        activity.pin.setText("1234");
        activity.disable.performClick();
        // No looper idle comes before these checks, so the right password cancels the alarms and
        // finishes the activity within the click itself.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
