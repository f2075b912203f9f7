/*
 * Starts the app at its splash screen and follows it to the home screen. It then checks the home
 * tab bar: four radio buttons whose labels come in a fixed order. Each button, when clicked, must
 * show its own fragment under the tag "tab" plus its index. Host.server() is called first, so the
 * server side is set up before the first screen is built.
 */
package com.dallaro.createyouth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dallaro.createyouth.common.base.SplashActivity;
import com.dallaro.createyouth.home.fragment.Home2Fragment;
import com.dallaro.createyouth.home.fragment.MatchFragment;
import com.dallaro.createyouth.home.ui.HomeActivity;
import com.dallaro.createyouth.resource.fragment.ResourceFragment;
import com.dallaro.createyouth.user.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToHomeWithFourTabs() throws Exception {
        Host.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeActivity home = Host.next(splash, HomeActivity.class);
        RadioGroup tabs = home.findViewById(R.id.home_tabs);
        assertEquals(4, tabs.getChildCount());
        String[] names = {"首页", "大赛", "资源", "我的"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        Class<?>[] fragments = {Home2Fragment.class, MatchFragment.class, ResourceFragment.class, UserFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            tabs.getChildAt(i).performClick();
            // The condition holds at once, so this call only gives the click's fragment change a
            // turn to run before the lookup by tag.
            Host.await(() -> true);
            // Tags follow the tab index, so the i-th click must show the fragment tagged "tab"+i.
            // For example, the third click (i = 2) expects a visible ResourceFragment under
            // "tab2".
            Fragment shown = home.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.isVisible());
        }
    }
}
