/*
 * Gets each app-wide singleton in a Robolectric application and checks what it leaves behind: one
 * shared instance each, old media moved, an account registered and the database at its version.
 */
package lt.telnolor.tv.app;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.common.UpdateManager;
import lt.telnolor.tv.common.sync.file.FileStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TVApplicationTest {

    @Test
    public void startServesTheAppServicesAndMovesOldExternalMedia() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // Written under the external files folder before storage first starts; the test expects it
        // moved flat into internal files/media, with its 2019 subfolder dropped.
        File old = new File(app.getExternalFilesDir(null), "media/2019/old.png");
        FileUtils.writeStringToFile(old, "image", StandardCharsets.UTF_8);

        FileStorage storage = FileStorage.from(app);

        assertSame(storage, FileStorage.from(app));
        assertEquals(new File(app.getFilesDir(), "media"), storage.getDirectory());
        assertTrue(new File(storage.getDirectory(), "old.png").exists());
        assertFalse(old.exists());
        assertTrue(storage.getConfig().getDirectory().isDirectory());

        AccountDataStore accounts = AccountDataStore.getInstance(app);
        assertSame(accounts, AccountDataStore.getInstance(app));
        // Getting the account store must leave exactly one account of the app's type registered.
        assertEquals(1, AccountManager.get(app).getAccountsByType("lt.telnolor.tv.app").length);
        accounts.putPin("1234");
        // The PIN reads back through a second getInstance call, which returns the same object.
        assertEquals("1234", AccountDataStore.getInstance(app).getPin());

        assertSame(ScheduleManager.from(app), ScheduleManager.from(app));
        assertNotNull(UpdateManager.from(app));
        assertTrue(app.getSystemService(Context.ALARM_SERVICE) instanceof AlarmManager);
        // Opening the database writable creates or upgrades the file, after which it must report
        // TvDatabase's version 15.
        assertEquals(15, FlowManager.getDatabase("tv").getWritableDatabase().getVersion());
    }
}
