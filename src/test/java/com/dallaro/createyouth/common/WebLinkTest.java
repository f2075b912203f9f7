/*
 * Checks that each app screen showing a web page keeps links to the app's server inside the page
 * and hands any other link to an outside viewer. Each intent comes from the screen's own
 * createIntent. check() builds the screen class named in that intent, finds its WebView, and asks
 * its WebViewClient about one server address and one outside address.
 */
package com.dallaro.createyouth.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.common.base.BrowserActivity;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.match.ui.MatchShareActivity;
import com.dallaro.createyouth.match.ui.MatchSignActivity;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.dallaro.createyouth.user.ui.ProtocolContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebLinkTest {

    /** A link in a page that carries the app's script bridge opens in the browser unless it is the app's server. */
    @Test
    public void outsideLinksLeaveThePageScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String park = Host.server().baseUrl() + "park/parkDetail.do?parkId=1";
        check(BrowserActivity.createIntent(app, park, "基地"));
        check(LoadHtmlActivity.createIntent(app, park, "基地", "1"));
        check(CommonShareActivity.createIntent(app, park, "基地详情", "1"));
        check(CtdDetailsActivity.createIntent(app, Host.server().baseUrl() + "org/orgDetail.do?orgId=2", "企业详情"));
        check(ProtocolContentActivity.createIntent(app));
        check(MatchSignActivity.createIntent(app, Host.server().baseUrl() + "match/matchDetail.do?matchId=1", "报名"));
        check(MatchShareActivity.createIntent(app, Host.server().baseUrl() + "match/matchDetail.do?matchId=1", "大赛详情", "1"));
    }

    private static void check(Intent intent) throws Exception {
        Activity page = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        WebView web = Host.find(page.getWindow().getDecorView(), WebView.class);
        String own = Host.server().baseUrl() + "static/x.html";
        // An address on the app's server must load in the same WebView, so it becomes the last
        // loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        // Drains the screens started during setup and the first load, so the next started activity
        // can only come from the outside link.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // what the page started while loading
        }
        // An outside address must leave the WebView's last load unchanged. Instead, exactly one
        // VIEW intent carrying that address must be started.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/page");
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/page", browser.getDataString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
