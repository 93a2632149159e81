/*
 * Keeps the app alive inside one Robolectric test method for as long as commands arrive. A reader
 * thread queues input lines; the main loop polls the queue, pumps the main looper between
 * commands, applies each command, then runs the app half a second more and prints the screen. The
 * controller stack, top at its head, and the home flag are shared: runFor drives time and alarms,
 * startWhatTheAppStarted turns the app's recorded starts into lifecycles, and the print helpers
 * read the top. The 1280 by 720 dp mdpi screen is 1280 by 720 pixels.
 */
package lt.telnolor.tv.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import lt.telnolor.tv.app.gui.LoginActivity;
import lt.telnolor.tv.stubs.DeviceApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: Robolectric as the app's host, as a TV would run it. It starts the stand-in
 * device API server on a content folder (-Dcontent=..., stubs/content by default), opens
 * LoginActivity, runs the main looper in step with the wall clock, starts the activities and
 * services that the app starts, and delivers the alarms that fall due. -Dmanufacturer=TPV makes
 * it a TPV set. It prints what MainService logs, and reads commands, one a line; after each it
 * prints the views on screen with their texts:
 *   type <view id> <text>    types into a view
 *   click <view id>          clicks a view ("click overlay" taps a window drawn over other apps)
 *   tap <count>              touches the screen of the activity on top that many times
 *   back                     the Back key on the activity on top
 *   home                     the Home key: another app covers the one on screen
 *   wait <seconds>           lets the app run
 *   png <file>               writes the screen as a PNG
 *   quit                     stops
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayerHost {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers with the top of the stack at the head; the stack never empties, so top always
     * has an activity to return.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * Wall time the main looper has been advanced to; each runFor pass moves it by the gap since
     * then.
     */
    private long clock = System.currentTimeMillis();
    /**
     * ShadowLog entries already looked at, so each log line prints at most once.
     */
    private int logsPrinted;
    /**
     * Set by home and cleared when the app starts any activity; while set, the top activity stays
     * stopped.
     */
    private boolean home;

    @Test
    public void run() throws Exception {
        // The server runs until quit; a relative content path resolves against the working
        // directory.
        DeviceApiServer server = TestHost.startServer(new File(System.getProperty("content", "stubs/content")));
        ShadowBuild.setManufacturer(System.getProperty("manufacturer", Build.MANUFACTURER));
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        BlockingQueue<String> commands = new LinkedBlockingQueue<>();
        // Reading blocks, so it has its own thread; end of input or a read error queues quit,
        // which ends the session.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    commands.put(line.trim());
                }
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
            commands.add("quit");
        });
        reader.setDaemon(true);
        reader.start();

        // setup takes LoginActivity through create, start, post-create, resume and visible; the
        // first second then lets its startup run.
        activities.push(Robolectric.buildActivity(LoginActivity.class).setup());
        runFor(1000);
        printScreen();
        while (true) {
            // The 100 ms timeout keeps runFor(0) pumping the looper, alarms and starts while no
            // command comes.
            String command = commands.poll(100, TimeUnit.MILLISECONDS);
            runFor(0);
            if (command == null || command.isEmpty()) {
                continue;
            }
            // A limit of 3 keeps spaces in typed text: "type name hello world" types "hello
            // world".
            String[] words = command.split(" ", 3);
            System.out.println("> " + command);
            switch (words[0]) {
                case "type":
                    ((EditText) findView(words[1])).setText(words.length > 2 ? words[2] : "");
                    break;
                case "click":
                    if (words[1].equals("overlay")) {
                        tap(overlays().get(0)::dispatchTouchEvent);
                    } else {
                        findView(words[1]).performClick();
                    }
                    break;
                case "tap":
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        tap(top()::dispatchTouchEvent);
                    }
                    break;
                case "back":
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "home":
                    // Paused, told the user is leaving and stopped, but not finished: it stays on
                    // the stack.
                    activities.peek().pause().userLeaving().stop();
                    home = true;
                    break;
                case "wait":
                    runFor((long) (Double.parseDouble(words[1]) * 1000));
                    break;
                case "png":
                    writePng(new File(words[1]));
                    break;
                case "quit":
                    // Returning ends the test; an unknown view id or a non-numeric count throws
                    // and ends it as well.
                    server.stop();
                    return;
                default:
                    System.out.println("commands: type <id> <text>, click <id>, tap <count>, back, home, wait <seconds>, png <file>, quit");
            }
            runFor(500);
            printScreen();
        }
    }

    /**
     * Runs the app for this long of wall-clock time, its looper clock keeping pace.
     */
    private void runFor(long millis) throws InterruptedException {
        // The do-while makes runFor(0) one full pass; longer runs repeat passes about every 50 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            long now = System.currentTimeMillis();
            // Moves the looper clock by the wall time since the last pass and runs what falls due;
            // 120 ms since the last pass idles 120 ms, and Math.max holds it at 0 if the wall
            // clock stepped back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
            clock = now;
            // Alarms come before start handling, so whatever a fired alarm starts begins in the
            // same pass.
            deliverAlarms();
            startWhatTheAppStarted();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            for (; logsPrinted < logs.size(); logsPrinted++) {
                if ("MainService".equals(logs.get(logsPrinted).tag)) {
                    System.out.println("MainService: " + logs.get(logsPrinted).msg);
                }
            }
            if (System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
        } while (System.currentTimeMillis() < end);
    }

    private void deliverAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Due means a trigger time at or before the wall clock, which the looper clock follows
        // through runFor.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.triggerAtTime <= System.currentTimeMillis()) {
                System.out.println("alarm: " + shadowOf(alarm.operation).getSavedIntent());
                alarms.fireAlarm(alarm);
            }
        }
    }

    private void startWhatTheAppStarted() {
        ShadowApplication shadowApp = shadowOf(app);
        // Each recorded start builds a fresh service with its own onCreate, so two starts are two
        // separate instances.
        for (Intent intent = shadowApp.getNextStartedService(); intent != null; intent = shadowApp.getNextStartedService()) {
            System.out.println("service: " + intent);
            startService(intent);
        }
        for (Intent intent = shadowApp.getNextStartedActivity(); intent != null; intent = shadowApp.getNextStartedActivity()) {
            System.out.println("activity: " + intent);
            ActivityController<? extends Activity> existing = null;
            // Walks from top to bottom and keeps the last match, so if one activity is stacked
            // twice the lower instance is picked.
            for (ActivityController<? extends Activity> controller : activities) {
                if (intent.getComponent() != null && controller.get().getComponentName().equals(intent.getComponent())) {
                    existing = controller;
                }
            }
            if (intent.getComponent() == null) {
                continue;
            }
            if (top().isResumed()) {
                activities.peek().pause().stop();
            }
            // Only REORDER_TO_FRONT reuses an instance, moving it to the head without a new
            // lifecycle; every other intent, CLEAR_TASK included, builds a new one on top of the
            // rest.
            if (existing != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                activities.remove(existing);
                activities.push(existing);
            } else {
                activities.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
            }
            home = false;
        }
        // Finished activities go; as on Android, the one that comes to the top starts again.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
            // Iterates a copy because it removes from the deque; the size check keeps a last
            // activity even when it is finishing.
            if (activities.size() > 1 && controller.get().isFinishing()) {
                if (controller.get().isResumed()) {
                    controller.pause();
                }
                controller.stop().destroy();
                activities.remove(controller);
            }
        }
        // The new top was stopped when something covered it, so it restarts and resumes unless
        // home holds it back.
        if (!home && !top().isResumed()) {
            activities.peek().restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A component naming no class on the test classpath ends the session with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends android.app.Service> type =
                    (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            // onCreate, then onStartCommand with flags 0 and start id 1, for every start.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return activities.peek().get();
    }

    private View findView(String idName) {
        // Resolves the name among the app's own id resources; when the top activity has no such
        // view, the exception below ends the session.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = top().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on screen");
        }
        return view;
    }

    /** The windows drawn over other apps. */
    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new ArrayList<>();
        for (View view : windows.getViews()) {
            // An activity's own window has type TYPE_BASE_APPLICATION; any other window added
            // through the window manager counts as an overlay.
            if (view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    /** A finger's touch, down then up, handed to a view's or an activity's dispatchTouchEvent. */
    private static void tap(Predicate<MotionEvent> target) {
        long now = SystemClock.uptimeMillis();
        // Both events share one timestamp at point (1, 1), a zero-length tap near the top-left
        // corner.
        target.test(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        target.test(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private void printScreen() {
        // Overlays print even in the home state, since they stay over the other app.
        if (home) {
            System.out.println("[another app]");
        } else {
            System.out.println("[" + top().getClass().getSimpleName() + "]");
            print(top().getWindow().getDecorView(), "  ");
        }
        for (View overlay : overlays()) {
            System.out.println("[overlay]");
            print(overlay, "  ");
        }
    }

    private void print(View view, String indent) {
        // A GONE or INVISIBLE view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                line.append(" #").append(app.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // a view with a generated id
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView) {
            line.append(" url=").append(((WebView) view).getUrl());
        }
        System.out.println(line);
        // WebView is a ViewGroup, yet its children are not walked; its URL stands for its content.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void writePng(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        // The root must be laid out, as createBitmap throws for a width or height of 0; NATIVE
        // graphics mode makes the draw produce real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file.getAbsolutePath());
    }
}
