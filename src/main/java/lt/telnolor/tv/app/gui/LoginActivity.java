/*
 * Runs the device's first setup in three stages. onCreate either queues a sync at once, when a
 * token is already stored, or asks for usage access. startLogin sends the PIN, and the SyncManager
 * listener callbacks drive the next step. All network work goes through one worker thread in the
 * order it was queued. UI changes come back to the main thread through LoginErrorRunnable,
 * LoginProgressRunnable and LoginSetupRunnable. accountDataStore and syncManager are created once
 * in onCreate, and later methods depend on them being there.
 */
package lt.telnolor.tv.app.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.TVApplication;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.common.UpdateManager;
import lt.telnolor.tv.common.sync.SyncManager;
import lt.telnolor.tv.common.sync.api.auth.AuthParameters;
import lt.telnolor.tv.common.sync.api.auth.LoginError;
import lt.telnolor.tv.common.sync.file.FileStorage;

/**
 * Logs the device in with its PIN, runs the first sync, then schedules the alarms and opens the
 * player. A device whose account already holds a token goes straight to the sync. Network work
 * runs on one background thread; its results come back through the runnables.
 */
public class LoginActivity extends Activity implements SyncManager.SyncListener {

    Button login;
    TextView errorText;
    LinearLayout pinContainer;
    EditText pin;

    private SonsProgressView progressView;
    private Unbinder unbinder;
    /**
     * With a single worker, authenticate, startSync and the later updateWorkTimes never overlap;
     * they run one after another in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private AccountDataStore accountDataStore;
    private SyncManager syncManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The binding fills the widget fields above. They stay null until this line runs, and
        // unbinder releases them in onDestroy.
        unbinder = new LoginActivityBinding<>(this, Finder.ACTIVITY, this);
        progressView = findViewById(R.id.progress_view);
        accountDataStore = AccountDataStore.getInstance(this);
        syncManager = new SyncManager(getString(R.string.api_base_url), accountDataStore, FileStorage.from(this));
        // The listener is attached before any work is queued, so every login and sync result
        // reaches this activity.
        syncManager.setListener(this);

        // A stored access token means an earlier login succeeded, so the PIN step is skipped. With
        // no token and usage access already granted, neither branch runs and the PIN form stays as
        // the layout shows it.
        if (accountDataStore.getToken() != null) {
            showDownloadProgress();
            executor.execute(this::sync);
        } else if (!hasUsageAccess()) {
            // Both buttons end in openUsageAccessSettings. The flag true opens the system screen
            // and false only dismisses the dialog, so the login form stays usable either way.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.usage_access_title)
                    .setMessage(R.string.usage_access_message)
                    .setPositiveButton(R.string.usage_access_open, LoginClickListener.create(this, true))
                    .setNegativeButton(R.string.usage_access_later, LoginClickListener.create(this, false))
                    .show();
        }
    }

    private boolean hasUsageAccess() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing. Every mode other than MODE_ALLOWED,
        // including the default one, counts as no access.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    void startLogin() {
        errorText.setVisibility(View.GONE);
        // The PIN and the push token are read on the main thread before the task is queued. The
        // token may still be null if Firebase has not issued one yet, and it is passed on
        // unchanged.
        final String enteredPin = pin.getText().toString();
        final String pushToken = FirebaseInstanceId.getInstance().getToken();
        executor.execute(() -> {
            // The server gets this push token with the login, so it is already synced.
            accountDataStore.setFCMToken(pushToken);
            accountDataStore.setOldFcmToken(pushToken);
            // Build.SERIAL identifies the device next to the PIN. The answer returns through
            // onLoggedIn or one of the error callbacks below.
            syncManager.authenticate(new AuthParameters(enteredPin, Build.SERIAL, pushToken));
        });
    }

    private void sync() {
        // The running version name is stored before every sync, both the one started from onCreate
        // and the one started after login.
        accountDataStore.putCurrentAppVersion(TVApplication.getVersionName(this));
        syncManager.startSync("tv");
    }

    void showDownloadProgress() {
        // reportError reverses exactly these three views, so the screen swaps between the form and
        // the progress view.
        pinContainer.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    void reportError(String message) {
        progressView.setVisibility(View.GONE);
        pinContainer.setVisibility(View.VISIBLE);
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * After the first sync: an app update that it downloaded opens the update screen; otherwise
     * the alarms are set (the work times off the main thread, as they may go to the TV's
     * listener) and the player opens.
     */
    void completeSetup() {
        if (UpdateManager.from(this).isNewerThan(TVApplication.getVersionName(this))) {
            startActivity(new Intent(this, UpdateActivity.class));
        } else {
            final ScheduleManager scheduleManager = ScheduleManager.from(this);
            scheduleManager.scheduleAll();
            // updateWorkTimes runs on the worker, after any task queued earlier. The finish below
            // leads to onDestroy, whose shutdown still lets this queued task run.
            executor.execute(scheduleManager::updateWorkTimes);
            startActivity(new Intent(this, PlayerActivity.class));
        }
        finish();
    }

    void linkTerms() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url))));
    }

    void linkPrivacy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
    }

    /**
     * The parameters match DialogInterface.OnClickListener, with the flag fixed when the listener
     * is created; which is not read.
     */
    void openUsageAccessSettings(boolean enabled, DialogInterface dialog, int which) {
        if (enabled) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
        dialog.dismiss();
    }

    @Override
    public void onLoggedIn(String scope) {
        // Only the view change is posted to the main thread. sync starts right here, on whatever
        // thread delivered the callback.
        runOnUiThread(LoginProgressRunnable.create(this));
        sync();
    }

    @Override
    public void onLoginError(LoginError error) {
        // Only PIN_IN_USE has its own text. Every other LoginError shows the wrong-PIN message.
        runOnUiThread(LoginErrorRunnable.create(this, getString(
                error == LoginError.PIN_IN_USE ? R.string.error_pin_in_use : R.string.error_wrong_pin)));
    }

    @Override
    public void onConnectionFailed() {
        runOnUiThread(LoginErrorRunnable.create(this, getString(R.string.error_connection)));
    }

    @Override
    public void onError(String message) {
        runOnUiThread(LoginErrorRunnable.create(this, message));
    }

    @Override
    public void onRefreshFailed() {
        runOnUiThread(LoginErrorRunnable.create(this, getString(R.string.error_pin_refused)));
    }

    @Override
    public void onFinished() {
        runOnUiThread(LoginSetupRunnable.create(this));
    }

    @Override
    public void onRestart() {
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // shutdown accepts no new tasks but lets tasks already queued run to their end.
        executor.shutdown();
        super.onDestroy();
    }
}
