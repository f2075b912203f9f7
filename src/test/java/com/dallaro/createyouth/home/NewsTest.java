/*
 * Drives the home tab's news list through the Host helpers. It covers loading the first and second
 * pages, opening a detail page from a row, the banner link and the header's scroll tracking, plus
 * failure paths for an unreachable server, an offline item and no network. news finds the
 * NewsFragment nested inside the "tab0" fragment, and bothPages builds on it by scrolling the list
 * to its end. Tests check two different counts: mAdapter.getCount() counts news items only, while
 * the RecyclerView's item count also includes the banner header and, while more pages remain, a
 * loading footer.
 */
package com.dallaro.createyouth.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BrowserActivity;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.common.widget.ScrollableLayout;
import com.dallaro.createyouth.home.fragment.NewsFragment;
import com.dallaro.createyouth.home.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The NewsFragment is a child of the tab fragment, not of the activity, so it is reached
     * through tab0's child fragment manager.
     */
    private static NewsFragment news(HomeActivity home) throws Exception {
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("tab0");
        // The lookup runs inside Host.await because the child fragment may not be added yet when
        // the activity has just started.
        return Host.await(() -> (NewsFragment) tab.getChildFragmentManager().getFragments().get(0));
    }

    /** The news list with both pages loaded, the second by scrolling to its end. */
    private static RecyclerView bothPages(NewsFragment news) throws Exception {
        // The first page holds ten news items. Scrolling to the last adapter position is what
        // requests the next page. The layout passes before and after the scroll make the list bind
        // those rows.
        Host.await(() -> news.mAdapter.getCount() == 10);
        RecyclerView list = Host.recycler(news.getView());
        Host.layout(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.layout(list);
        // The second page adds two more items, so 12 is the total once both pages are in.
        Host.await(() -> news.mAdapter.getCount() == 12);
        return list;
    }

    @Test
    public void newsListPagesAndOpensDetail() throws Exception {
        HomeActivity home = Host.home(HomeActivity.TAB_HOME);
        RecyclerView list = bothPages(news(home));
        // Row 3 maps to newsId=3, so adapter positions count the banner header as row 0.
        Host.clickRow(list, 3);
        CommonShareActivity detail = Host.next(home, CommonShareActivity.class);
        String url = Config.BASE_HOST_URL + "news/newsDetail.do?newsId=3";
        assertEquals(url, detail.getIntent().getStringExtra("url"));
        assertEquals(url, Host.loaded(detail));
    }

    @Test
    public void headerScrollFollowsTheShownNewsList() throws Exception {
        HomeActivity home = Host.home(HomeActivity.TAB_HOME);
        NewsFragment news = news(home);
        ScrollableLayout layout = home.findViewById(R.id.scrollableLayout);
        // The helper's private "container" field, read by reflection, is the view the
        // ScrollableLayout header follows. It must be the news list's own scrollable view.
        ScrollableHelper.ScrollableContainer tracked = ReflectionHelpers.getField(layout.getHelper(), "container");
        assertSame(news.getScrollableView(), tracked.getScrollableView());
    }

    @Test
    public void failedNextPageStopsLoadingAndRefreshBringsPagingBack() throws Exception {
        NewsFragment news = news(Host.home(HomeActivity.TAB_HOME));
        Host.await(() -> news.mAdapter.getCount() == 10);
        RecyclerView list = Host.recycler(news.getView());
        // Only the next-page request runs while the server is unreachable, because the first page
        // was already awaited above.
        Host.unreachable(() -> {
            Host.layout(list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Host.layout(list);
            // The failure toast includes the unreachable address, which the test uses as its sign
            // that the page request failed.
            Host.await(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        });
        assertEquals(11, list.getAdapter().getItemCount()); // the banner and ten news, no loading footer
        // Refreshing after the failure must bring the loading footer back; otherwise paging would
        // stay off for good.
        news.onRefresh();
        Host.await(() -> list.getAdapter().getItemCount() == 12); // the footer is back
        // Running bothPages again proves that scrolling to the end loads page two once more after
        // the refresh.
        bothPages(news);
    }

    @Test
    public void bannerOpensItsLink() throws Exception {
        HomeActivity home = Host.home(HomeActivity.TAB_HOME);
        NewsFragment news = news(home);
        Host.await(() -> news.mAdapter.getCount() == 10);
        // The banner lives in the header view at adapter position 0. Its ViewPager is the first
        // child of banner_match.
        View header = Host.recycler(news.getView()).getLayoutManager().findViewByPosition(0);
        ViewPager pager = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner_match)).getChildAt(0);
        // The pager needs its two banner items before layout, so that child 0 exists to be
        // clicked.
        Host.await(() -> pager.getAdapter().getCount() == 2);
        Host.layout(header);
        pager.getChildAt(0).performClick();
        BrowserActivity browser = Host.next(home, BrowserActivity.class);
        assertEquals(Config.BASE_HOST_URL + "news/newsDetail.do?newsId=1", browser.getIntent().getStringExtra("url"));
    }

    @Test
    public void offlineNewsDoesNotOpenAndListReloads() throws Exception {
        HomeActivity home = Host.home(HomeActivity.TAB_HOME);
        NewsFragment news = news(home);
        RecyclerView list = bothPages(news);
        // Both rows are clicked in turn. One of them is the item the server no longer offers,
        // which shows the toast awaited below.
        Host.clickRow(list, 13);
        Host.clickRow(list, 12);
        Host.await(() -> "该内容已失效".equals(ShadowToast.getTextOfLatestToast()));
        // After that toast, the list reloads down to the first page's ten items.
        Host.await(() -> news.mAdapter.getCount() == 10);
        // Pending work is allowed to finish, so that a late activity start would still be caught
        // by the assertion below.
        Host.settle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheFailure() throws Exception {
        Host.unreachable(() -> {
            NewsFragment news = news(Host.home(HomeActivity.TAB_HOME));
            Host.await(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
            // No page ever arrived, so the adapter holds no news at all.
            assertEquals(0, news.mAdapter.getCount());
        });
    }

    @Test
    public void noNetworkShowsFailureAndRetryBringsTheTabBack() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection when the tab starts loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = Host.home(HomeActivity.TAB_HOME);
        // The toast must show the message that Config.initErrorCodes maps to code 1003.
        assertEquals(Config.initErrorCodes().get(1003), ShadowToast.getTextOfLatestToast());
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("tab0");
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.base_failed_layout).getVisibility());
        // While the failed layout is shown, the news child fragment is never added.
        assertTrue(tab.getChildFragmentManager().getFragments().isEmpty());

        // A connected Wi-Fi network is restored before the retry click; without it the retry would
        // hit the same failure again.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tab.getView().findViewById(R.id.base_loading_failed_refresh).performClick();
        NewsFragment news = news(home);
        Host.await(() -> news.mAdapter.getCount() == 10);
        // After a successful retry, the failed layout must be hidden with GONE, not merely left
        // under the list.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.base_failed_layout).getVisibility());
    }
}
