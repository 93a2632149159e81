/*
 * Shows the version that UpdateManager reports as downloaded, and starts its install from
 * updateTheApp. LoginActivity opens this screen when that version is newer than the running one.
 */
package lt.telnolor.tv.app.gui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.common.UpdateManager;

/**
 * Offers the app update that a sync downloaded.
 */
public class UpdateActivity extends Activity {

    TextView updateText;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // The binding fills updateText, which the next line needs.
        unbinder = new UpdateActivityBinding<>(this, Finder.ACTIVITY, this);
        updateText.setText(getString(R.string.update_version, UpdateManager.from(this).getUpdateVersion()));
    }

    void updateTheApp() {
        UpdateManager.from(this).installUpdate(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
