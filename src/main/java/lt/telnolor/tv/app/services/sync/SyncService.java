/*
 * Turns each start carrying the sync action into one task on a single-thread executor, so syncs
 * run one at a time in the order they were started. Each task writes the app version and push
 * token into the shared account store, then hands that store to a new SyncManager with this
 * service as its listener. Its callbacks close the run: finished and error both set the next sync
 * and stop the service, and finished may open UpdateActivity first. A failed token refresh opens
 * LoginActivity in a cleared task and stops without setting a next sync.
 */
package lt.telnolor.tv.app.services.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.TVApplication;
import lt.telnolor.tv.app.gui.LoginActivity;
import lt.telnolor.tv.app.gui.UpdateActivity;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.common.UpdateManager;
import lt.telnolor.tv.common.sync.SyncManager;
import lt.telnolor.tv.common.sync.api.auth.LoginError;
import lt.telnolor.tv.common.sync.file.FileStorage;

import timber.log.Timber;

/**
 * Runs one sync off the main thread each time the sync alarm starts it, then sets the next one.
 */
public class SyncService extends Service implements SyncManager.SyncListener {

    public static final String ACTION_SYNC = "lt.telnolor.tv.app.services.SyncService.SYNC";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SYNC.equals(intent.getAction())) {
            executor.execute(this::sync);
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service on
        // its own, so the next sync needs a new start.
        return START_NOT_STICKY;
    }

    void sync() {
        AccountDataStore accountDataStore = AccountDataStore.getInstance(this);
        // Both values go into the store before the SyncManager is built over it.
        accountDataStore.putCurrentAppVersion(TVApplication.getVersionName(this));
        accountDataStore.setFCMToken(FirebaseInstanceId.getInstance().getToken());
        SyncManager syncManager = new SyncManager(getString(R.string.api_base_url), accountDataStore, FileStorage.from(this));
        syncManager.setListener(this);
        syncManager.startSync("tv");
    }

    private void scheduleNext() {
        ScheduleManager scheduleManager = ScheduleManager.from(this);
        scheduleManager.scheduleSync();
        scheduleManager.updateWorkTimes();
    }

    @Override
    public void onFinished() {
        // Scheduling comes before the update check and stopSelf, so the next sync is set whether
        // or not UpdateActivity opens.
        scheduleNext();
        if (UpdateManager.from(this).isNewerThan(TVApplication.getVersionName(this))) {
            startActivity(new Intent(this, UpdateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        stopSelf();
    }

    @Override
    public void onError(String message) {
        Timber.e("sync failed: " + message);
        scheduleNext();
        stopSelf();
    }

    @Override
    public void onRefreshFailed() {
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        stopSelf();
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onLoggedIn(String scope) {
    }

    @Override
    public void onLoginError(LoginError error) {
    }

    @Override
    public void onConnectionFailed() {
    }

    @Override
    public void onDestroy() {
        // shutdown refuses new tasks but lets an already queued sync run.
        executor.shutdown();
        super.onDestroy();
    }
}
