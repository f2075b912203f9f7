package com.dallaro.createyouth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.http.config.HttpConfig;
import com.qiniu.android.storage.UploadManager;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Test helpers: one stand-in server for the whole run, the app pointed at it, waiting on the main looper while
 * the app's background calls come back, and the host's side of screens (starting, clicking, page scripts).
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

    /**
     * Runs the main looper until the condition gives a non-null, non-false value (an exception counts as not yet),
     * or fails after 10 s.
     */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = null;
            Exception last = null;
            try {
                value = condition.call();
            } catch (Exception e) {
                last = e;
            }
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting", last);
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending work of the app run for a moment (for checks that nothing happens). */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Stores a seeded account's session the way the app does after a login (token-<phone> on the server). */
    public static void login(String phone) {
        server();
        PrefUtils prefs = PrefUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setToken("token-" + phone);
        prefs.setMobilePhone(phone);
        prefs.setIsLogin(true);
    }

    /** HomeActivity started as the launcher hands over to it, on the given tab. */
    public static HomeActivity home(int tab) throws Exception {
        server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.home_tabs)).getChildAt(tab).performClick();
        settle();
        return home;
    }

    /** The RecyclerView inside a list view (such as an EasyRecyclerView). */
    public static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and clicks the row at the adapter position. */
    public static void clickRow(RecyclerView list, int position) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = await(() -> list.findViewHolderForAdapterPosition(position));
        holder.itemView.performClick();
    }

    /**
     * What a page's button sends to the app: the JSON in its onclick, as the page at the (relative) url serves it.
     */
    public static String pageAction(String url, String buttonId) throws Exception {
        try (InputStream in = new URL(url.startsWith("http") ? url : server().baseUrl() + url).openStream()) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Matcher m = Pattern.compile("id=\"" + buttonId + "\" onclick=\"window.cqcApp.actionFromJsWithParam\\('(.*?)'\\)\"")
                    .matcher(html);
            if (!m.find()) {
                throw new AssertionError("no button " + buttonId + " on " + url);
            }
            return m.group(1).replace("&quot;", "\"").replace("&amp;", "&");
        }
    }

    /** The page's script calling window.cqcApp.actionFromJsWithParam(json) in the given WebView. */
    public static void callBridge(WebView webView, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("cqcApp");
        Method action = bridge.getClass().getMethod("actionFromJsWithParam", String.class);
        action.invoke(bridge, json);
    }
}
