package lt.telnolor.tv.app.services.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs the timed actions that the alarms of ScheduleManager start it with.
 */
public class MainService extends Service {

    public static final String mainServiceAction = "lt.telnolor.tv.app.services.MainService.ACTION";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
