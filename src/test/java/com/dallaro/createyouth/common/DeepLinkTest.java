package com.dallaro.createyouth.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dallaro.createyouth.Host;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.base.SplashActivity;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.match.ui.MatchShareActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void linkOpensTheParkCompetitionOrCompanyPageBesidesHome() throws Exception {
        Host.server();
        open("parkId=1", CommonShareActivity.class, "中关村青创基地");
        open("matchId=1", MatchShareActivity.class, "2024创青春创新创业大赛");
        open("orgId=2", CommonShareActivity.class, "星火农业合作社");
    }

    private static void open(String query, Class<? extends Activity> type, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("createyouth://open?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The component is resolved through the package manager, so the assertion below checks the
        // manifest's link handling rather than a class the test picked.
        link.setComponent(link.resolveActivity(app.getPackageManager()));
        assertEquals(SplashActivity.class.getName(), link.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        Map<String, Intent> started = new HashMap<>();
        // Each round advances the main looper by 100 ms and drains every activity the splash
        // screen started, keyed by class name so repeats collapse. The wait ends once two distinct
        // screens were started: home and the link's page.
        Host.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
                started.put(i.getComponent().getClassName(), i);
            }
            return started.size() == 2;
        });
        assertTrue(started.containsKey(HomeActivity.class.getName()));
        // The page is built from the intent the splash screen sent, so the extras it received
        // decide what it loads.
        Activity page = Robolectric.buildActivity(type, started.get(type.getName())).setup().get();
        assertTrue(Host.get(Host.loaded(page)).contains(name));
    }
}
