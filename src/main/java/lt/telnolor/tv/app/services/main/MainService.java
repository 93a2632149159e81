/*
 * Handles each start intent in three steps. onStartCommand decodes the action code from the
 * intent, handle applies brightness or queues background work and sets the next alarm, and a
 * queued stopSelf ends the start request. Brightness changes and alarm setting run on the main
 * thread; uploads, info sending, cleanup and work-time updates run on the one worker. SNAPSHOT is
 * handed on to PlayerActivity through EventBus. All intervals and brightness levels come from the
 * OriginalTimeSettings stored through ScheduleManager.
 */
package lt.telnolor.tv.app.services.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.app.services.system.DeviceInfoCollector;
import lt.telnolor.tv.common.cleaner.FileCleaner;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;
import lt.telnolor.tv.common.sync.SyncManager;
import lt.telnolor.tv.common.sync.file.FileStorage;

import timber.log.Timber;

/**
 * Runs the timed actions that the alarms of ScheduleManager start it with. Each periodic action
 * sets its own next alarm; network and disk work runs on one background thread.
 */
public class MainService extends Service {

    public static final String mainServiceAction = "lt.telnolor.tv.app.services.MainService.ACTION";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with another action, a missing extra or an unknown code are ignored, but the
        // stop below still runs.
        if (intent != null && mainServiceAction.equals(intent.getAction())) {
            // The default 0 matches no code, so a missing extra makes fromCode return null.
            ServiceAction action = ServiceAction.fromCode(intent.getIntExtra("MAIN_SERVICE_ACTION_TYPE", 0));
            if (action != null) {
                Timber.i("action " + action);
                handle(action);
            }
        }
        // stopSelf is queued behind any work that handle just gave the worker, so the service
        // lives until that work ends. With a startId it stops only if no newer start request has
        // arrived.
        executor.execute(() -> stopSelf(startId));
        return START_NOT_STICKY;
    }

    void handle(ServiceAction action) {
        final ScheduleManager scheduleManager = ScheduleManager.from(this);
        OriginalTimeSettings settings = scheduleManager.getSettingsStore().find(OriginalTimeSettings.class);
        switch (action) {
            case STATUS:
                // STATUS picks the maximum brightness inside work time and the minimum outside it,
                // then scheduleStatusSoon sets the next STATUS alarm.
                setBrightness(scheduleManager.isWorkTimeNow(Calendar.getInstance())
                        ? settings.getDefault_brightness_max() : settings.getDefault_brightness_min());
                scheduleManager.scheduleStatusSoon();
                break;
            case SLEEP:
                setBrightness(settings.getDefault_brightness_min());
                // SLEEP and WAKE_UP set no alarm in this branch; updateWorkTimes runs on the
                // worker.
                executor.execute(scheduleManager::updateWorkTimes);
                break;
            case WAKE_UP:
                setBrightness(settings.getDefault_brightness_max());
                executor.execute(scheduleManager::updateWorkTimes);
                break;
            case SNAPSHOT:
                // The player on screen takes and uploads the screenshot.
                EventBus.getDefault().post(ServiceAction.SNAPSHOT);
                // The interval is in seconds: 300 sets the next SNAPSHOT five minutes from now,
                // whether or not a player received this event.
                scheduleManager.scheduleAction(action, after(Calendar.SECOND, settings.getApp_sync_screenshot_interval()));
                break;
            case INFO:
                executor.execute(() -> new SyncManager(getString(R.string.api_base_url), AccountDataStore.getInstance(this),
                        FileStorage.from(this)).sendInfo(new DeviceInfoCollector().collectDeviceInfo(this)));
                scheduleManager.scheduleAction(action, after(Calendar.SECOND, settings.getApp_sync_parameters_interval()));
                break;
            case FILE_CLEANUP:
                executor.execute(() -> new FileCleaner(FileStorage.from(this)).clean());
                // The interval is in hours: 24 runs the next cleanup a day from now.
                scheduleManager.scheduleAction(action, after(Calendar.HOUR, settings.getApp_file_cleaner_interval_hour()));
                break;
            // RESTART, SELF_CHECK and UPDATE land here and do nothing in this service.
            default:
                break;
        }
    }

    /**
     * Calendar.add carries into larger fields. At 23:30, after(Calendar.HOUR, 2) gives 01:30 the
     * next day.
     */
    private static Calendar after(int field, int amount) {
        Calendar time = Calendar.getInstance();
        time.add(field, amount);
        return time;
    }

    private void setBrightness(int brightness) {
        Timber.i("screen brightness " + brightness);
        try {
            // Manual mode is set first so that automatic brightness does not override the value.
            // SCREEN_BRIGHTNESS takes 0 to 255.
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (SecurityException e) {
            Timber.e(e, "the app may not write the system settings");
        }
    }

    @Override
    public void onDestroy() {
        // shutdown still runs the tasks already queued, including the pending stopSelf calls.
        executor.shutdown();
        super.onDestroy();
    }
}
