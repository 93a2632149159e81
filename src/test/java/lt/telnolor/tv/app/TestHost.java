/*
 * Shared helpers for the Robolectric tests. startServer takes only the port from the app's
 * api_base_url string and starts a DeviceApiServer on a folder. The Server rule copies
 * stubs/content into a new temporary folder before each test, serves it, then stops the server and
 * deletes the folder afterwards. waitUntil moves the main looper forward in simulated time while
 * polling a condition, so delayed work and replies from other threads get a chance to land.
 */
package lt.telnolor.tv.app;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.apache.commons.io.FileUtils;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lt.telnolor.sos.app.R;
import lt.telnolor.tv.stubs.DeviceApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start example need from the host: the stand-in server where the app's
 * base URL points, and a main looper that runs with its clock keeping pace.
 */
public final class TestHost {

    private TestHost() {
    }

    /**
     * Serves the content folder on the port of the app's base URL.
     */
    public static DeviceApiServer startServer(File folder) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Only the port of the parsed URL is used; a URL with no explicit port gives -1 here.
        DeviceApiServer server = new DeviceApiServer(folder, Uri.parse(context.getString(R.string.api_base_url)).getPort());
        server.start();
        return server;
    }

    /**
     * A test rule: the stand-in server on a copy of the sample content for each test.
     */
    public static class Server extends ExternalResource {
        private final TemporaryFolder temp = new TemporaryFolder();
        private DeviceApiServer server;
        private File content;

        @Override
        protected void before() throws IOException {
            temp.create();
            content = temp.newFolder("content");
            // The path is relative to the directory the tests run in. Each test works on its own
            // copy, so files the server writes under received/ never carry over into the next
            // test.
            FileUtils.copyDirectory(new File("stubs/content"), content);
            server = startServer(content);
        }

        @Override
        protected void after() {
            // ExternalResource calls after() even when the test fails, so the port is freed before
            // the next test's before() starts a server on the same port.
            server.stop();
            temp.delete();
        }

        /** The content folder, where what the device sends lands in received/. */
        public File content() {
            return content;
        }
    }

    /**
     * Runs the main looper in steps of 100 ms of its clock until the condition holds, for at most
     * 30 seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The 30 s limit is wall-clock time, kept apart from the looper's clock. Each pass
        // advances the looper by 100 ms and then sleeps 20 ms of real time, so threads outside the
        // main looper, such as calls to the server, can progress. A condition that never holds
        // fails after about 30 real seconds, however far the looper has run.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
