package com.dallaro.createyouth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dallaro.createyouth.http.config.HttpConfig;
import com.qiniu.android.storage.UploadManager;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Test helpers: one stand-in server for the whole run, the app pointed at it, and waiting on the main looper
 * while the app's background calls come back.
 */
public final class Host {
    private static StubServer server;

    private Host() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            HttpConfig.BASE_URL = server.baseUrl();
            Config.BASE_HOST_URL = server.baseUrl();
            Config.BASE_STATIC_URL = server.baseUrl() + "static/";
            UploadManager.uploadUrl = server.baseUrl() + "qiniu/upload";
        }
        return server;
    }

    /** Runs the main looper until the condition gives a non-null, non-false value, or fails after 10 s. */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The next activity the given one started, created, started and resumed. */
    public static <A extends Activity> A next(Activity from, Class<A> type) throws Exception {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
