/*
 * Checks how WorkTimeScheduler picks the next SLEEP or WAKE_UP alarm, and its time, from work-time
 * rows. scheduler() saves two rows limited to one month: a Monday period and a Wednesday period.
 * Tests call scheduleSleep with a UTC calendar from at() and read the single resulting alarm back
 * through alarm(), so a second call in the same test starts from an empty list. The last test sets
 * the manufacturer so that updateWorkTimes sends a schedule frame to a TvScheduleListener instead
 * of setting an alarm.
 */
package lt.telnolor.tv.app.services.main.scheduling;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import lt.telnolor.tv.app.services.main.ServiceAction;
import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime;
import lt.telnolor.tv.stubs.TvScheduleListener;

import static lt.telnolor.tv.common.Rows.time;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkTimeSchedulerTest {

    private static final String JUNE = "\"dateFrom\":\"2026-06-01T00:00:00+00:00\",\"dateTo\":\"2026-06-30T00:00:00+00:00\"";

    private final Context context = RuntimeEnvironment.getApplication();

    private static Calendar at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the seconds and milliseconds, so the times compared are exact to the
        // minute.
        calendar.clear();
        calendar.set(2026, Calendar.JUNE, day, hour, minute);
        return calendar;
    }

    /** The action and time of the one alarm set, which is taken off the list. */
    private String alarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // This assertion makes sure exactly one alarm is set before it is read.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        int code = shadowOf(alarm.operation).getSavedIntent().getIntExtra("MAIN_SERVICE_ACTION_TYPE", 0);
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        time.setTimeInMillis(alarm.triggerAtTime);
        // The result reads like "SLEEP 15 18:46": the action's name, then the day of the month,
        // then the hour and minute in UTC.
        return ServiceAction.fromCode(code) + String.format(" %d %02d:%02d", time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }

    private WorkTimeScheduler scheduler() {
        // Monday 15 June 2026: 08:30 to 18:45; Wednesday: 09:00 to 17:00.
        Rows.save(OriginalWorkTime.class, "{\"id\":1," + JUNE + ",\"timeFrom\":\"" + time(8, 30) + "\",\"timeTo\":\""
                + time(18, 45) + "\",\"weekdayMo\":true}");
        Rows.save(OriginalWorkTime.class, "{\"id\":2," + JUNE + ",\"timeFrom\":\"" + time(9, 0) + "\",\"timeTo\":\""
                + time(17, 0) + "\",\"weekdayWe\":true}");
        return new WorkTimeScheduler(ScheduleManager.from(context), new DeviceSocketSender());
    }

    @Test
    public void sleepAtTheMinuteAfterTheWorkPeriodThenWakeUpAtTheNext() {
        WorkTimeScheduler scheduler = scheduler();
        // 10:00 on day 15 falls inside the Monday period that ends at 18:45, so SLEEP is set one
        // minute after that end, at 18:46.
        scheduler.scheduleSleep(at(15, 10, 0));
        assertEquals("SLEEP 15 18:46", alarm());

        // When SLEEP falls the period is over, so the next alarm is Wednesday's WAKE_UP.
        scheduler.scheduleSleep(at(15, 18, 46));
        assertEquals("WAKE_UP 17 09:00", alarm());
    }

    @Test
    public void wakeUpAtTheNextStartTheSameDay() {
        // At 06:00 the Monday period has not started yet, so the alarm is set for its start,
        // 08:30, on the same day.
        scheduler().scheduleSleep(at(15, 6, 0));
        assertEquals("WAKE_UP 15 08:30", alarm());
    }

    @Test
    public void wakeUpAtTheNextStartOnALaterDay() {
        // At 20:00 day 15's period is over and day 16 has no row, so the next start is the
        // Wednesday row's 09:00 on day 17.
        scheduler().scheduleSleep(at(15, 20, 0));
        assertEquals("WAKE_UP 17 09:00", alarm());
    }

    @Test
    public void anAllDayRowWithoutTimesWakesUpAtMidnight() {
        // This row sets only allDay and weekdayTu, with no times, so the wake-up falls at the very
        // start of day 16.
        Rows.save(OriginalWorkTime.class, "{\"id\":1," + JUNE + ",\"allDay\":true,\"weekdayTu\":true}");
        new WorkTimeScheduler(ScheduleManager.from(context), new DeviceSocketSender()).scheduleSleep(at(15, 20, 0));
        assertEquals("WAKE_UP 16 00:00", alarm());
    }

    @Test
    public void tpvSetGetsTheScheduleFrameInsteadOfAnAlarm() throws Exception {
        // With this manufacturer, updateWorkTimes sends a frame to the listener instead of setting
        // an alarm. Robolectric resets ShadowBuild values between tests.
        ShadowBuild.setManufacturer("TPV");
        Rows.save(OriginalWorkTime.class, "{\"id\":1,\"dateFrom\":\"2020-01-01T00:00:00+00:00\",\"dateTo\":\"2099-12-31T00:00:00+00:00\","
                + "\"timeFrom\":\"" + time(8, 30) + "\",\"timeTo\":\"" + time(18, 45) + "\",\"weekdayMo\":true,\"weekdayFr\":true}");
        TvScheduleListener listener = new TvScheduleListener(5000);
        try {
            ScheduleManager.from(context).updateWorkTimes();

            // poll waits up to 5 s and returns null if no frame came, in which case the checksum
            // loop below fails.
            byte[] frame = listener.frames.poll(5, TimeUnit.SECONDS);
            byte checksum = 0;
            // The checksum is the XOR of indices 0 to 10 only, leaving out index 11, and it must
            // sit in the last byte, at index 12.
            for (int i = 0; i <= 10; i++) {
                checksum ^= frame[i];
            }
            // The bytes 8, 30, 18 and 45 are the row's timeFrom and timeTo; the other fixed bytes
            // are compared as written.
            assertArrayEquals(new byte[]{0x0D, 0x01, 0x00, 0x5A, 0x11, 8, 30, 18, 45, 24, 0x23, 1, checksum}, frame);
            assertEquals(0, shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        } finally {
            // The finally block closes the listener even when the poll or an assertion fails.
            listener.close();
        }
    }
}
