/*
 * Checks UpdateActivity against values put into AccountDataStore before it is built. The stored
 * update version shows in its text, and pressing update_button starts an install view intent for
 * the stored path.
 */
package lt.telnolor.tv.app.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lt.telnolor.tv.app.services.auth.AccountDataStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    @Test
    public void showsTheDownloadedVersionAndStartsItsInstall() {
        Context context = RuntimeEnvironment.getApplication();
        AccountDataStore accounts = AccountDataStore.getInstance(context);
        accounts.putUpdateAppVersion("1.2.0");
        accounts.putAppLink("/sdcard/Download/tv-1.2.0.apk");
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();

        assertEquals("Version 1.2.0 is ready to install", activity.updateText.getText().toString());

        activity.findViewById(lt.telnolor.sos.app.R.id.update_button).performClick();
        // idle() lets the work queued by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("file:///sdcard/Download/tv-1.2.0.apk", install.getData().toString());
    }
}
