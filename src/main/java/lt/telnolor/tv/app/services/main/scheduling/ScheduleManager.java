/*
 * Arms exact RTC_WAKEUP alarms for MainService actions and for the sync service, cancels them, and
 * hands sleep and wake decisions to a WorkTimeScheduler that calls back into it. Interval lengths
 * come from the OriginalTimeSettings row found through a ModelFinder. The initialized flag lets
 * ensureScheduled run scheduleAll once, until isWorkTimeNow clears it.
 */
package lt.telnolor.tv.app.services.main.scheduling;

import android.app.AlarmManager;
import android.content.Context;

import java.util.Calendar;

import lt.telnolor.tv.app.services.main.ServiceAction;
import lt.telnolor.tv.common.ModelFinder;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;

public class ScheduleManager
{
    /**
     * Cleared by isWorkTimeNow for any year other than 2015. After that, the next 2015 fallback in
     * WorkTimeScheduler runs scheduleAll again.
     */
    boolean initialized = false;
    AlarmScheduler alarms;
    private final PendingIntentFactory pendingIntents;
    WorkTimeScheduler workTimes;
    private ModelFinder settingsStore;

    public ScheduleManager(final AlarmScheduler alarms, final PendingIntentFactory pendingIntents, final DeviceSocketSender sender)
    {
        this.alarms = alarms;
        this.pendingIntents = pendingIntents;
        // Passes itself in, so WorkTimeScheduler can call scheduleAction and ensureScheduled.
        workTimes = new WorkTimeScheduler(this, sender);
        settingsStore = new ModelFinder();
    }

    public void updateWorkTimes()
    {
        workTimes.update();
    }

    public boolean isWorkTimeNow(Calendar currentTime)
    {
        if(currentTime.get(Calendar.YEAR) != 2015)
        {
            initialized = false;
        }
        return workTimes.isWorkTime(currentTime,true);
    }

    /**
     * Each action maps to one PendingIntent, so scheduling the same action again replaces its
     * pending alarm.
     */
    public void scheduleAction(final ServiceAction action, final Calendar timeStamp)
    {
        alarms.scheduleExact(AlarmManager.RTC_WAKEUP, timeStamp.getTimeInMillis(), pendingIntents.createMainIntent(action));
    }

    public void scheduleSync()
    {
        OriginalTimeSettings timeSettings = settingsStore.find(OriginalTimeSettings.class);
        final Calendar timeStamp = Calendar.getInstance();
        timeStamp.add(Calendar.SECOND, timeSettings.getApp_sync_data_interval());
        alarms.scheduleExact(AlarmManager.RTC_WAKEUP, timeStamp.getTimeInMillis(), pendingIntents.createSyncIntent());
    }

    public void ensureScheduled()
    {
        if(!initialized)
        {
            scheduleAll();
            initialized = true;
        }

    }

    public void scheduleAll()
    {
        OriginalTimeSettings timeSettings = settingsStore.find(OriginalTimeSettings.class);
        final Calendar timeStamp = Calendar.getInstance();

        // Offsets build up on one Calendar. With intervals of 60 s for screenshots, 120 s for
        // parameters and 1 h for the cleaner, STATUS fires now, SNAPSHOT at +60 s, INFO at +180 s
        // and FILE_CLEANUP at +1 h 3 min. Sync is timed separately from now.
        scheduleAction(ServiceAction.STATUS, timeStamp);
        timeStamp.add(Calendar.SECOND, timeSettings.getApp_sync_screenshot_interval());
        scheduleAction(ServiceAction.SNAPSHOT, timeStamp);
        timeStamp.add(Calendar.SECOND, timeSettings.getApp_sync_parameters_interval());
        scheduleAction(ServiceAction.INFO, timeStamp);
        timeStamp.add(Calendar.HOUR, timeSettings.getApp_file_cleaner_interval_hour());
        scheduleAction(ServiceAction.FILE_CLEANUP, timeStamp);

        scheduleSync();
    }

    public void cancelAll()
    {
            // Cancels sync plus nine actions. It leaves initialized as it is, so ensureScheduled
            // will not arm them again until isWorkTimeNow clears the flag.
            alarms.cancel(pendingIntents.createSyncIntent());
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.FILE_CLEANUP));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.INFO));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.RESTART));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.SELF_CHECK));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.SLEEP));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.UPDATE));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.STATUS));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.WAKE_UP));
            alarms.cancel(pendingIntents.createMainIntent(ServiceAction.SNAPSHOT));
    }
    public void scheduleStatusSoon() {
        // Moves the STATUS alarm to 30 seconds from now, replacing any pending one.
        final Calendar timeStamp = Calendar.getInstance();
        timeStamp.add(Calendar.SECOND, 30);
        scheduleAction(ServiceAction.STATUS, timeStamp);
    }


    public ModelFinder getSettingsStore(){
        return settingsStore;
    }


    public static ScheduleManager from(Context context){
        // Expects the application context to hand out the shared instance as a system service
        // registered under this class's name.
        return (ScheduleManager) context.getApplicationContext().getSystemService(ScheduleManager.class.getName());
    }
}
