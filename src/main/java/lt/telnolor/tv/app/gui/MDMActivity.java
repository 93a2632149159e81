package lt.telnolor.tv.app.gui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import lt.telnolor.sos.app.R;

/**
 * The service menu, opened by five taps on the player.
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

    void disable() {
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
