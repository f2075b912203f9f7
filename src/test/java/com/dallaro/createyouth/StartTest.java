package com.dallaro.createyouth;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dallaro.createyouth.common.base.SplashActivity;
import com.dallaro.createyouth.home.ui.HomeActivity;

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
        assertEquals(HomeActivity.TAB_HOME, home.getCurrentTab());
    }
}
