package lt.telnolor.tv.app.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.iid.FirebaseInstanceId;

import org.greenrobot.eventbus.EventBus;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.app.player.PlayerComponentFactory;
import lt.telnolor.tv.app.player.PlayerViewContainer;
import lt.telnolor.tv.app.player.PlaylistGrouper;
import lt.telnolor.tv.app.player.PlaylistItemPreparer;
import lt.telnolor.tv.app.player.PlaylistMediaSourceProvider;
import lt.telnolor.tv.app.player.PlaylistPlayer;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;
import lt.telnolor.tv.common.sync.file.FileStorage;

/**
 * Plays the playlist full screen. Five taps within five seconds open the service menu.
 */
public class PlayerActivity extends Activity {

    private PlaylistPlayer playlistPlayer;
    private PlaylistManager playlistManager;
    private TapCounter tapCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        FrameLayout mainFrame = findViewById(R.id.main_frame);
        FileStorage fileStorage = FileStorage.from(this);
        PlaylistItemPreparer preparer = new PlaylistItemPreparer(new PlayerComponentFactory(this),
                new PlaylistMediaSourceProvider(fileStorage), new PlayerViewContainer(mainFrame, this));
        playlistPlayer = new PlaylistPlayer(preparer);
        playlistManager = new PlaylistManager(fileStorage, playlistPlayer, new PlaylistGrouper(fileStorage));
        tapCounter = new TapCounter(PlayerCallback.create(this));
        new Thread(PlayerStartRunnable.getInstance()).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        playlistPlayer.register();
    }

    /**
     * Runs once, after the first onStart, so the player hears the first playlist's events.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        playlistManager.publish();
    }

    @Override
    protected void onStop() {
        playlistPlayer.unregister();
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tapCounter.onTap();
            tapCounter.pause();
        }
        return super.dispatchTouchEvent(event);
    }

    void onPauseRequested() {
        startActivity(new Intent(this, MDMActivity.class));
    }

    /**
     * Drops the push token, so the next sync registers a new one.
     */
    static void resetFirebaseInstance() {
        FirebaseInstanceId.getInstance().deleteInstanceId();
    }

    static void onPriceClicked(View view) {
        EventBus.getDefault().post(PlaybackEvent.NAVIGATE_PRICE);
    }
}
