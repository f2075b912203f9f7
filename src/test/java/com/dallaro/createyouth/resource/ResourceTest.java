/*
 * Robolectric tests that drive the resource screens end to end against a test server reached
 * through Host: the recommendations page, the park, company, requirement and ability tabs, the
 * search screen, park pages whose web buttons open booking forms, and the user's own booking
 * lists. Most tests open the home screen at a tab, then read pages through the static
 * ResourceFragment.viewpager, which every helper here shares. They click rows or bridge buttons
 * and pick up the next started activity with Host.next. Each asserts the URL loaded, the row
 * texts, toasts, or bookings read back from the server. The private helpers build rows as
 * "|"-joined text, select tabs, run searches and fill the date and time dialogs.
 */
package com.dallaro.createyouth.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.utils.TimeUtils;
import com.dallaro.createyouth.common.widget.ScrollableLayout;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.resource.fragment.AbleListFragment;
import com.dallaro.createyouth.resource.fragment.Garden2Fragment;
import com.dallaro.createyouth.resource.fragment.GardenFragment;
import com.dallaro.createyouth.resource.fragment.ResourceFragment;
import com.dallaro.createyouth.resource.fragment.RequestListFragment;
import com.dallaro.createyouth.resource.ui.BookEnterActivity;
import com.dallaro.createyouth.resource.ui.BookVisitActivity;
import com.dallaro.createyouth.resource.ui.RequestAbleListActivity;
import com.dallaro.createyouth.user.adapter.EnterListAdapter;
import com.dallaro.createyouth.user.entity.ReservationItem;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.fragment.ReservationVisitorListFragment;
import com.dallaro.createyouth.user.ui.BookVisitEnterDetailsActivity;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.dallaro.createyouth.user.ui.MeJoinCompanyActivity;
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs on the JVM with Android shadows, so dialogs, toasts and the main looper are driven by hand
 * through ShadowDialog, ShadowToast and shadowOf(Looper).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest {

    /**
     * Logged out, the recommendations page fills its company, park, requirement and ability lists
     * and the two-page banner but hides the my-company block; after login the block shows and rows
     * open pages whose URLs carry the user token.
     */
    @Test
    public void recommendationsLoadLoggedOutAndReloadOnLogin() throws Exception {
        HomeActivity home = Host.home(2);
        View recom = page(0).getView();
        ListView ctd = recom.findViewById(R.id.list_ctd);
        // The company list loads asynchronously, so the test waits for at least two rows before
        // reading any list.
        Host.await(() -> ctd.getAdapter().getCount() >= 2);
        assertEquals(3, ((RecyclerView) recom.findViewById(R.id.list_yuan)).getAdapter().getItemCount());
        assertTrue(row(ctd, 0).contains("|青创科技有限公司|"));
        assertTrue(row(recom.findViewById(R.id.list_request), 0).contains("|采购办公电脑20台|"));
        String able = row(recom.findViewById(R.id.list_able), 0);
        assertTrue(able, able.contains("|¥50000|") && able.contains("|APP定制开发|"));
        // An ability row with no price shows the negotiable-price text instead of an amount, while
        // row 0 above shows the amount with a yen sign.
        assertTrue(row(recom.findViewById(R.id.list_able), 1).contains("|价格面议|"));
        assertTrue(row(recom.findViewById(R.id.list_yuan), 1).contains("|天河青年创业园|"));
        // The banner view's first child is its ViewPager; two pages mean the banner data has
        // arrived.
        Host.await(() -> ((ViewPager) ((ViewGroup) recom.findViewById(R.id.banner_normal)).getChildAt(0))
                .getAdapter().getCount() == 2);
        assertEquals(View.GONE, recom.findViewById(R.id.layout_my_ctd).getVisibility());

        Host.login("13800000002");
        // Logging in alone does not refresh the page; the posted LoginEvent makes it reload and
        // fill the my-company name.
        EventBus.getDefault().post(new LoginEvent("13800000002", true));
        TextView myCtd = recom.findViewById(R.id.my_ctd_name);
        Host.await(() -> myCtd.getText().toString().equals("青创科技有限公司"));
        assertEquals(View.VISIBLE, recom.findViewById(R.id.layout_my_ctd).getVisibility());
        recom.findViewById(R.id.layout_my_ctd).performClick();
        MeJoinCompanyActivity mine = Host.next(home, MeJoinCompanyActivity.class);
        assertEquals(MeJoinCompanyActivity.MY_COMPANY, mine.getIntent().getStringExtra("type"));

        ctd.performItemClick(null, 0, 0);
        CtdDetailsActivity org = Host.next(home, CtdDetailsActivity.class);
        // Once logged in, detail URLs end in userToken=token- plus the phone number, as the
        // expected string shows.
        assertEquals(Config.BASE_HOST_URL + "org/orgDetail.do?orgId=1&userToken=token-13800000002", Host.loaded(org));
        Host.clickRow(recom.findViewById(R.id.list_yuan), 1);
        CommonShareActivity park = Host.next(home, CommonShareActivity.class);
        assertEquals(Config.BASE_HOST_URL + "park/parkDetail.do?parkId=2&userToken=token-13800000002", Host.loaded(park));

        // Each "more" button switches the resource pager to the tab holding that list: companies
        // to 2, parks to 1, requirements to 3, abilities to 4, paired by index.
        int[] more = {R.id.ctd_more, R.id.yuan_more, R.id.new_request_more, R.id.new_able_more};
        int[] pages = {2, 1, 3, 4};
        for (int i = 0; i < more.length; i++) {
            // Resetting to page 0 before every click means a button that does nothing fails the
            // check instead of passing on the previous page.
            ResourceFragment.viewpager.setCurrentItem(0);
            recom.findViewById(more[i]).performClick();
            assertEquals(pages[i], ResourceFragment.viewpager.getCurrentItem());
        }
    }

    /**
     * Logged in, the park tab lists three parks, opens one with the token in its URL and share
     * title taken from the page, and its search finds one park by city.
     */
    @Test
    public void parksListSearchAndOpenWithTokenAndShareInfo() throws Exception {
        Host.login("13800000002");
        HomeActivity home = Host.home(2);
        BaseListFragment garden = tab(1);
        RecyclerView list = Host.recycler(garden.getView());
        Host.await(() -> garden.mAdapter.getCount() == 3);
        assertTrue(row(list, 2).contains("|天河青年创业园|"));
        Host.clickRow(list, 2);
        CommonShareActivity park = Host.next(home, CommonShareActivity.class);
        assertEquals("基地详情", Host.text(park, R.id.title_name));
        assertEquals(Config.BASE_HOST_URL + "park/parkDetail.do?parkId=2&userToken=token-13800000002", Host.loaded(park));
        // shareTitle is set only after the page loads, so it is read by reflection inside a wait.
        Host.await(() -> "天河青年创业园".equals(ReflectionHelpers.getField(park, "shareTitle")));

        // Row 0 of the park list holds the search box; the test clicks the row and then its search
        // view, and the next activity it expects is the search screen.
        Host.clickRow(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search).performClick();
        SearchAllActivity search = Host.next(home, SearchAllActivity.class);
        // Searching parks from the search screen yields a Garden2Fragment, not the tab's own
        // fragment.
        BaseListFragment found = search(search, "成都");
        assertTrue(found instanceof Garden2Fragment);
        Host.await(() -> found.mAdapter.getCount() == 1);
        Host.clickRow(Host.recycler(found.getView()), 0);
        assertEquals(Config.BASE_HOST_URL + "park/parkDetail.do?parkId=3&userToken=token-13800000002",
                Host.loaded(Host.next(search, CommonShareActivity.class)));
    }

    /**
     * A fresh user books a visit from a park page: the form is prefilled from the stored name and
     * phone, and a date two days ahead at 10:30 for 100 people is accepted and stored on the
     * server.
     */
    @Test
    public void bookAVisitFromTheParkPage() throws Exception {
        register("13909000001");
        BookVisitActivity form = Host.next(parkPage("apptVisit"), BookVisitActivity.class);
        // register stored "用户" plus the last four digits of the phone: "13909000001".substring(7)
        // is "0001", so the form shows 用户0001.
        assertEquals("用户0001", Host.text(form, R.id.who_is));
        assertEquals("13909000001", Host.text(form, R.id.tel_is));
        // The phone comes from the account and cannot be edited in the form.
        assertFalse(form.findViewById(R.id.tel_is).isEnabled());
        assertEquals("中关村青创基地", Host.text(form, R.id.garden_is));
        Host.type(form, R.id.ctd_is, "测试公司");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(form, day);
        pickTime(form, 10, 30);
        assertEquals("10:30", Host.text(form, R.id.time_is));
        // 100 is the largest visitor count the form accepts; 101 is refused in the refusal test.
        Host.type(form, R.id.persons_is, "100");
        Host.type(form, R.id.remark_is, "参观路演厅");
        form.findViewById(R.id.submit).performClick();
        // A successful submit closes the form, so the test waits for it to finish before checking
        // the toast and the server.
        Host.await(form::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Query type "1" lists visits; the enter test reads type "0".
        JSONObject booking = bookings("1").getJSONObject(0);
        assertEquals("中关村青创基地", booking.getString("parkName"));
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 30);
        // Comparing whole minutes drops the seconds and milliseconds that Calendar.getInstance()
        // carried into day, which the form does not keep.
        assertEquals(day.getTimeInMillis() / 60000, booking.getLong("visitorTime") / 60000);
    }

    /**
     * The settle form has no time row and takes only a date; 1000000 people, the upper bound, is
     * kept in the field and accepted.
     */
    @Test
    public void applyToSettleFromTheParkPage() throws Exception {
        register("13909000002");
        BookEnterActivity form = Host.next(parkPage("apptEnter"), BookEnterActivity.class);
        assertEquals(View.GONE, form.findViewById(R.id.layout_time).getVisibility());
        Host.type(form, R.id.ctd_is, "入驻公司");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        pickDate(form, day);
        Host.type(form, R.id.persons_is, "1000000");
        assertEquals("1000000", Host.text(form, R.id.persons_is));
        form.findViewById(R.id.submit).performClick();
        Host.await(form::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("中关村青创基地", bookings("0").getJSONObject(0).getString("parkName"));
    }

    /**
     * TimeUtils.showDatePickerDialog writes the picked date into the given field and hands the
     * picked Calendar to its callback.
     */
    @Test
    public void startOrEndDatePickerHandsOnThePickedDay() throws Exception {
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        TextView field = new TextView(form);
        // A one-slot array lets the lambda store its argument, since captured locals must stay
        // effectively final.
        Calendar[] picked = new Calendar[1];
        TimeUtils.showDatePickerDialog(form, 0, field, new GregorianCalendar(2024, 0, 1), "yyyy-MM-dd", day -> picked[0] = day);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, so (2024, 2, 15) is 15 March and the field shows the month
        // as 3 without padding.
        dialog.updateDate(2024, 2, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's click is handled through the main looper, so it is idled before the field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-3-15", field.getText().toString());
        assertEquals(new GregorianCalendar(2024, 2, 15).get(Calendar.DAY_OF_YEAR), picked[0].get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Each invalid choice gives a toast and leaves its field empty, so a later submit names the
     * missing field; neither form closes and no booking of either type reaches the server.
     */
    @Test
    public void bookingWithPastDateOrTooManyPeopleIsRefused() throws Exception {
        register("13909000003");
        Activity park = parkPage("apptVisit");
        BookVisitActivity visit = Host.next(park, BookVisitActivity.class);
        Host.type(visit, R.id.ctd_is, "测试公司");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(visit, yesterday);
        assertEquals("不能选择过去的时间段", ShadowToast.getTextOfLatestToast());
        // The rejected past date is not written, which is why the submit below reports a missing
        // date.
        assertEquals("", Host.text(visit, R.id.date_is));
        visit.findViewById(R.id.submit).performClick();
        assertEquals("请选择参观日期", ShadowToast.getTextOfLatestToast());
        // Yesterday plus three days is two days ahead, a valid date.
        yesterday.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(visit, yesterday);
        // 23:00 falls outside the 8 to 22 window.
        pickTime(visit, 23, 0);
        assertEquals("请选择8-22点时间段", ShadowToast.getTextOfLatestToast());
        pickTime(visit, 10, 0);
        Host.type(visit, R.id.persons_is, "101");
        assertEquals("参观人数最多只能输入100人", ShadowToast.getTextOfLatestToast());
        // The over-limit count is cleared, so the next submit stops at the missing-count check,
        // date and time being valid by now.
        assertEquals("", Host.text(visit, R.id.persons_is));
        visit.findViewById(R.id.submit).performClick();
        assertEquals("请输入参观人数", ShadowToast.getTextOfLatestToast());

        // Back on the same park page, the enter button is pressed through the web bridge.
        Host.callBridge(((WebView) park.findViewById(R.id.webview)),
                Host.pageAction(Host.loaded(park), "apptEnter"));
        BookEnterActivity enter = Host.next(park, BookEnterActivity.class);
        // One more than the 1000000 limit is refused and cleared.
        Host.type(enter, R.id.persons_is, "1000001");
        assertEquals("入驻人数限制是1—100万", ShadowToast.getTextOfLatestToast());
        assertEquals("", Host.text(enter, R.id.persons_is));
        // Settling first ensures no delayed submit or finish is still pending when the forms and
        // server are checked.
        Host.settle();
        assertFalse(visit.isFinishing() || enter.isFinishing());
        assertEquals(0, bookings("1").length());
        assertEquals(0, bookings("0").length());
    }

    /**
     * Two bookings seeded straight through the server API show up in the user's visit and settle
     * lists, open their read-only details, and search within visits.
     */
    @Test
    public void myBookingsFromMineListSearchAndOpen() throws Exception {
        String token = register("13909000004");
        // Seeds a visit to park 2 and a settle application for park 3, both dated 2031, using the
        // token register returned.
        Host.post("park/parkForVisiting.json", "{\"userToken\":\"" + token + "\",\"data\":{\"contact\":\"赵参观\",\"mobile\":"
                + "\"13909000004\",\"corporation\":\"甲公司\",\"parkId\":\"2\",\"number\":\"4\","
                + "\"visitorTime\":\"2031-03-01 09:30:00\",\"remark\":\"看工位\"}}");
        Host.post("park/parkForAppointment.json", "{\"userToken\":\"" + token + "\",\"data\":{\"contact\":\"赵参观\",\"mobile\":"
                + "\"13909000004\",\"corporation\":\"甲公司\",\"parkId\":\"3\",\"number\":\"20\","
                + "\"appointmentTime\":\"2031-04-01 00:00:00\"}}");
        HomeActivity home = Host.home(3);
        home.findViewById(R.id.my_yy).performClick();
        MeJoinCompanyActivity mine = Host.next(home, MeJoinCompanyActivity.class);
        ViewPager pager = mine.findViewById(R.id.viewpager);
        // Page 0 of the my-bookings pager holds visits and page 1 holds settle applications.
        BaseListFragment visits = (BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Host.await(() -> visits.mAdapter.getCount() == 1);
        assertTrue(row(Host.recycler(visits.getView()), 0).contains("|天河青年创业园|"));
        Host.clickRow(Host.recycler(visits.getView()), 0);
        BookVisitEnterDetailsActivity detail = Host.next(mine, BookVisitEnterDetailsActivity.class);
        Host.await(() -> Host.text(detail, R.id.who_is).equals("赵参观"));
        assertEquals("天河青年创业园", Host.text(detail, R.id.garden_is));
        // The detail screen splits visitorTime into a date field and an HH:mm time field.
        assertEquals("2031-03-01", Host.text(detail, R.id.date_is));
        assertEquals("09:30", Host.text(detail, R.id.time_is));
        assertEquals("4", Host.text(detail, R.id.persons_is));
        assertFalse(detail.findViewById(R.id.persons_is).isEnabled());

        // Page 1 is shown before its fragment is read so that its list loads.
        pager.setCurrentItem(1);
        BaseListFragment enters = (BaseListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        Host.await(() -> enters.mAdapter.getCount() == 1);
        Host.clickRow(Host.recycler(enters.getView()), 0);
        BookVisitEnterDetailsActivity enter = Host.next(mine, BookVisitEnterDetailsActivity.class);
        Host.await(() -> Host.text(enter, R.id.garden_is).equals("成都农创孵化器"));
        assertEquals("20", Host.text(enter, R.id.persons_is));

        // Returning to page 0 makes the search target visits, so the result is a
        // ReservationVisitorListFragment.
        pager.setCurrentItem(0);
        mine.findViewById(R.id.search).performClick();
        SearchAllActivity search = Host.next(mine, SearchAllActivity.class);
        BaseListFragment found = search(search, "天河");
        assertTrue(found instanceof ReservationVisitorListFragment);
        Host.await(() -> found.mAdapter.getCount() == 1);
    }

    /**
     * Logged out, a company row opens its page without a token; after login a searched company
     * opens with the token appended.
     */
    @Test
    public void companiesListSearchAndOpenLoggedOutOrIn() throws Exception {
        HomeActivity home = Host.home(2);
        BaseListFragment companies = tab(2);
        RecyclerView list = Host.recycler(companies.getView());
        Host.await(() -> companies.mAdapter.getCount() >= 2);
        assertTrue(row(list, 1).contains("|青创科技有限公司|"));
        Host.clickRow(list, 1);
        CommonShareActivity page = Host.next(home, CommonShareActivity.class);
        assertEquals("企业详情", Host.text(page, R.id.title_name));
        assertEquals(Config.BASE_HOST_URL + "org/orgDetail.do?orgId=1", Host.loaded(page));

        Host.login("13800000002");
        Host.clickRow(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search).performClick();
        SearchAllActivity search = Host.next(home, SearchAllActivity.class);
        BaseListFragment found = search(search, "星火");
        Host.await(() -> found.mAdapter.getCount() == 1);
        Host.clickRow(Host.recycler(found.getView()), 0);
        CtdDetailsActivity org = Host.next(search, CtdDetailsActivity.class);
        assertEquals(Config.BASE_HOST_URL + "org/orgDetail.do?orgId=2&userToken=token-13800000002", Host.loaded(org));
    }

    @Test
    public void requirementsAndAbilitiesListAndSearch() throws Exception {
        HomeActivity home = Host.home(2);
        // Words and expected names pair by index with tabs 3 and 4, requirements then abilities.
        String[] words = {"肥料", "检测"}, names = {"|采购有机肥料|", "|农产品检测|"};
        for (int i = 0; i < 2; i++) {
            BaseListFragment all = tab(3 + i);
            Host.await(() -> all.mAdapter.getCount() >= 3);
            RecyclerView list = Host.recycler(all.getView());
            Host.clickRow(list, 0);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.search).performClick();
            BaseListFragment found = search(Host.next(home, SearchAllActivity.class), words[i]);
            Host.await(() -> found.mAdapter.getCount() == 1);
            assertTrue(row(Host.recycler(found.getView()), 0).contains(names[i]));
        }
    }

    /**
     * A company page opened directly has two bridge buttons; each opens a RequestAbleListActivity
     * whose container holds the matching list class, with two rows each.
     */
    @Test
    public void companyPageListsItsRequirementsAndAbilities() throws Exception {
        Activity page = Robolectric.buildActivity(CommonShareActivity.class, CommonShareActivity.createIntent(
                RuntimeEnvironment.getApplication(), Config.BASE_HOST_URL + "org/orgDetail.do?orgId=1", "企业详情", "1"))
                .setup().get();
        String[] buttons = {"getInquiryList", "getTenantList"};
        Class<?>[] lists = {RequestListFragment.class, AbleListFragment.class};
        String[] names = {"|采购办公电脑20台|", "|APP定制开发|"};
        for (int i = 0; i < 2; i++) {
            Host.callBridge(page.findViewById(R.id.webview), Host.pageAction(Host.loaded(page), buttons[i]));
            RequestAbleListActivity screen = Host.next(page, RequestAbleListActivity.class);
            BaseListFragment list = (BaseListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_container);
            assertEquals(lists[i], list.getClass());
            Host.await(() -> list.mAdapter.getCount() == 2);
            assertTrue(row(Host.recycler(list.getView()), 0).contains(names[i]));
        }
    }

    /**
     * A search with no match leaves the adapter empty and shows the empty view's title text.
     */
    @Test
    public void aSearchThatMatchesNothingShowsTheEmptyList() throws Exception {
        Host.login("13800000002");
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, SearchAllActivity.createIntent(
                RuntimeEnvironment.getApplication(), "jidi", null, "搜索")).setup().get();
        BaseListFragment found = search(search, "没有这个名字");
        Host.await(() -> {
            TextView empty = found.getView().findViewById(R.id.title);
            return empty != null && empty.isShown() && empty.getText().toString().equals("暂无数据");
        });
        assertEquals(0, found.mAdapter.getCount());
    }

    /**
     * A company row shows its name, then the count 2, then its type and city joined by spaces in
     * one text, as the expected "|"-separated string spells out.
     */
    @Test
    public void companyRowShowsPersonsThenStyleAndSite() throws Exception {
        Host.home(2);
        ListView ctd = page(0).getView().findViewById(R.id.list_ctd);
        Host.await(() -> ctd.getAdapter().getCount() >= 2);
        String org = row(ctd, 0);
        assertTrue(org, org.contains("|青创科技有限公司||2||企业   北京市|"));
    }

    /**
     * The scrollable header must track page 0 of the resource pager, the page shown on opening, so
     * it is compared by identity.
     */
    @Test
    public void headerScrollFollowsTheShownRecommendationsPage() throws Exception {
        HomeActivity home = Host.home(2);
        ScrollableLayout layout = home.getSupportFragmentManager().findFragmentByTag("tab2").getView()
                .findViewById(R.id.scrollableLayout);
        assertSame(page(0), ReflectionHelpers.getField(layout.getHelper(), "container"));
    }

    /**
     * Destroying the home screen must clear the static pager even while a pull-to-refresh is under
     * way.
     */
    @Test
    public void leavingTheResourceScreenDropsItsPagerAndPendingRefresh() throws Exception {
        // The controller is kept instead of using Host.home so the activity can be paused, stopped
        // and destroyed by hand.
        Host.server();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((RadioGroup) home.get().findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        Host.settle();
        View layout = page(0).getView().findViewById(R.id.layout_resource);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        home.pause().stop().destroy();
        assertNull(ResourceFragment.viewpager);
        // Running the looper two seconds past destroy runs any work the refresh posted, so the
        // test fails if that work throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Both park list fragments load all three parks when given no name; the first row of
     * Garden2Fragment opens park 1.
     */
    @Test
    public void parksWithoutANameLoadAndOpenTheirFirstPark() throws Exception {
        Garden2Fragment found = hosted(Garden2Fragment.newInstance());
        Host.await(() -> found.mAdapter.getCount() == 3);
        Host.clickRow(Host.recycler(found.getView()), 0);
        assertTrue(Host.loaded(Host.next(found.getActivity(), CommonShareActivity.class)).contains("parkId=1"));
        GardenFragment all = hosted(GardenFragment.newInstance());
        Host.await(() -> all.mAdapter.getCount() == 3);
    }

    /**
     * A named GardenFragment lists only the matching park, which is park 3.
     */
    @Test
    public void parksByNameOpenTheirFirstPark() throws Exception {
        GardenFragment named = hosted(GardenFragment.newInstance("成都"));
        Host.await(() -> named.mAdapter.getCount() == 1);
        Host.clickRow(Host.recycler(named.getView()), 0);
        assertTrue(Host.loaded(Host.next(named.getActivity(), CommonShareActivity.class)).contains("parkId=3"));
    }

    /** The list shown in a search screen, as its search shows its results. */
    private static <F extends BaseListFragment> F hosted(F list) {
        // Starts the test server here because, unlike most tests, no home screen is opened first.
        Host.server();
        SearchAllActivity search = Robolectric.buildActivity(SearchAllActivity.class, SearchAllActivity.createIntent(
                RuntimeEnvironment.getApplication(), "jidi", null, "搜索")).setup().get();
        // commitNow attaches the fragment at once, so its view exists when the caller waits on its
        // adapter.
        search.getSupportFragmentManager().beginTransaction().replace(R.id.fragment, list).commitNow();
        return list;
    }

    /** The texts a row shows, each followed by "|". */
    private static String row(View list, int position) throws Exception {
        // A ListView row is built through its adapter with no recycled view; a RecyclerView row
        // comes from Host.row.
        if (list instanceof ListView) {
            return Host.texts(((ListView) list).getAdapter().getView(position, null, (ListView) list));
        }
        return Host.texts(Host.row((RecyclerView) list, position));
    }

    
    /**
     * The tests rely on getItem returning the fragment the pager shows, which the header-scroll
     * test checks with assertSame.
     */
    private static Fragment page(int i) {
        return ((android.support.v4.app.FragmentPagerAdapter) ResourceFragment.viewpager.getAdapter()).getItem(i);
    }

    private static BaseListFragment tab(int i) throws Exception {
        // Settling after the switch lets the selected page create its view before the caller reads
        // it.
        ResourceFragment.viewpager.setCurrentItem(i);
        Host.settle();
        return (BaseListFragment) page(i);
    }

    /** The park page (中关村青创基地) opened from the 基地 tab, its button pressed. */
    private static Activity parkPage(String button) throws Exception {
        // Row 1 of the park tab opens this park; the button name is sent through the page's web
        // bridge, and the form it opens is taken with Host.next.
        HomeActivity home = Host.home(2);
        BaseListFragment garden = tab(1);
        Host.await(() -> garden.mAdapter.getCount() == 3);
        Host.clickRow(Host.recycler(garden.getView()), 1);
        CommonShareActivity park = Host.next(home, CommonShareActivity.class);
        Host.callBridge(park.findViewById(R.id.webview), Host.pageAction(Host.loaded(park), button));
        return park;
    }

    /**
     * Sets the word and fires the keyboard search action, then waits until the search screen's
     * container holds a list fragment and returns it.
     */
    private static BaseListFragment search(SearchAllActivity search, String word) throws Exception {
        TextView box = search.findViewById(R.id.search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return Host.await(() -> (BaseListFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    /**
     * The Calendar's zero-based month goes straight to updateDate, which uses the same numbering.
     */
    private static void pickDate(Activity form, Calendar day) {
        form.findViewById(R.id.layout_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the form's date handling, including any refusal toast, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the time dialog from layout_time, which the settle form hides, so only the visit form
     * uses this.
     */
    private static void pickTime(Activity form, int hour, int minute) {
        form.findViewById(R.id.layout_time).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new number logged in, with the user name the app stores for it (the booking forms show it). */
    private static String register(String phone) throws Exception {
        String token = Host.signUp(phone, "123456");
        Host.prefs().setUserName("用户" + phone.substring(7));
        return token;
    }

    /**
     * Lists up to ten of the logged-in user's bookings of the given type, unfiltered by park name,
     * and returns the data array.
     */
    private static JSONArray bookings(String type) throws Exception {
        return Host.post("park/parkAppointmentOrVisitList.json", "{\"userToken\":\"" + Host.prefs().getToken()
                + "\",\"data\":{\"queryType\":\"" + type + "\",\"start\":0,\"size\":10,\"parkName\":\"\"}}")
                .getJSONArray("data");
    }

    /**
     * One view holder is bound to an expired booking and then to one without times; the status
     * must be cleared, not left from the first bind.
     */
    @Test
    public void aReusedBookingRowWithoutTimesDropsTheExpiredMark() throws Exception {
        EnterListAdapter adapter = new EnterListAdapter(RuntimeEnvironment.getApplication());
        ReservationItem expired = new ReservationItem();
        // 7 × 24 × 3600 × 1000 = 604800000 ms, so the appointment is seven days in the past.
        expired.setAppointmentTime(Calendar.getInstance().getTimeInMillis() - 7L * 24 * 3600 * 1000);
        adapter.add(expired);
        adapter.add(new ReservationItem());
        // View type 0 and a bare FrameLayout parent suffice to inflate the row outside any list.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        TextView status = row.itemView.findViewById(R.id.status);
        adapter.bindViewHolder(row, 0);
        assertEquals("已过期", status.getText().toString());
        adapter.bindViewHolder(row, 1);
        assertEquals("", status.getText().toString());
    }
}
