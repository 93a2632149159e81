/*
 * Drives SyncManager with the app's AccountDataStore and FileStorage against a DeviceApiServer
 * that serves a fresh copy of stubs/content in a temporary folder. Every listener callback appends
 * a short name to events, so each test asserts the exact order of outcomes. logIn clears that list
 * after a PIN login, so only later events count. Bodies the server receives land under
 * content/received, which received reads back. The tests cover PIN and username logins, a full
 * sync with media checks, an app update download, token refresh and re-login, and uploads of info,
 * push token and screenshot.
 */
package lt.telnolor.tv.common.sync;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.common.info.InfoBody;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime;
import lt.telnolor.tv.common.sync.api.auth.AuthParameters;
import lt.telnolor.tv.common.sync.api.auth.AuthParametersDevice;
import lt.telnolor.tv.common.sync.api.auth.LoginError;
import lt.telnolor.tv.common.sync.file.FileStorage;
import lt.telnolor.tv.common.sync.file.Md5Utils;
import lt.telnolor.tv.common.sync.tasks.FcmTokenJob;
import lt.telnolor.tv.stubs.DeviceApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * SyncManager with the app's account store and media storage, against the stand-in device API
 * server on a copy of stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private File content;
    private DeviceApiServer server;
    private AccountDataStore store;
    private FileStorage storage;
    private SyncManager manager;

    @Before
    public void setUp() throws IOException {
        FlowManager.init(context);
        content = temp.newFolder("content");
        // Copied so tests can edit pins, files and received bodies without touching stubs/content;
        // the relative path resolves from the working directory.
        FileUtils.copyDirectory(new File("stubs/content"), content);
        server = new DeviceApiServer(content, 0);
        server.start();
        store = AccountDataStore.getInstance(context);
        storage = FileStorage.from(context);
        // The base URL is read from the started server rather than fixed, so the manager talks to
        // this test's instance.
        manager = new SyncManager(server.getBaseUrl(), store, storage);
        manager.setListener(new SyncManager.SyncListener() {
            public void onLoggedIn(String scope) { events.add("loggedIn"); }
            // Login errors are recorded by their enum name, for example INCORRECT_CREDENTIALS.
            public void onLoginError(LoginError error) { events.add(error.name()); }
            public void onConnectionFailed() { events.add("connectionFailed"); }
            // The error message is kept in full, so assertions can match the exception text
            // exactly.
            public void onError(String message) { events.add("error: " + message); }
            public void onFinished() { events.add("finished"); }
            public void onRestart() { events.add("restart"); }
            public void onRefreshFailed() { events.add("refreshFailed"); }
        });
    }

    @After
    public void tearDown() {
        // Stopped after every test, including failed ones, so the server does not outlive the
        // test.
        server.stop();
    }

    private void logIn() {
        manager.authenticate(new AuthParameters("1234", Build.SERIAL, "push-1"));
        // Clearing drops the "loggedIn" entry, so assertions see only what follows the login.
        events.clear();
    }

    private String received(String name) throws IOException {
        return FileUtils.readFileToString(new File(content, "received/" + name), StandardCharsets.UTF_8);
    }

    @Test
    public void pinLoginStoresTheToken() {
        manager.authenticate(new AuthParameters("1234", Build.SERIAL, "push-1"));

        assertEquals(Arrays.asList("loggedIn"), events);
        assertNotNull(store.getToken());
        assertNotNull(store.getRefreshToken());
        assertEquals("1234", store.getPin());
    }

    @Test
    public void pinLoginErrors() {
        // Traced: a wrong PIN gives INCORRECT_CREDENTIALS; the right PIN from another serial logs
        // in; the same PIN then from this device gives PIN_IN_USE; with the server stopped the
        // last call gives connectionFailed.
        manager.authenticate(new AuthParameters("9999", Build.SERIAL, "push-1"));
        manager.authenticate(new AuthParameters("1234", "other-device", "push-1"));
        manager.authenticate(new AuthParameters("1234", Build.SERIAL, "push-1"));
        server.stop();
        manager.authenticate(new AuthParameters("1234", Build.SERIAL, "push-1"));

        assertEquals(Arrays.asList("INCORRECT_CREDENTIALS", "loggedIn", "PIN_IN_USE", "connectionFailed"), events);
    }

    @Test
    public void usernameAndPasswordLogin() {
        // The wrong password gives INCORRECT_CREDENTIALS and the right one logs in, which stores
        // the username.
        manager.authenticateDevice(new AuthParametersDevice("installer", "wrong", Build.SERIAL, "push-1"));
        manager.authenticateDevice(new AuthParametersDevice("installer", "secret", Build.SERIAL, "push-1"));

        assertEquals("installer", store.getUsername());
        assertNotNull(store.getToken());

        // With both tokens stale the device logs in with its username and password again.
        store.putToken(token("stale", "stale"));
        manager.sendInfo(new InfoBody(new HashMap<>()));
        // The third event, "finished", comes from sendInfo after the repeated login.
        assertEquals(Arrays.asList("INCORRECT_CREDENTIALS", "loggedIn", "finished"), events);
        // A new access token replaced the stale one.
        assertNotEquals("stale", store.getToken());
    }

    @Test
    public void fullSyncFillsTheOriginalTablesAndDownloadsTheMedia() {
        logIn();
        // Stores a current app version before syncing; the update test shows it being compared
        // with a newer app on the server.
        store.putCurrentAppVersion("1.0.0");

        manager.startSync("tv");

        // "restart" is reported before "finished" even on a plain sync.
        assertEquals(Arrays.asList("restart", "finished"), events);
        assertEquals(2, new Select().from(OriginalSchedule.class).querySingle().getPlaylistId());
        assertEquals(2, new Select().from(OriginalPlaylist.class).queryList().size());
        assertEquals(4, new Select().from(OriginalPlaylistItem.class).queryList().size());
        assertEquals(1, new Select().from(OriginalWorkTime.class).queryList().size());
        assertEquals(60, new Select().from(OriginalTimeSettings.class).querySingle().getApp_sync_data_interval());
        assertEquals(1, new Select().from(OriginalVideo.class).queryList().size());
        OriginalLink link = new Select().from(OriginalLink.class).querySingle();
        assertTrue(link.isCached());
        for (OriginalImage image : new Select().from(OriginalImage.class).queryList()) {
            // resolvePath maps each image link to its local file, and the MD5 check compares it
            // with the checksum stored on the row.
            File file = new File(storage.resolvePath(image.getLink()));
            assertTrue(file.getName(), Md5Utils.verifyMd5(image.getChecksum(), file));
        }
        for (String name : new String[]{"welcome.png", "offer.png", "clip.mp4", "icon-48.png", "icon-144.png", "menu.zip"}) {
            assertTrue(name, new File(storage.getDirectory(), name).exists());
        }
        // The zip is also extracted under the config directory into a folder named after the
        // archive.
        assertTrue(new File(storage.getConfig().getDirectory(), "menu.zip/index.html").exists());
    }

    @Test
    public void wrongChecksumDeletesTheFileAndStopsTheQueue() throws IOException {
        // The file is changed after the server has started, so the downloaded bytes no longer
        // match the checksum the sync expects.
        FileUtils.writeStringToFile(new File(content, "files/offer.png"), "changed after the server read it", StandardCharsets.UTF_8);
        logIn();
        store.putCurrentAppVersion("1.0.0");

        manager.startSync("tv");

        // The queue stops at the failed file: no "finished" follows, and the exact exception text
        // is reported.
        assertEquals(Arrays.asList("restart", "error: java.io.IOException: MD5 failed on file: offer.png"), events);
        // The bad file is deleted and no image rows are written, so a media failure leaves the
        // Original tables unfilled.
        assertFalse(new File(storage.getDirectory(), "offer.png").exists());
        assertTrue(new Select().from(OriginalImage.class).queryList().isEmpty());
    }

    @Test
    public void newerAppIsDownloadedIntoDownloads() throws IOException {
        FileUtils.writeStringToFile(new File(content, "files/tv-1.2.0.apk"), "an app", StandardCharsets.UTF_8);
        // The public downloads directory is created first because the update lands there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        logIn();
        store.putCurrentAppVersion("1.0.0");

        manager.startSync("tv");

        assertEquals(Arrays.asList("restart", "finished"), events);
        // The version and the absolute path of the downloaded app are stored, and no schedule rows
        // are written on this run.
        assertEquals("1.2.0", store.getAppUpdateVersion());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tv-1.2.0.apk");
        assertEquals(apk.getAbsolutePath(), store.getAppLink());
        assertTrue(apk.exists());
        assertTrue(new Select().from(OriginalSchedule.class).queryList().isEmpty());
    }

    @Test
    public void unauthorizedCallsRefreshTheTokenOrLogInAgain() throws IOException {
        logIn();
        HashMap<String, String> info = new HashMap<>();
        info.put("model", "first");
        String refreshToken = store.getRefreshToken();
        // The access token is stale but the refresh token valid: the call refreshes, the info
        // arrives and a new refresh token is stored.
        store.putToken(token("stale", refreshToken));
        manager.sendInfo(new InfoBody(info));
        assertTrue(received("parameters.json").contains("first"));
        assertNotEquals(refreshToken, store.getRefreshToken());

        info.put("model", "second");
        // With both tokens stale the manager logs in with the stored PIN, and the info still
        // arrives.
        store.putToken(token("stale", "stale"));
        manager.sendInfo(new InfoBody(info));
        assertTrue(received("parameters.json").contains("second"));

        // The server's PIN list now holds a different PIN, so the stored one fails and
        // refreshFailed is the only outcome of this call.
        FileUtils.writeStringToFile(new File(content, "pins.txt"), "5678\n", StandardCharsets.UTF_8);
        store.putToken(token("stale", "stale"));
        manager.sendInfo(new InfoBody(info));
        assertEquals(Arrays.asList("finished", "finished", "refreshFailed"), events);
    }

    @Test
    public void sentInfoPushTokenAndScreenshotReachTheServer() throws IOException {
        logIn();
        HashMap<String, String> info = new HashMap<>();
        info.put("playlist_id", "2");
        manager.sendInfo(new InfoBody(info));
        // The old token is set to the logged-in push token and the new one differs, so the job has
        // a change to send.
        store.setOldFcmToken("push-1");
        store.setFCMToken("push-2");
        manager.insertJobs(Arrays.asList(new FcmTokenJob()));
        // Runs the job inserted just before; the server receives the new token and the store then
        // keeps it as the old one.
        manager.runNextJob();
        File screenshot = temp.newFile("screenshot.jpg");
        FileUtils.writeStringToFile(screenshot, "jpeg bytes", StandardCharsets.UTF_8);
        // After uploading, the local screenshot file is deleted, as the final check shows.
        manager.uploadScreenshot(screenshot.getAbsolutePath());

        assertEquals(Arrays.asList("finished", "finished", "finished"), events);
        // The info key playlist_id is sent to the server under the name "playlist".
        assertTrue(received("parameters.json").contains("\"playlist\":\"2\""));
        assertEquals("{\"token\":\"push-2\"}", received("registration-id.json"));
        assertEquals("push-2", store.getOldFcmToken());
        assertEquals("jpeg bytes", received("screenshot.jpg"));
        assertFalse(screenshot.exists());
    }

    private static lt.telnolor.tv.common.sync.api.auth.Token token(String access, String refresh) {
        // Only the access and refresh tokens are set, which is all the refresh tests need.
        lt.telnolor.tv.common.sync.api.auth.Token token = new lt.telnolor.tv.common.sync.api.auth.Token();
        token.access_token = access;
        token.refresh_token = refresh;
        return token;
    }
}
