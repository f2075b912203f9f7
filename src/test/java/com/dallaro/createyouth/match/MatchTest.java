package com.dallaro.createyouth.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.home.fragment.MatchFragment;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.match.fragment.HotProjectListFragment;
import com.dallaro.createyouth.match.fragment.MatchManagerFragment;
import com.dallaro.createyouth.match.fragment.MyApplyFragment;
import com.dallaro.createyouth.match.fragment.ProjectListFragment;
import com.dallaro.createyouth.match.ui.MatchProjectActivity;
import com.dallaro.createyouth.match.ui.MatchShareActivity;
import com.dallaro.createyouth.match.ui.MatchSignActivity;
import com.dallaro.createyouth.user.ui.CommonListActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    private static int phones;

    @Before
    @After
    public void signOut() {
        prefs().clear();
    }

    @Test
    public void currentCompetitionOpensItsPageWithTokenAndShareInfo() throws Exception {
        String token = signIn();
        HomeActivity home = Host.home(1);
        ImageView image = home.findViewById(R.id.match_big_img);
        Host.await(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 1000 && image.hasOnClickListeners());
        String page = Host.server().baseUrl() + "match/matchDetail.do?matchId=1&pageFlag=list&userToken=" + token;
        for (int id : new int[]{R.id.match_big_img, R.id.img_apply}) {
            home.findViewById(id).performClick();
            MatchShareActivity share = Host.next(home, MatchShareActivity.class);
            assertEquals("大赛详情", ((TextView) share.findViewById(R.id.title_name)).getText().toString());
            assertEquals(page, shadowOf((WebView) share.findViewById(R.id.webview)).getLastLoadedUrl());
            Host.await(() -> "2024创青春创新创业大赛".equals(field(share, "shareTitle")));
        }
    }

    @Test
    public void managerTabOnlyForRoles1To3() throws Exception {
        signIn();
        assertEquals(3, tabs(Host.home(1)).getTabCount());
        signOut();
        Host.login("13800000003");
        TabLayout tabs = tabs(Host.home(1));
        assertEquals(4, tabs.getTabCount());
        assertEquals("大赛管理", tabs.getTabAt(3).getText().toString());
        assertEquals("2", prefs().getUserRole());
    }

    @Test
    public void signUpShowsInMySignUpsAndCanBeEdited() throws Exception {
        signIn();
        HomeActivity home = Host.home(1);
        ImageView image = home.findViewById(R.id.match_big_img);
        Host.await(image::hasOnClickListeners);
        image.performClick();
        MatchShareActivity share = Host.next(home, MatchShareActivity.class);
        WebView page = share.findViewById(R.id.webview);
        Host.callBridge(page, Host.pageAction(shadowOf(page).getLastLoadedUrl(), "enterMatch"));
        MatchSignActivity sign = Host.next(share, MatchSignActivity.class);
        WebView form = sign.findViewById(R.id.common_browser_webview);
        String url = shadowOf(form).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Host.server().baseUrl() + "proFilling/step1.do?matchId=1&userToken="));
        String done = submit(url, "青年助农直播间");
        Host.callBridge(form, button(done, "mySignup"));
        assertTrue(sign.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MatchFragment match = match(home);
        assertEquals(2, pager(home).getCurrentItem());
        RecyclerView list = Host.await(() -> rows(child(match, MyApplyFragment.class), 1));
        Host.clickRow(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_modify).performClick();
        MatchSignActivity edit = Host.next(home, MatchSignActivity.class);
        String editUrl = shadowOf((WebView) edit.findViewById(R.id.common_browser_webview)).getLastLoadedUrl();
        assertTrue(editUrl, editUrl.contains("proFilling/step1.do?proId="));
        assertTrue(fetch(editUrl, null).contains("value=\"青年助农直播间\""));
    }

    @Test
    public void mySignUpsFromMineAndBadTokenSendsToLogin() throws Exception {
        String token = signIn();
        submit(Host.server().baseUrl() + "proFilling/step1.do?matchId=1&userToken=" + token, "校园二手书循环");
        HomeActivity home = Host.home(3);
        home.findViewById(R.id.my_apply).performClick();
        CommonListActivity mine = Host.next(home, CommonListActivity.class);
        RecyclerView list = Host.await(() -> rows(mine.getSupportFragmentManager().getFragments().get(0), 1));
        Host.clickRow(list, 0);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_title);
        assertEquals("校园二手书循环", name.getText().toString());

        prefs().setToken("expired");
        prefs().setUserRole("0");
        HomeActivity again = Host.home(1);
        pager(again).setCurrentItem(2);
        Host.next(again, LoginMobileActivity.class);
    }

    @Test
    public void pastProjectsNarrowByRegionAndOpenTheirPage() throws Exception {
        HomeActivity home = Host.home(1);
        MatchFragment match = match(home);
        pager(home).setCurrentItem(1);
        Host.await(() -> rows(child(match, HotProjectListFragment.class), 4));
        home.findViewById(R.id.hot_sheng).performClick();
        pick(1);
        RecyclerView list = Host.await(() -> rows(child(match, HotProjectListFragment.class), 1));
        home.findViewById(R.id.hot_shi).performClick();
        pick(0);
        Host.await(() -> rows(child(match, HotProjectListFragment.class), 0));
        home.findViewById(R.id.hot_shi).performClick();
        pick(1);
        list = Host.await(() -> rows(child(match, HotProjectListFragment.class), 1));
        Host.clickRow(list, 0);
        CommonShareActivity project = Host.next(home, CommonShareActivity.class);
        assertEquals(Host.server().baseUrl() + "project/projectDetail.do?projectId=4&matchStage=5",
                shadowOf((WebView) project.findViewById(R.id.webview)).getLastLoadedUrl());
        Host.await(() -> "精密零件加工".equals(field(project, "shareTitle")));
    }

    @Test
    public void managerOpensACompetitionsProjectsByGroupAndRegion() throws Exception {
        Host.login("13800000003");
        HomeActivity home = Host.home(1);
        MatchFragment match = match(home);
        tabs(home);
        pager(home).setCurrentItem(3);
        RecyclerView admin = Host.await(() -> rows(child(match, MatchManagerFragment.class), 2));
        Host.clickRow(admin, 1);
        MatchShareActivity share = Host.next(home, MatchShareActivity.class);
        WebView page = share.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("matchDetail.do?matchId=2&pageFlag=manage&userToken=token-13800000003"));
        Host.callBridge(page, Host.pageAction(url, "getProjectList"));
        MatchProjectActivity projects = Host.next(share, MatchProjectActivity.class);
        TextView count = projects.findViewById(R.id.project_number);
        Host.await(() -> "共4个项目".equals(count.getText().toString()));
        RecyclerView groups = projects.findViewById(R.id.recycler_view);
        Host.clickRow(groups, 1);
        Host.await(() -> "共2个项目".equals(count.getText().toString()));
        projects.findViewById(R.id.hot_sheng).performClick();
        pick(1);
        Host.await(() -> "共1个项目".equals(count.getText().toString()));
        RecyclerView list = Host.await(() -> rows(projects.getSupportFragmentManager().findFragmentById(R.id.content), 1));
        Host.clickRow(list, 0);
        CommonShareActivity project = Host.next(projects, CommonShareActivity.class);
        assertEquals(Host.server().baseUrl() + "project/projectDetail.do?projectId=4&matchStage=5&userToken=token-13800000003",
                shadowOf((WebView) project.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** Registers a fresh number of this range by SMS code and password, and keeps its session. */
    private static String signIn() throws Exception {
        String phone = String.format("13908%06d", ++phones);
        api("sms/getSmsForLogin.json", "{\"data\":{\"phone\":\"" + phone + "\"}}");
        api("user/registerVerify.json", "{\"data\":{\"phone\":\"" + phone + "\",\"identifyCode\":\""
                + Host.server().lastSmsCode(phone) + "\"}}");
        String token = new JSONObject(api("user/register.json", "{\"data\":{\"phone\":\"" + phone
                + "\",\"password\":\"abc123\"}}")).getString("userToken");
        Host.login(phone);
        prefs().setToken(token);
        return token;
    }

    private static PrefUtils prefs() {
        return PrefUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String api(String path, String json) throws Exception {
        return fetch(Host.server().baseUrl() + path, json);
    }

    /** The sign-up form filled in and submitted as the browser posts it (its hidden fields are the page's query). */
    private static String submit(String formUrl, String projectName) throws Exception {
        String fields = formUrl.substring(formUrl.indexOf('?') + 1) + "&projectName=" + URLEncoder.encode(projectName, "UTF-8")
                + "&groupName=" + URLEncoder.encode("互联网组", "UTF-8") + "&provinceId=510000&cityId=510100&info=x";
        return fetch(formUrl.substring(0, formUrl.indexOf("step1.do")) + "save.do", fields);
    }

    private static String fetch(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static String button(String html, String id) {
        Matcher m = Pattern.compile("id=\"" + id + "\" onclick=\"window.cqcApp.actionFromJsWithParam\\('(.*?)'\\)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1).replace("&quot;", "\"").replace("&amp;", "&");
    }

    private static MatchFragment match(HomeActivity home) {
        return (MatchFragment) home.getSupportFragmentManager().findFragmentByTag("tab1");
    }

    private static ViewPager pager(HomeActivity home) {
        return match(home).getView().findViewById(R.id.viewpager);
    }

    private static TabLayout tabs(HomeActivity home) throws Exception {
        TabLayout tabs = match(home).getView().findViewById(R.id.tabs);
        return Host.await(() -> tabs.getTabCount() > 0 ? tabs : null);
    }

    /** Clicks a row of the region pop-up that is showing. */
    private static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.listview);
        list.performItemClick(null, position, position);
    }

    /** The list of a fragment once it holds n rows (none: once it shows its empty view). */
    private static RecyclerView rows(Fragment fragment, int n) {
        RecyclerView list = Host.recycler(fragment.getView());
        View empty = fragment.getView().findViewById(R.id.title);
        boolean done = n == 0 ? empty != null && empty.isShown() : list.isShown();
        return done && ((RecyclerArrayAdapter) list.getAdapter()).getCount() == n ? list : null;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            F found = f.isAdded() ? child(f, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object field(Activity activity, String name) throws Exception {
        Field f = activity.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(activity);
    }
}
