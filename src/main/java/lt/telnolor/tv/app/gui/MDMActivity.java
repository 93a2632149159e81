/*
 * Gives the service screen its one action. The typed text is checked against the PIN that
 * AccountDataStore holds; a match shuts down the alarms, both services and the task's activities,
 * and a mismatch only shows an error. pin, disable and errorText are filled by the binding in
 * onCreate.
 */
package lt.telnolor.tv.app.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.MainService;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.app.services.sync.SyncService;

/**
 * The service menu, opened by five taps on the player. The service password is the account's PIN.
 */
public class MDMActivity extends Activity {

    EditText pin;
    Button disable;
    TextView errorText;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdm);
        unbinder = new MdmActivityBinding<>(this, Finder.ACTIVITY, this);
    }

    /**
     * With the right password every alarm is cancelled, the services stop and the app closes.
     */
    void disable() {
        // The comparison is exact. If no PIN was ever stored, getPin returns null, equals(null) is
        // false, and no entry passes.
        if (pin.getText().toString().equals(AccountDataStore.getInstance(this).getPin())) {
            // The alarms are cancelled first, so no pending alarm is left to start MainService
            // again.
            ScheduleManager.from(this).cancelAll();
            stopService(new Intent(this, SyncService.class));
            stopService(new Intent(this, MainService.class));
            // finishAffinity closes this screen and the player beneath it in the same task.
            finishAffinity();
        } else {
            errorText.setText(R.string.wrong_service_password);
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
