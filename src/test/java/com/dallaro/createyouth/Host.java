package com.dallaro.createyouth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.config.HttpConfig;
import com.qiniu.android.storage.UploadManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Test helpers: one stand-in server for the whole run, the app pointed at it, calls to it and fresh accounts,
 * waiting on the main looper while the app's background calls come back, and the host's side of screens
 * (starting, clicking, typing, page scripts).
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
            Config.SHARE_DOWNLOAD_URL = server.baseUrl() + "common/shareDownload.do";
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
        session(phone, "token-" + phone);
    }

    /** Registers a new number as the SMS screens do (code, verify, password); returns its token. */
    public static String register(String phone, String password) throws Exception {
        String data = "{\"data\":{\"phone\":\"" + phone + "\"";
        post("sms/getSmsForLogin.json", data + "}}");
        post("user/registerVerify.json", data + ",\"identifyType\":\"2\",\"identifyCode\":\""
                + server().lastSmsCode(phone) + "\"}}");
        JSONObject answer = post("user/register.json", data + ",\"password\":\"" + password + "\"}}");
        if (!answer.has("userToken")) {
            throw new AssertionError("not registered: " + answer);
        }
        return answer.getString("userToken");
    }

    /** register(phone, password), then its session stored as after a login; returns the token. */
    public static String signUp(String phone, String password) throws Exception {
        String token = register(phone, password);
        session(phone, token);
        return token;
    }

    private static void session(String phone, String token) {
        PrefUtils prefs = prefs();
        prefs.setToken(token);
        prefs.setMobilePhone(phone);
        prefs.setIsLogin(true);
    }

    public static PrefUtils prefs() {
        return PrefUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The server's answer to a JSON POST at the path (relative to its root), whatever its status. */
    public static JSONObject post(String path, String json) throws Exception {
        return new JSONObject(send(path, "application/json", json));
    }

    /** POSTs the body to the url (absolute or relative to the server's root); returns the answer's text. */
    public static String send(String url, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url(url)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        return read(c.getInputStream());
    }

    /** The text the url (absolute or relative to the server's root) serves. */
    public static String get(String url) throws Exception {
        return read(new URL(url(url)).openStream());
    }

    private static String url(String url) {
        return url.startsWith("http") ? url : server().baseUrl() + url;
    }

    private static String read(InputStream stream) throws Exception {
        try (InputStream in = stream) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Steps of a test. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while the app's server can't be reached (its requests fail), then points the app back at it. */
    public static void unreachable(Steps steps) throws Exception {
        server();
        RetrofitFactory live = RetrofitFactory.getInstance();
        String base = HttpConfig.BASE_URL;
        try {
            ReflectionHelpers.setStaticField(RetrofitFactory.class, "instance", null);
            HttpConfig.BASE_URL = "http://127.0.0.1:1/";
            steps.run();
        } finally {
            ReflectionHelpers.setStaticField(RetrofitFactory.class, "instance", live);
            HttpConfig.BASE_URL = base;
        }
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
        return find(root, RecyclerView.class);
    }

    /** The first view of the type in the tree under root (root included). */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Measures and lays the view out on a 1080x1920 screen. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lays the list out and returns the view of the row at the adapter position. */
    public static View row(RecyclerView list, int position) throws Exception {
        layout(list);
        return await(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** Lays the list out and clicks the row at the adapter position. */
    public static void clickRow(RecyclerView list, int position) throws Exception {
        layout(list);
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = await(() -> list.findViewHolderForAdapterPosition(position));
        holder.itemView.performClick();
    }

    /** The text the screen's TextView (or EditText) shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible views under the view, each as "|text|". */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return "|" + ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Hands the finished screen's result to the screen that started it, as the host does. */
    public static void back(Activity caller, Activity shown) {
        if (!shown.isFinishing()) {
            throw new AssertionError(shown + " did not finish");
        }
        shadowOf(caller).receiveResult(shown.getIntent(), shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
    }

    /** Types the text into the field (replacing what it held). */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Presses the positive button of the alert dialog shown last. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The url the screen's WebView (R.id.webview) loaded last. */
    public static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * What a page's button sends to the app: the JSON in its onclick, as the page at the (relative) url serves it.
     */
    public static String pageAction(String url, String buttonId) throws Exception {
        return action(get(url), buttonId);
    }

    /** What the button of the page's html sends to the app: the JSON in its onclick. */
    public static String action(String html, String buttonId) {
        Matcher m = Pattern.compile("id=\"" + buttonId + "\" onclick=\"window.cqcApp.actionFromJsWithParam\\('(.*?)'\\)\"")
                .matcher(html);
        if (!m.find()) {
            throw new AssertionError("no button " + buttonId + " in " + html);
        }
        return m.group(1).replace("&quot;", "\"").replace("&amp;", "&");
    }

    /** The page's script calling window.cqcApp.actionFromJsWithParam(json) in the given WebView. */
    public static void callBridge(WebView webView, String json) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("cqcApp");
        Method action = bridge.getClass().getMethod("actionFromJsWithParam", String.class);
        action.invoke(bridge, json);
    }
}
