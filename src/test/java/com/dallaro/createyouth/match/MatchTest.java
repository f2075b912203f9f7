/*
 * Exercises the competition tab (tab1) of HomeActivity and the screens it opens. It covers the
 * current competition's page, the manager tab by role, sign-up through web pages, the my sign-ups
 * list, past projects narrowed by region, a manager's project lists by group and region, and
 * MyApplyListAdapter's edit button. Web pages are driven by passing the JS bridge actions taken
 * from the loaded page, while sign-up forms are posted straight to the server by submit. signIn
 * gives each test a fresh phone number from a shared counter. match, pager, tabs and child find
 * views and nested fragments, and rows and pick handle lists and region pop-ups.
 */
package com.dallaro.createyouth.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.common.widget.ScrollableLayout;
import com.dallaro.createyouth.home.fragment.MatchFragment;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.match.adapter.MyApplyListAdapter;
import com.dallaro.createyouth.match.entity.MyApplyItem;
import com.dallaro.createyouth.match.fragment.HotProjectListFragment;
import com.dallaro.createyouth.match.fragment.MatchManagerFragment;
import com.dallaro.createyouth.match.fragment.MyApplyFragment;
import com.dallaro.createyouth.match.ui.MatchProjectActivity;
import com.dallaro.createyouth.match.ui.MatchShareActivity;
import com.dallaro.createyouth.match.ui.MatchSignActivity;
import com.dallaro.createyouth.user.ui.CommonListActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.net.URLEncoder;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    /**
     * The counter is static so that it keeps rising across the new instance JUnit creates for each
     * test; numbers therefore never repeat within a run of this class.
     */
    private static int phones;

    @Test
    public void currentCompetitionOpensItsPageWithTokenAndShareInfo() throws Exception {
        String token = signIn();
        HomeActivity home = Host.home(1);
        ImageView image = home.findViewById(R.id.match_big_img);
        // Waits until the server's picture is loaded at its full height of 1000 and the click
        // listener is set, because clicking earlier would open nothing.
        Host.await(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 1000 && image.hasOnClickListeners());
        String page = Host.server().baseUrl() + "match/matchDetail.do?matchId=1&pageFlag=list&userToken=" + token;
        // The big picture and the apply button must both open the same competition page.
        for (int id : new int[]{R.id.match_big_img, R.id.img_apply}) {
            home.findViewById(id).performClick();
            MatchShareActivity share = Host.next(home, MatchShareActivity.class);
            assertEquals("大赛详情", Host.text(share, R.id.title_name));
            assertEquals(page, Host.loaded(share));
            // The share title arrives after the page loads, so it is awaited, not asserted at
            // once.
            Host.await(() -> "2024创青春创新创业大赛".equals(ReflectionHelpers.getField(share, "shareTitle")));
        }
    }

    @Test
    public void managerTabOnlyForRoles1To3() throws Exception {
        signIn();
        // A freshly signed-up user gets three tabs, with no manager tab.
        assertEquals(3, tabs(Host.home(1)).getTabCount());
        // Clearing the stored prefs drops the earlier session, so the next login's role is not
        // mixed with it.
        Host.prefs().clear();
        Host.login("13800000003");
        TabLayout tabs = tabs(Host.home(1));
        assertEquals(4, tabs.getTabCount());
        assertEquals("大赛管理", tabs.getTabAt(3).getText().toString());
        // The manager account's stored role is "2", which lies within 1 to 3 and so shows the
        // fourth tab, 大赛管理.
        assertEquals("2", Host.prefs().getUserRole());
    }

    @Test
    public void headerScrollFollowsTheShownCompetitionPage() throws Exception {
        HomeActivity home = Host.home(1);
        MatchFragment match = match(home);
        ScrollableLayout layout = match.getView().findViewById(R.id.scrollableLayout);
        ScrollableHelper.ScrollableContainer tracked = ReflectionHelpers.getField(layout.getHelper(), "container");
        assertSame(home.findViewById(R.id.match_big_img), tracked.getScrollableView());
    }

    /** The current competition's page, opened from its picture on the 大赛 tab. */
    private static MatchShareActivity competition(HomeActivity home) throws Exception {
        ImageView image = home.findViewById(R.id.match_big_img);
        Host.await(image::hasOnClickListeners);
        image.performClick();
        return Host.next(home, MatchShareActivity.class);
    }

    @Test
    public void signUpShowsInMySignUpsAndCanBeEdited() throws Exception {
        signIn();
        HomeActivity home = Host.home(1);
        MatchShareActivity share = competition(home);
        WebView page = share.findViewById(R.id.webview);
        // pageAction pulls the enterMatch action from the loaded page, and calling the bridge with
        // it must open the sign-up form.
        Host.callBridge(page, Host.pageAction(shadowOf(page).getLastLoadedUrl(), "enterMatch"));
        MatchSignActivity sign = Host.next(share, MatchSignActivity.class);
        WebView form = sign.findViewById(R.id.common_browser_webview);
        String url = shadowOf(form).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Host.server().baseUrl() + "proFilling/step1.do?matchId=1&userToken="));
        // The form is posted directly, not filled in the WebView. The page the server returns then
        // supplies the mySignup action, which must close the form.
        String done = submit(url, "青年助农直播间");
        Host.callBridge(form, Host.action(done, "mySignup"));
        assertTrue(sign.isFinishing());

        // Idling the main looper for 200 ms lets the delayed switch to page 2, my sign-ups, run
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MatchFragment match = match(home);
        assertEquals(2, pager(home).getCurrentItem());
        RecyclerView list = Host.await(() -> rows(child(match, MyApplyFragment.class), 1));
        Host.clickRow(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_modify).performClick();
        MatchSignActivity edit = Host.next(home, MatchSignActivity.class);
        String editUrl = shadowOf((WebView) edit.findViewById(R.id.common_browser_webview)).getLastLoadedUrl();
        assertTrue(editUrl, editUrl.contains("proFilling/step1.do?proId="));
        // The edit form must come back pre-filled with the name submitted above.
        assertTrue(Host.get(editUrl).contains("value=\"青年助农直播间\""));
    }

    @Test
    public void signedUpCompetitionShowsTheOwnProject() throws Exception {
        String token = signIn();
        // Submitting before the page opens is what makes the competition page offer getProject in
        // place of enterMatch.
        submit(Host.server().baseUrl() + "proFilling/step1.do?matchId=1&userToken=" + token, "社区养老驿站");
        HomeActivity home = Host.home(1);
        MatchShareActivity share = competition(home);
        WebView page = share.findViewById(R.id.webview);
        String action = Host.pageAction(shadowOf(page).getLastLoadedUrl(), "getProject");
        Host.callBridge(page, action);
        MatchSignActivity sign = Host.next(share, MatchSignActivity.class);
        // The edit URL is built from the projectId carried in the bridge action's JSON, followed
        // by the competition and token.
        assertEquals(Host.server().baseUrl() + "proFilling/step1.do?proId=" + new JSONObject(action).getString("projectId")
                + "&matchId=1&userToken=" + token, shadowOf((WebView) sign.findViewById(R.id.common_browser_webview)).getLastLoadedUrl());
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

        // A token the server rejects, with role "0", must send the user to login as soon as page
        // 2, my sign-ups, is shown.
        Host.prefs().setToken("expired");
        Host.prefs().setUserRole("0");
        HomeActivity again = Host.home(1);
        pager(again).setCurrentItem(2);
        Host.next(again, LoginMobileActivity.class);
    }

    @Test
    public void pastProjectsNarrowByRegionAndOpenTheirPage() throws Exception {
        HomeActivity home = Host.home(1);
        MatchFragment match = match(home);
        pager(home).setCurrentItem(1);
        // Unfiltered, the past-projects list holds four projects. Province row 1 narrows it to
        // one, city row 0 leaves none, and city row 1 brings the one back.
        Host.await(() -> rows(child(match, HotProjectListFragment.class), 4));
        home.findViewById(R.id.hot_sheng).performClick();
        pick(1);
        RecyclerView list = Host.await(() -> rows(child(match, HotProjectListFragment.class), 1));
        home.findViewById(R.id.hot_shi).performClick();
        pick(0);
        // With n = 0, rows waits for the empty view to show, not for the list.
        Host.await(() -> rows(child(match, HotProjectListFragment.class), 0));
        home.findViewById(R.id.hot_shi).performClick();
        pick(1);
        list = Host.await(() -> rows(child(match, HotProjectListFragment.class), 1));
        Host.clickRow(list, 0);
        CommonShareActivity project = Host.next(home, CommonShareActivity.class);
        assertEquals(Host.server().baseUrl() + "project/projectDetail.do?projectId=4&matchStage=5", Host.loaded(project));
        Host.await(() -> "精密零件加工".equals(ReflectionHelpers.getField(project, "shareTitle")));
    }

    @Test
    public void managerOpensACompetitionsProjectsByGroupAndRegion() throws Exception {
        Host.login("13800000003");
        HomeActivity home = Host.home(1);
        MatchFragment match = match(home);
        // The tabs are awaited first because the manager page at item 3 exists only once the tabs
        // are built.
        tabs(home);
        pager(home).setCurrentItem(3);
        RecyclerView admin = Host.await(() -> rows(child(match, MatchManagerFragment.class), 2));
        Host.clickRow(admin, 1);
        MatchShareActivity share = Host.next(home, MatchShareActivity.class);
        WebView page = share.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // Row 1 of the manager list opens competition 2 in manage mode with the manager's token.
        assertTrue(url, url.contains("matchDetail.do?matchId=2&pageFlag=manage&userToken=token-13800000003"));
        Host.callBridge(page, Host.pageAction(url, "getProjectList"));
        MatchProjectActivity projects = Host.next(share, MatchProjectActivity.class);
        TextView count = projects.findViewById(R.id.project_number);
        // The total of four narrows to two for the second group tab, then to one after province
        // row 1.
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
                Host.loaded(project));
    }

    @Test
    public void groupTabAfterANewProvinceDropsTheOldCity() throws Exception {
        Host.login("13800000003");
        // The project screen is opened directly through its own intent factory, skipping the
        // competition page.
        MatchProjectActivity projects = Robolectric.buildActivity(MatchProjectActivity.class,
                MatchProjectActivity.createIntent(RuntimeEnvironment.getApplication(), "2", "5")).setup().get();
        TextView count = projects.findViewById(R.id.project_number);
        Host.await(() -> "共4个项目".equals(count.getText().toString()));
        projects.findViewById(R.id.hot_sheng).performClick();
        pick(1); // 广东省
        projects.findViewById(R.id.hot_shi).performClick();
        pick(1); // 深圳市
        projects.findViewById(R.id.hot_sheng).performClick();
        pick(2); // 浙江省
        // After the province changes, the group tab must filter by the new province only; keeping
        // the old city would hide the project expected below.
        Host.clickRow(projects.findViewById(R.id.recycler_view), 1); // 商工组
        RecyclerView list = Host.await(() -> rows(projects.getSupportFragmentManager().findFragmentById(R.id.content), 1));
        assertTrue(Host.texts(list).contains("杭州文创市集"));
    }

    @Test
    public void rowReboundToAnApplicationWithoutCanEditCannotBeEdited() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplyListAdapter adapter = new MyApplyListAdapter(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // canEdit "yes" enables the modify button. The second item has no canEdit, and since clear
        // and add rebind the row, the button must be disabled again, not left over from the first
        // binding.
        adapter.add(new Gson().fromJson("{\"applyName\":\"青年助农直播间\",\"canEdit\":\"yes\"}", MyApplyItem.class));
        assertTrue(Host.row(list, 0).findViewById(R.id.apply_modify).isEnabled());
        adapter.clear();
        adapter.add(new Gson().fromJson("{\"applyName\":\"校园二手书循环\"}", MyApplyItem.class));
        assertFalse(Host.row(list, 0).findViewById(R.id.apply_modify).isEnabled());
    }

    /** Registers a fresh number from 13908000001 on (a range no other test class uses) by SMS code and password, and keeps its session. */
    private static String signIn() throws Exception {
        // %06d pads the counter to six digits, so the third call gives 13908000003.
        return Host.signUp(String.format("13908%06d", ++phones), "abc123");
    }

    /** The sign-up form filled in and submitted as the browser posts it (its hidden fields are the page's query). */
    private static String submit(String formUrl, String projectName) throws Exception {
        // The fields are the form URL's query plus fixed form values, with the names URL-encoded
        // as UTF-8. For ".../proFilling/step1.do?matchId=1&userToken=t", the fields begin
        // "matchId=1&userToken=t&projectName=".
        String fields = formUrl.substring(formUrl.indexOf('?') + 1) + "&projectName=" + URLEncoder.encode(projectName, "UTF-8")
                + "&groupName=" + URLEncoder.encode("互联网组", "UTF-8") + "&provinceId=510000&cityId=510100&info=x";
        // The same URL with step1.do and everything after it replaced by save.do gives
        // ".../proFilling/save.do" as the post target.
        return Host.send(formUrl.substring(0, formUrl.indexOf("step1.do")) + "save.do", "application/x-www-form-urlencoded",
                fields);
    }

    private static MatchFragment match(HomeActivity home) {
        // The competition tab's fragment is registered under the tag "tab1".
        return (MatchFragment) home.getSupportFragmentManager().findFragmentByTag("tab1");
    }

    private static ViewPager pager(HomeActivity home) {
        return match(home).getView().findViewById(R.id.viewpager);
    }

    private static TabLayout tabs(HomeActivity home) throws Exception {
        TabLayout tabs = match(home).getView().findViewById(R.id.tabs);
        // tabs returns null until at least one tab exists, so the await yields the TabLayout only
        // once it is filled.
        return Host.await(() -> tabs.getTabCount() > 0 ? tabs : null);
    }

    /** Clicks a row of the region pop-up that is showing. */
    private static void pick(int position) {
        // The assertion makes sure the preceding region click actually opened this pop-up before a
        // row is picked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.listview);
        // The same value is passed as position and id, with no row view.
        list.performItemClick(null, position, position);
    }

    /** The list of a fragment once it holds n rows (none: once it shows its empty view). */
    private static RecyclerView rows(Fragment fragment, int n) {
        RecyclerView list = Host.recycler(fragment.getView());
        View empty = fragment.getView().findViewById(R.id.title);
        // For n = 0, the list counts as done when the empty view (R.id.title) is shown; otherwise
        // the list itself must be shown. In both cases the count must equal n exactly, so extra
        // rows give null as well.
        boolean done = n == 0 ? empty != null && empty.isShown() : list.isShown();
        return done && ((RecyclerArrayAdapter) list.getAdapter()).getCount() == n ? list : null;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        // Searches depth first through the child fragments and returns the first instance of the
        // type, or null if none is found. Only added fragments are searched deeper.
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
}
