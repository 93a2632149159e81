/*
 * Tests PlayerActivity and its playlist handling on a playlist built in setUp. Two media files are
 * copied into FileStorage, and rows are saved for one default playlist with an image, a web link
 * and a video item. A sync alarm is set, and then the activity is built and set up. onScreen reads
 * the top child of main_frame, so tests can watch the groups switch while TestHost.waitUntil
 * advances the looper. Further tests cover PlaylistManager dropping rows whose files are missing,
 * the SNAPSHOT action uploading a screenshot, the floating button while the player is covered, and
 * five taps opening the service menu.
 */
package lt.telnolor.tv.app.gui;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.TestHost;
import lt.telnolor.tv.app.player.PlaylistGrouper;
import lt.telnolor.tv.app.player.slideshow.web.WebPlayerView;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.MainService;
import lt.telnolor.tv.app.services.main.ServiceAction;
import lt.telnolor.tv.app.services.main.scheduling.PendingIntentFactory;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.app.slideshow.SlideshowView;
import lt.telnolor.tv.app.slideshow.VideoPlayerView;
import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;
import lt.telnolor.tv.common.sync.SyncManager;
import lt.telnolor.tv.common.sync.api.auth.AuthParameters;
import lt.telnolor.tv.common.sync.file.FileStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The default playlist holds an image (1 s), a web page (2 s) and a video, so the player shows
 * three groups in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Rule
    public TestHost.Server server = new TestHost.Server();

    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        FileStorage storage = FileStorage.from(context);
        storage.ensureDirectory();
        // The copied names match the file names at the end of the image and video links saved
        // below. The web link has no file copied for it.
        for (String name : new String[]{"welcome.png", "clip.mp4"}) {
            FileUtils.copyFile(new File("stubs/content/files", name), new File(storage.getDirectory(), name));
        }
        Rows.save(OriginalPlaylist.class, "{\"id\":1,\"isDefault\":true}");
        Rows.save(OriginalImage.class, "{\"id\":100,\"link\":\"http://127.0.0.1:8089/files/welcome.png\"}");
        Rows.save(OriginalLink.class, "{\"id\":300,\"link\":\"https://example.com/menu\"}");
        Rows.save(OriginalVideo.class, "{\"id\":200,\"link\":\"http://127.0.0.1:8089/files/clip.mp4\"}");
        // Each item reaches its media through imageId, linkId or videoId, which match the ids
        // saved above. sortOrder 0, 1 and 2 fixes the order image, web, video.
        Rows.save(OriginalPlaylistItem.class, "{\"id\":1,\"playlistId\":1,\"imageId\":100,\"duration\":1,\"sortOrder\":0,\"allDay\":true}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":2,\"playlistId\":1,\"linkId\":300,\"duration\":2,\"sortOrder\":1,\"allDay\":true}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":3,\"playlistId\":1,\"videoId\":200,\"duration\":20,\"sortOrder\":2,\"allDay\":true}");
        Rows.save(OriginalTimeSettings.class, "{\"id\":1,\"app_sync_data_interval\":60,\"app_sync_screenshot_interval\":90}");
        // The player's self-check finds the sync alarm that the login set.
        ScheduleManager.from(context).scheduleSync();
        // setup() creates, starts and resumes the activity before any test body runs, so the first
        // group is already showing and onScreen can be checked at once.
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Every test leaves the controller resumed (the cover test resumes it again), so this full
        // pause, stop and destroy chain is valid after each one.
        controller.pause().stop().destroy();
    }

    private View onScreen() {
        FrameLayout frame = controller.get().findViewById(R.id.main_frame);
        // The last child is drawn on top, so it is taken as the view that is showing. On an empty
        // frame, getChildAt(-1) returns null.
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    @Test
    public void playsTheImageWebAndVideoGroupsInTurn() throws InterruptedException {
        assertTrue(onScreen() instanceof SlideshowView);
        // Each wait advances the looper until the group changes. With the durations saved in
        // setUp, the web group comes after about 1 s of looper time and the video after about 3 s.
        TestHost.waitUntil("the web group shows", () -> onScreen() instanceof WebPlayerView);
        TestHost.waitUntil("the video group shows", () -> onScreen() instanceof VideoPlayerView);
        // Seeing the image group again shows that the player wraps around to the first group after
        // the last one instead of stopping.
        TestHost.waitUntil("the image group shows again", () -> onScreen() instanceof SlideshowView);
    }

    @Test
    public void rowsWhoseFilesAreMissingAreDeletedAndNotPlayed() {
        // Id 7 is new for both the image and the video, and their links end in names that were
        // never copied into storage.
        Rows.save(OriginalImage.class, "{\"id\":7,\"link\":\"http://127.0.0.1:8089/files/gone.png\"}");
        Rows.save(OriginalVideo.class, "{\"id\":7,\"link\":\"http://127.0.0.1:8089/files/gone.mp4\"}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":4,\"playlistId\":1,\"imageId\":7,\"duration\":1,\"sortOrder\":3,\"allDay\":true}");
        Rows.save(OriginalPlaylistItem.class, "{\"id\":5,\"playlistId\":1,\"videoId\":7,\"duration\":1,\"sortOrder\":4,\"allDay\":true}");
        // A cached page whose folder is gone, with the id of the video that plays.
        Rows.save(OriginalLink.class, "{\"id\":200,\"link\":\"https://example.com/gone\",\"zipLink\":\"http://127.0.0.1:8089/files/gone.zip\",\"isCached\":true}");
        // Item 6 points at link 200, which shares its id with video 200 of item 3.
        Rows.save(OriginalPlaylistItem.class, "{\"id\":6,\"playlistId\":1,\"linkId\":200,\"duration\":1,\"sortOrder\":5,\"allDay\":true}");
        FileStorage storage = FileStorage.from(RuntimeEnvironment.getApplication());

        // The manager is built directly, with null as its second argument, so rebuild runs without
        // any activity.
        PlaylistManager manager = new PlaylistManager(storage, null, new PlaylistGrouper(storage));
        manager.rebuild();

        // Of the six items, the three saved in setUp remain. Items 4, 5 and 6 are dropped because
        // their files or cached folder are missing.
        assertEquals(3, manager.playlist.size());
        assertEquals(0, new Select().from(OriginalImage.class).where(Condition.column("id").is(7)).queryList().size());
        assertEquals(0, new Select().from(OriginalVideo.class).where(Condition.column("id").is(7)).queryList().size());
        // The item rows are deleted too, so the table goes from six rows back to the three saved
        // in setUp.
        assertEquals(3, new Select().from(OriginalPlaylistItem.class).queryList().size());
        // Removing link 200 and its item must leave item 3, the one that points at video 200, in
        // place.
        assertEquals(1, new Select().from(OriginalPlaylistItem.class).where(Condition.column("videoId").is(200)).queryList().size());
    }

    @Test
    public void snapshotOfTheScreenReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new SyncManager(context.getString(R.string.api_base_url), AccountDataStore.getInstance(context), FileStorage.from(context))
                .authenticate(new AuthParameters("1234", Build.SERIAL, "push-1"));
        // The final wait looks for screenshot.jpg in Downloads, so that folder is created
        // beforehand in the test file system.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();

        // The intent saved in the PendingIntent an alarm would fire is used, so the service gets
        // the same intent a SNAPSHOT alarm delivers. startCommand passes flags 0 and start id 1.
        Intent snapshot = shadowOf(new PendingIntentFactory(context).createMainIntent(ServiceAction.SNAPSHOT)).getSavedIntent();
        Robolectric.buildService(MainService.class, snapshot).create().startCommand(0, 1);

        boolean nextSnapshot = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // The action travels in the MAIN_SERVICE_ACTION_TYPE extra, read here with 0 as its
            // default. The flag becomes true once any alarm carries the SNAPSHOT code.
            nextSnapshot |= shadowOf(alarm.operation).getSavedIntent()
                    .getIntExtra("MAIN_SERVICE_ACTION_TYPE", 0) == ServiceAction.SNAPSHOT.getCode();
        }
        assertTrue(nextSnapshot);
        File uploaded = new File(server.content(), "received/screenshot.jpg");
        TestHost.waitUntil("the screenshot reaches the server", uploaded::exists);
        TestHost.waitUntil("the local file is deleted", () -> !new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "screenshot.jpg").exists());
    }

    @Test
    public void whileAnotherAppCoversThePlayerItPlaysOnAndTheFloatingButtonBringsItBack() throws InterruptedException {
        PlayerActivity activity = controller.get();
        // userLeaving between pause and stop acts out the user switching to another app, and after
        // it the floating button counts as visible.
        controller.pause().userLeaving().stop();
        assertTrue(activity.floatingButton.visible);
        // Playback keeps going while the activity is stopped: looper time still moves the image on
        // to the web group.
        TestHost.waitUntil("the web group follows the image while covered", () -> onScreen() instanceof WebPlayerView);

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap on the button's image, after
        // which the player starts its own activity again.
        activity.floatingButton.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.floatingButton.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the restart the button is hidden, and the web group that was showing while covered
        // is still on screen, so coming back does not restart the playlist.
        controller.restart().resume();
        assertFalse(activity.floatingButton.visible);
        assertTrue(onScreen() instanceof WebPlayerView);
    }

    @Test
    public void fiveTapsOpenTheServiceMenu() {
        PlayerActivity activity = controller.get();
        // Five downs at the same point, with no ups, all use the current uptime, so they arrive as
        // one quick burst.
        for (int i = 0; i < 5; i++) {
            long now = SystemClock.uptimeMillis();
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        }
        // Running 5 s of looper time lets any delayed step after the taps finish before the
        // started activity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(MDMActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
