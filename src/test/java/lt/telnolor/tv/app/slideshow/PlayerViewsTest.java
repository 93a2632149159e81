/*
 * Attaches the player's views to a bare activity's frame and checks four behaviours. A web view
 * reloaded while showing times each page by its own duration. A video view sizes itself to the
 * video's aspect ratio in either orientation. A detached video view ends its handler thread. A
 * slideshow reloaded with nothing playable posts an error. Playback events come over the default
 * EventBus, which the test joins before each test and leaves after, collecting events into a list
 * the assertions read. Groups come from PlaylistGrouper fed with hand-built PlaylistEntities.
 */
package lt.telnolor.tv.app.slideshow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import lt.telnolor.tv.app.player.PlaylistGrouper;
import lt.telnolor.tv.app.player.PlaylistMediaSourceProvider;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;
import lt.telnolor.tv.app.player.slideshow.web.WebPlayerView;
import lt.telnolor.tv.common.models.PlaylistEntities;
import lt.telnolor.tv.common.sync.file.FileStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's views in a plain activity, as the player attaches, reloads and detaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final FrameLayout frame = new FrameLayout(activity);
    /**
     * Copy-on-write because EventBus's default delivery runs the subscriber on whatever thread
     * posts, which may not be the test thread.
     */
    private final List<PlaybackEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        activity.setContentView(frame);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Removing the views detaches them, so their detach handling runs at the end of every
        // test.
        frame.removeAllViews();
    }

    @Subscribe
    public void onEvent(PlaybackEvent event) {
        events.add(event);
    }

    /**
     * One group: a web page for each duration (page0of2, page1of2 for two), or with none, one entry
     * of no type.
     */
    private static PlaylistGrouper.PlaylistGroup group(long... durations) {
        List<PlaylistEntities> entities = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            PlaylistEntities entity = new PlaylistEntities();
            // Ids start at 1 and the URL carries both index and count, so group(2, 4) yields
            // page0of2 for 2 s and page1of2 for 4 s.
            entity.linkId = i + 1;
            entity.lLink = "https://example.com/page" + i + "of" + durations.length;
            entity.duration = durations[i];
            entities.add(entity);
        }
        // With no durations a single default entry, of no type, is grouped instead; get(0) keeps
        // only the first group.
        return new PlaylistGrouper(null).group(entities.isEmpty() ? Collections.singletonList(new PlaylistEntities()) : entities).get(0);
    }

    @Test
    public void aWebGroupReloadedWhileShowingPlaysEachPageForItsOwnTime() throws InterruptedException {
        WebPlayerView view = new WebPlayerView(activity);
        view.setRepeat(true);
        // The 60-second page is loaded before attaching, so the reload below happens while a page
        // is already on screen.
        view.reload(group(60));
        frame.addView(view);

        view.reload(group(2, 4));
        long start = System.currentTimeMillis();
        List<String> shown = new ArrayList<>();
        String front = null;
        // Polls for 8.6 s, idling the main looper every 50 ms so posted page switches run; the
        // last child WebView is taken as the one in front, and only changes of its URL are
        // recorded.
        while (System.currentTimeMillis() - start < 8600) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf((WebView) view.getChildAt(view.getChildCount() - 1)).getLastLoadedUrl();
            if (!url.equals(front)) {
                front = url;
                // Each change is stored as its rounded second plus the last path segment, for
                // example "2 s page1of2".
                shown.add(Math.round((System.currentTimeMillis() - start) / 1000.0) + " s " + url.substring(url.lastIndexOf('/') + 1));
            }
            Thread.sleep(50);
        }

        // Traced: page0of2 at 0 s, after its 2 s page1of2 at 2 s, after its 4 s repeat brings
        // page0of2 back at 6 s and page1of2 at 8 s; the old 60 s page never shows.
        assertEquals(Arrays.asList("0 s page0of2", "2 s page1of2", "6 s page0of2", "8 s page1of2"), shown);
    }

    @Test
    public void theVideoViewTakesTheVideosShapeOnEitherScreen() {
        VideoPlayerView portrait = video(Configuration.ORIENTATION_PORTRAIT);
        portrait.onVideoSizeChanged(1080, 1920, 0, 1f);
        portrait.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // A 1080×1920 video in an exact 1000×1000 box keeps full height, so the width is 1000 ×
        // 1080 / 1920 = 562.5, measured as 562.
        assertEquals(562, portrait.getMeasuredWidth());

        VideoPlayerView landscape = video(Configuration.ORIENTATION_LANDSCAPE);
        landscape.onVideoSizeChanged(1920, 1080, 0, 1f);
        landscape.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // The landscape case mirrors it: full width 1000 and height 1000 × 1080 / 1920 = 562.
        assertEquals(562, landscape.getMeasuredHeight());
    }

    private VideoPlayerView video(int orientation) {
        // Copies the activity's configuration so only the new context sees the overridden
        // orientation.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = orientation;
        Context context = activity.createConfigurationContext(configuration);
        return new VideoPlayerView(context, new PlaylistMediaSourceProvider(null), false);
    }

    @Test
    public void aDetachedVideoViewEndsItsThread() throws InterruptedException {
        VideoPlayerView view = new VideoPlayerView(activity, new PlaylistMediaSourceProvider(null), true);
        view.setRepeat(true);
        // Threads are snapshotted before attaching so the newly started "handlerThread" can be
        // told apart from any older thread of that name.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        frame.addView(view);
        Thread started = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("handlerThread") && !before.contains(thread)) {
                started = thread;
            }
        }

        frame.removeView(view);
        // Waits up to 5 s for the thread to end after the detach; isAlive then shows whether it
        // did.
        started.join(5000);

        assertFalse(started.isAlive());
    }

    @Test
    public void aSlideshowReloadedWithNothingToShowPostsError() {
        SlideshowView view = new SlideshowView(activity);
        PlaylistEntities image = new PlaylistEntities();
        image.imageId = 1;
        image.iLink = "http://127.0.0.1:8089/files/welcome.png";
        image.duration = 60;
        // The first reload uses an image grouped with real file storage, which yields the PREPARED
        // event.
        view.reload(new PlaylistGrouper(FileStorage.from(activity)).group(Collections.singletonList(image)).get(0));
        frame.addView(view);

        view.reload(group());

        // The list must hold exactly PREPARED then ERROR, in that order, so any other event from
        // either reload fails the test.
        assertEquals(Arrays.asList(PlaybackEvent.PREPARED, PlaybackEvent.ERROR), events);
    }
}
