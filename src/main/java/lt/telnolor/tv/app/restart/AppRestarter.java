/*
 * Restarts the app process when health bits are set in flags. start runs ensureSyncScheduled,
 * which sets bit 8 when no sync PendingIntent exists, then handleFlags. handleFlags brings Wi-Fi
 * back up for bit 4, restarts for bits 8, 1 and 16, and then clears the bits. Bits other than 8
 * are set only through the package-private field.
 */
package lt.telnolor.tv.app.restart;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.FrameLayout;

import lt.telnolor.tv.app.gui.LoginActivity;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.app.services.sync.SyncService;

public class AppRestarter {
    private final String TAG = AppRestarter.class.getSimpleName();

    Context context;
    int flags;
	FrameLayout overlay;
    Activity activity;

    public AppRestarter(Context context, FrameLayout layout, Activity activity) {
        this.context = context;
		overlay = layout;
        this.activity = activity;
    }

	public void start() {
		runChecks();
	}

	void runChecks() {
		ensureSyncScheduled();
		handleFlags();
	}

    void ensureSyncScheduled() {
        Intent syncIntent = new Intent(context, SyncService.class);
        syncIntent.setAction(SyncService.ACTION_SYNC);
		// No pending sync intent means sync is not scheduled
		if (PendingIntent.getService(context, 5545, syncIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_ONE_SHOT) == null)
			flags |= 8;
    }

    void handleFlags() {
        if ((flags & 2) == 2) {
			// no action for this flag
        }

		// Bring the Wi-Fi connection back up
		if ((flags & 4) == 4) {
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wm.setWifiEnabled(true);
			wm.startScan();
			wm.reconnect();
		}

		if ((flags & 8) == 8) {
			// Any running SyncService is stopped and sync is rescheduled before the restart.
			context.stopService(new Intent(context, SyncService.class));
			Log.d(TAG, "checkFlags NO SYNC");
			ScheduleManager.from(context).scheduleSync();
			restartApp(context);
		}

		if ((flags & 1) == 1) {
			Log.d(TAG, "checkFlags VIDEOSTUCK");
			restartApp(context);
		}

		if ((flags & 16) == 16) {
			Log.d(TAG, "checkFlags CHROMIUM FAILED");
			restartApp(context);
		}

		// This is reached only if no restart ended the process. restartApp exits on success, so
		// when bits 8 and 1 are both set, only the first restart runs.
		resetFlags();

    }

	public void restartApp(Context context) {
		if(context != null){
			try {
				PackageManager packageManager = context.getPackageManager();
				if(packageManager != null){
					Intent it = packageManager.getLaunchIntentForPackage(context.getPackageName());
					// Without a launcher intent, the app restarts into LoginActivity.
					if(it == null) it = new Intent(this.context,LoginActivity.class);
					it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					PendingIntent intent = PendingIntent.getActivity(context, 223344, it, PendingIntent.FLAG_CANCEL_CURRENT);
					AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					// The alarm fires 100 ms later and relaunches the app after System.exit ends
					// this process.
					mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, intent);
					System.exit(0);
				}
			} catch (Exception e) {
				// On failure the process keeps running, and handleFlags still clears the flags
				// afterwards.
				Log.e(TAG, "Was not able to restart application");
			}
		}
	}

	void resetFlags() {
		flags = 0;
	}
}
