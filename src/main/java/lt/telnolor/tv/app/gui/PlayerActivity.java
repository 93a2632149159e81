/*
 * Assembles the playback chain in onCreate: FileStorage feeds the media source provider and
 * grouper, PlaylistItemPreparer feeds PlaylistPlayer, and PlaylistManager drives the player.
 * onPostCreate publishes the first playlist only after the player is registered, then starts
 * AppRestarter. EventBus registration spans onStart to onStop, so SNAPSHOT is handled only while
 * the player is visible. Every finger-down goes to TapCounter, whose callback comes from
 * PlayerCallback. Screenshot uploads run on one worker thread.
 */
package lt.telnolor.tv.app.gui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.iid.FirebaseInstanceId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.player.PlayerComponentFactory;
import lt.telnolor.tv.app.player.PlayerViewContainer;
import lt.telnolor.tv.app.player.PlaylistGrouper;
import lt.telnolor.tv.app.player.PlaylistItemPreparer;
import lt.telnolor.tv.app.player.PlaylistMediaSourceProvider;
import lt.telnolor.tv.app.player.PlaylistPlayer;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;
import lt.telnolor.tv.app.restart.AppRestarter;
import lt.telnolor.tv.app.services.auth.AccountDataStore;
import lt.telnolor.tv.app.services.main.ServiceAction;
import lt.telnolor.tv.app.services.main.scheduling.ScheduleManager;
import lt.telnolor.tv.app.services.system.ScreenshotCapture;
import lt.telnolor.tv.app.slideshow.BitmapProvider;
import lt.telnolor.tv.common.models.dbmodels.OriginalTimeSettings;
import lt.telnolor.tv.common.sync.SyncManager;
import lt.telnolor.tv.common.sync.file.FileStorage;

/**
 * Plays the playlist full screen. Five taps within five seconds open the service menu. While
 * another app covers it, a floating button brings it back. It answers the SNAPSHOT action with a
 * screenshot of what it shows.
 */
public class PlayerActivity extends Activity {

    /**
     * Shown from onUserLeaveHint and hidden again in onStart and onDestroy.
     */
    FloatingButton floatingButton;

    private FrameLayout mainFrame;
    private PlayerViewContainer viewContainer;
    private PlaylistPlayer playlistPlayer;
    private PlaylistManager playlistManager;
    private TapCounter tapCounter;
    /**
     * Only screenshot uploads use this thread, so they run one at a time in the order they were
     * captured.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        mainFrame = findViewById(R.id.main_frame);
        FileStorage fileStorage = FileStorage.from(this);
        viewContainer = new PlayerViewContainer(mainFrame, this);
        PlaylistItemPreparer preparer = new PlaylistItemPreparer(new PlayerComponentFactory(this),
                new PlaylistMediaSourceProvider(fileStorage), viewContainer);
        playlistPlayer = new PlaylistPlayer(preparer);
        playlistManager = new PlaylistManager(fileStorage, playlistPlayer, new PlaylistGrouper(fileStorage));
        tapCounter = new TapCounter(PlayerCallback.create(this));
        // The player hears its events for the activity's whole life, so the playlist goes on while
        // another app or the service menu covers it.
        playlistPlayer.register();
        floatingButton = new FloatingButton(this);
        // NEW_TASK with REORDER_TO_FRONT brings an existing player instance forward instead of
        // stacking a second one.
        floatingButton.setClickListener(view -> startActivity(new Intent(this, PlayerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));
        // Each onCreate starts a plain thread, because deleteInstanceId blocks and must not run on
        // the main thread.
        new Thread(PlayerTokenResetRunnable.getInstance()).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        floatingButton.hide();
        // Registration here pairs with the unregister call in onStop.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs once, after the first onStart, when the player already hears the first playlist's
     * events; then the self-check runs.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        playlistManager.publish();
        new AppRestarter(this, mainFrame, this).start();
    }

    /**
     * The user leaves for another app: the floating button shows the largest widget icon that
     * the sync downloaded, else the launcher icon.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // settings is null before any sync has stored them; the launcher icon is then used.
        OriginalTimeSettings settings = ScheduleManager.from(this).getSettingsStore().find(OriginalTimeSettings.class);
        FileStorage fileStorage = FileStorage.from(this);
        String icon = null;
        if (settings != null) {
            // Sizes are tried from 144 down to 48, and the first file present on disk wins. For
            // example, if the 144 URL is null and the 96 file exists, the 96 path is taken, and
            // later matches are skipped because icon is no longer null.
            for (String url : new String[]{settings.getApp_widget_icon_144_url(), settings.getApp_widget_icon_96_url(),
                    settings.getApp_widget_icon_72_url(), settings.getApp_widget_icon_48_url()}) {
                if (icon == null && url != null && new File(fileStorage.resolvePath(url)).exists()) {
                    icon = fileStorage.resolvePath(url);
                }
            }
        }
        if (icon != null) {
            floatingButton.showImageUrl(icon);
        } else {
            floatingButton.showResource(R.drawable.ic_launcher);
        }
        // Once shown, the button stays until onStart or onDestroy hides it.
        floatingButton.show(Gravity.TOP | Gravity.END);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        floatingButton.hide();
        // unregister pairs with register in onCreate, so the player hears events for the
        // activity's whole life.
        playlistPlayer.unregister();
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * SNAPSHOT: the view on screen gives its bitmap (else the window is taken), which is written
     * as a JPEG and uploaded off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceAction(ServiceAction action) {
        if (action == ServiceAction.SNAPSHOT) {
            // onBitmap hands over the view's bitmap. onComplete passes null, which leaves
            // ScreenshotCapture only the window to capture.
            viewContainer.provideBitmap(new BitmapProvider.Callback() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    uploadScreenshot(bitmap);
                }

                @Override
                public void onComplete() {
                    uploadScreenshot(null);
                }
            });
        }
    }

    private void uploadScreenshot(Bitmap bitmap) {
        Point displaySize = new Point();
        // getRealSize gives the full physical screen, including system bar areas, rather than the
        // app's usable area.
        getWindowManager().getDefaultDisplay().getRealSize(displaySize);
        // capture takes the window, so it runs here on the main thread; only the upload goes to
        // the worker.
        final String path = ScreenshotCapture.capture(getWindow(), bitmap, displaySize);
        // A fresh SyncManager is built per upload, without a listener, using the shared account
        // store.
        executor.execute(() -> new SyncManager(getString(R.string.api_base_url), AccountDataStore.getInstance(this),
                FileStorage.from(this)).uploadScreenshot(path));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN counts, so a touch with moves is one tap. super still dispatches every
        // event, so the views below get their touches too.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tapCounter.onTap();
            tapCounter.pause();
        }
        return super.dispatchTouchEvent(event);
    }

    void openServiceMenu() {
        startActivity(new Intent(this, MDMActivity.class));
    }

    /**
     * Drops the push token, so the next sync registers a new one.
     */
    static void resetFirebaseInstance() {
        FirebaseInstanceId.getInstance().deleteInstanceId();
    }

    static void onPriceClicked(View view) {
        // The view parameter is not read; NAVIGATE_PRICE is posted to the default EventBus.
        EventBus.getDefault().post(PlaybackEvent.NAVIGATE_PRICE);
    }
}
