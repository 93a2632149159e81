/*
 * Wraps the system AlarmManager, fetched through the application context, so callers can set exact
 * alarms and cancel them.
 */
package lt.telnolor.tv.app.services.main.scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public class AlarmScheduler
{
    private final AlarmManager alarmManager;

    public AlarmScheduler(final Context context)
    {
        alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
    }

    public void scheduleExact(final int alarmType, final long timeMillis, final PendingIntent pendingIntent)
    {
        alarmManager.setExact(alarmType, timeMillis, pendingIntent);
    }

    public void cancel(PendingIntent pendingIntent) {
        alarmManager.cancel(pendingIntent);
        // The PendingIntent itself is cancelled too, so nothing holding it can send it any more.
        pendingIntent.cancel();
    }

}
