/*
 * Tests the home section's fragments and the screens they open. Each fragment is placed into a
 * bare activity built on the app's own base screen, with Host's server behind it. The helpers
 * build that host, wait for list rows, tap list items, simulate a pull-to-refresh drag and feed
 * the recommendation fragment a chosen number of banners. The tests check the notice and news
 * lists, the recommendation page with its banner, news, mentors and refresh, a refresh that fails,
 * the switch between one banner and a carousel, the youth board's counts and lists, mentor pages,
 * and mentor search.
 */
package com.dallaro.createyouth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BrowserActivity;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.common.base.MentorDetailActivity;
import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.home.fragment.AnnounceContentFragment;
import com.dallaro.createyouth.home.fragment.MentorFragment;
import com.dallaro.createyouth.home.fragment.NewsContentFragment;
import com.dallaro.createyouth.home.fragment.RecommendFragment;
import com.dallaro.createyouth.home.fragment.YouthCreateFragment;
import com.dallaro.createyouth.home.ui.MoneyListActivity;
import com.dallaro.createyouth.home.ui.RzListActivity;
import com.dallaro.createyouth.home.ui.ShowListActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.dallaro.createyouth.user.ui.emchat.EaseNewActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The home screens nothing opens, each hosted in a plain screen of the app's kind. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /** A plain host: the fragments hand their requests to a BaseActivity. */
    public static class Frame extends BaseActivity {
        /**
         * Both hooks are empty, so the frame adds no views or requests of its own; only the
         * fragment added later fills it.
         */
        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    private static Frame host(Fragment fragment) throws Exception {
        // Called before the frame and fragment are built, so the server is set up before the
        // fragment's first request.
        Host.server();
        Frame frame = Robolectric.buildActivity(Frame.class).setup().get();
        // commitNow attaches the fragment at once into the activity's content area, so its views
        // exist by the time host returns.
        frame.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return frame;
    }

    /** The list inside the view once it shows at least n rows (header and footer included). */
    private static RecyclerView rows(View root, int n) throws Exception {
        // The list is looked up again each round because it may not exist yet, and a hidden list
        // or a count below n keeps the wait going. For example, rows(root, 4) returns once the
        // adapter reports four items, header and footer counted.
        return Host.await(() -> {
            RecyclerView list = Host.recycler(root);
            return list.isShown() && list.getAdapter().getItemCount() >= n ? list : null;
        });
    }

    private static String url(String path) {
        return Host.server().baseUrl() + path;
    }

    private static void tap(ListView list, int i) throws Exception {
        // ListView creates rows only after layout, so the row at i is awaited first. The click
        // passes the adapter's id for position i, as a real tap would.
        View row = Host.await(() -> list.getChildAt(i));
        list.performItemClick(row, i, list.getItemIdAtPosition(i));
    }

    @Test
    public void noticesAndNewsOpenOnlyWhatIsStillValid() throws Exception {
        Frame frame = host(AnnounceContentFragment.newInstance());
        // At least four positions are needed because row 3 is tapped below.
        RecyclerView list = rows(frame.findViewById(R.id.fragment_container), 4);
        assertTrue(Host.texts(frame.findViewById(R.id.layout_header)).contains("通知公告"));
        assertTrue(Host.texts(list).contains("关于2024年创业补贴申报的通知"));
        // Row 0 is a valid notice, so it must open the notice detail page with that notice's URL.
        Host.clickRow(list, 0);
        CommonShareActivity page = Host.next(frame, CommonShareActivity.class);
        assertEquals("通知详情", Host.text(page, R.id.title_name));
        assertEquals(url("news/newsDetail.do?newsId=13"), Host.loaded(page));
        // Row 3 must open nothing: the activity record stays empty and the expired-content toast
        // shows instead.
        Host.clickRow(list, 3);
        Host.settle();
        assertNull(shadowOf(frame).getNextStartedActivity());
        assertEquals("该内容已失效", ShadowToast.getTextOfLatestToast());

        Frame news = host(NewsContentFragment.newInstance());
        RecyclerView newsList = rows(news.findViewById(R.id.fragment_container), 11);
        assertTrue(Host.texts(news.findViewById(R.id.layout_header)).contains("新闻资讯"));
        Host.clickRow(newsList, 2);
        page = Host.next(news, CommonShareActivity.class);
        assertEquals("新闻详情", Host.text(page, R.id.title_name));
        assertEquals(url("news/newsDetail.do?newsId=2"), Host.loaded(page));
    }

    @Test
    public void recommendationsRefreshAndOpenBannerNewsAndMentors() throws Exception {
        Frame frame = host(RecommendFragment.newInstance());
        ListView mentors = frame.findViewById(R.id.list_mentor);
        ListView news = frame.findViewById(R.id.list_news);
        // Waits for the mentor list to hold three mentors before reading the page's text.
        Host.await(() -> mentors.getAdapter() != null && mentors.getAdapter().getCount() == 3);
        String screen = Host.texts(frame.findViewById(R.id.my_scroll));
        assertTrue(screen.contains("青年创业扶持计划正式启动"));
        assertTrue(screen.contains("智慧农场管理系统"));
        assertTrue(screen.contains("陈导师"));

        // The banner view's first child is its ViewPager. The page at index 0 is awaited because
        // pages exist only after the banner data arrives.
        ViewPager pager = (ViewPager) ((ViewGroup) frame.findViewById(R.id.banner_normal)).getChildAt(0);
        Host.await(() -> pager.getChildAt(0)).performClick();
        Intent banner = Host.await(() -> shadowOf(frame).getNextStartedActivity());
        assertEquals(BrowserActivity.class.getName(), banner.getComponent().getClassName());
        // The first banner's link is news 1, and it opens in the plain browser screen with the
        // link in its url extra.
        assertEquals(url("news/newsDetail.do?newsId=1"), banner.getStringExtra("url"));

        tap(news, 1);
        CommonShareActivity newsPage = Host.next(frame, CommonShareActivity.class);
        assertEquals(url("news/newsDetail.do?newsId=2"), Host.loaded(newsPage));

        tap(mentors, 1);
        LoadHtmlActivity mentorPage = Host.next(frame, LoadHtmlActivity.class);
        assertEquals(url("expert/expertDetail.do?expertId=2"), Host.loaded(mentorPage));
        assertEquals("导师详情", mentorPage.getIntent().getStringExtra("title"));

        // Contacting a mentor while logged out goes to mobile login. After Host.login, the same
        // button must open the chat screen with that mentor's name.
        mentors.getChildAt(0).findViewById(R.id.btn_contact).performClick();
        Host.next(frame, LoginMobileActivity.class);
        Host.login("13800000001");
        mentors.getChildAt(0).findViewById(R.id.btn_contact).performClick();
        EaseNewActivity chat = Host.next(frame, EaseNewActivity.class);
        assertEquals("陈导师", chat.getIntent().getStringExtra("expertName"));

        // The old adapter is kept so that a finished refresh shows up as a new adapter, not merely
        // the same one still holding three rows.
        ListAdapter before = mentors.getAdapter();
        SwipeRefreshLayout layout = frame.findViewById(R.id.layout_recommend);
        pull(layout);
        assertTrue(layout.isRefreshing());
        // The spinner's settling animation, which calls the listener, ends only when drawn.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        // Runs two seconds of main-looper time, after which the refresh must have ended and the
        // spinner stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(layout.isRefreshing());
        Host.await(() -> mentors.getAdapter() != before && mentors.getAdapter().getCount() == 3);
    }

    @Test
    public void failedNoticeRefreshStopsTheSpinner() throws Exception {
        Frame frame = host(AnnounceContentFragment.newInstance());
        RecyclerView list = rows(frame.findViewById(R.id.fragment_container), 4);
        SwipeRefreshLayout layout = Host.find(frame.findViewById(R.id.fragment_container), SwipeRefreshLayout.class);
        Host.unreachable(() -> {
            pull(layout);
            assertTrue(layout.isRefreshing());
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
            Host.await(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        });
        // After the failure the spinner is off, and the rows already shown stay in the list.
        assertFalse(layout.isRefreshing());
        assertTrue(Host.texts(list).contains("关于2024年创业补贴申报的通知"));
    }

    @Test
    public void severalBannersAfterOneShowTheCarouselAgain() throws Exception {
        Frame frame = host(RecommendFragment.newInstance());
        View carousel = frame.findViewById(R.id.banner_normal);
        View single = frame.findViewById(R.id.one_img);
        ListView mentors = frame.findViewById(R.id.list_mentor);
        Host.await(() -> mentors.getAdapter() != null);
        // The fragment is found in the content area where host added it, so its banner setup can
        // be called directly.
        Fragment recommend = frame.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // One banner hides the carousel; a later response with two banners must bring it back and
        // hide the single image.
        banners(recommend, 1);
        assertEquals(View.GONE, carousel.getVisibility());
        banners(recommend, 2);
        assertEquals(View.VISIBLE, carousel.getVisibility());
        assertEquals(View.GONE, single.getVisibility());
    }

    /** The recommendation screen given a response with n banners. */
    private static void banners(Fragment recommend, int n) {
        BannerItem[] items = new BannerItem[n];
        for (int i = 0; i < n; i++) {
            // Each item is parsed from JSON with an image path numbered from 1 and a link field;
            // for example, i = 0 gives seed/banner1.png.
            items[i] = new Gson().fromJson("{\"imgUrl\":\"seed/banner" + (i + 1) + ".png\",\"link\":\"\"}", BannerItem.class);
        }
        // initBanner is called by reflection with the argument typed as List, so it matches the
        // method's declared parameter.
        ReflectionHelpers.callInstanceMethod(recommend, "initBanner", ClassParameter.from(List.class, Arrays.asList(items)));
    }

    /** A finger dragging the refresh layout down. */
    private static void pull(View layout) {
        // All events share down time t, and each event's time is offset by its y; for example, the
        // move to y = 300 happens at t + 300.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Ten moves from y = 60 to 600 in steps of 60 drag the finger down from y = 10. The finger
        // then lifts at t + 700, and the test expects this drag to start the refresh.
        for (int y = 60; y <= 600; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void youthBoardCountsAndItsMoreRowsOpenTheLists() throws Exception {
        Frame frame = host(YouthCreateFragment.newInstance());
        TextView rz = frame.findViewById(R.id.money_number);
        // The funding count arriving as "3个" marks the board's data as loaded; the other counts
        // are then read directly.
        Host.await(() -> "3个".equals(rz.getText().toString()));
        assertEquals("3个", Host.text(frame, R.id.show_number));
        assertEquals("10.0亿", Host.text(frame, R.id.base_number));
        String screen = Host.texts(frame.findViewById(R.id.layout_young));
        assertTrue(screen.contains("青创科技"));
        assertTrue(screen.contains("AI作业辅导"));
        assertTrue(screen.contains("科技种子基金"));

        // Each more control must open its list screen. Each list is awaited to three positions and
        // searched for one known entry.
        frame.findViewById(R.id.btn_money_more).performClick();
        RzListActivity rzList = Host.next(frame, RzListActivity.class);
        assertTrue(Host.texts(rows(rzList.findViewById(R.id.common_content), 3)).contains("云帆教育"));
        frame.findViewById(R.id.layout_show).performClick();
        ShowListActivity showList = Host.next(frame, ShowListActivity.class);
        assertTrue(Host.texts(rows(showList.findViewById(R.id.common_content), 3)).contains("校园二手交易平台"));
        frame.findViewById(R.id.btn_base_more).performClick();
        MoneyListActivity fundList = Host.next(frame, MoneyListActivity.class);
        assertTrue(Host.texts(rows(fundList.findViewById(R.id.common_content), 3)).contains("乡村振兴创投基金"));
    }

    @Test
    public void mentorsOpenTheirPagesWithShareInfo() throws Exception {
        Frame frame = host(MentorFragment.newInstance());
        RecyclerView list = rows(frame.findViewById(R.id.content_mentor), 4);
        assertTrue(Host.texts(list).contains("周律师"));
        // Row 3 opens mentor 3's page. Its share title is filled in after loading, so it is
        // awaited through the page's private field.
        Host.clickRow(list, 3);
        LoadHtmlActivity page = Host.next(frame, LoadHtmlActivity.class);
        assertEquals(url("expert/expertDetail.do?expertId=3"), Host.loaded(page));
        Host.await(() -> "周律师".equals(ReflectionHelpers.getField(page, "shareTitle")));

        // MentorDetailActivity is built from its own createIntent rather than from a list tap, and
        // it must load mentor 1 and set the share title the same way.
        MentorDetailActivity detail = Robolectric.buildActivity(MentorDetailActivity.class, MentorDetailActivity
                .createIntent(RuntimeEnvironment.getApplication(), url("expert/expertDetail.do?expertId=1"), "导师详情", "1"))
                .setup().get();
        assertEquals(url("expert/expertDetail.do?expertId=1"), Host.loaded(detail));
        Host.await(() -> "陈导师".equals(ReflectionHelpers.getField(detail, "shareTitle")));
    }

    @Test
    public void mentorSearchFiltersByName() throws Exception {
        Frame frame = host(MentorFragment.newInstance());
        RecyclerView list = rows(frame.findViewById(R.id.content_mentor), 4);
        // The search control sits in the list's row at position 0, so that row's view holder is
        // looked up to click it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mentor_search).performClick();
        SearchAllActivity search = Host.next(frame, SearchAllActivity.class);
        EditText box = search.findViewById(R.id.search);

        box.setText("刘");
        // The keyboard's search action runs the query. The results for one surname must leave the
        // other mentors out and open the matching mentor's page.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = rows(search.findViewById(R.id.fragment), 1);
        String screen = Host.texts(found);
        assertTrue(screen.contains("刘教授"));
        assertFalse(screen.contains("陈导师"));
        Host.clickRow(found, 0);
        LoadHtmlActivity page = Host.next(search, LoadHtmlActivity.class);
        assertEquals(url("expert/expertDetail.do?expertId=2"), Host.loaded(page));

        // A name with no match must show the empty-state text in the same result area.
        box.setText("赵");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.await(() -> Host.texts(search.findViewById(R.id.fragment)).contains("暂无数据"));
    }
}
