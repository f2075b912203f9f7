/*
 * Base activity that wraps a subclass layout in a title bar. onAfterSetContentLayout inflates
 * getContentResId into the container. It then sets up the toolbar as the support action bar with
 * an empty title and back navigation through baseGoBack. The options menu comes from
 * menu_base_right with its first item hidden; subclasses call setEnsureText to show and label it
 * and override baseGoEnsure to act on it. Helpers report whether the device shows a navigation bar
 * and how tall it is.
 */
package com.dallaro.createyouth.common.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaro.createyouth.R;

import java.lang.reflect.Method;

public abstract class BaseTitleActivity extends BaseActivity {
    protected abstract int getContentResId();

    @Override
    protected int getLayoutResId() {
        return R.layout.base_titlebar_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private TextView titleName;
    Toolbar toolbar;
    protected void baseGoBack() {
        finish();
    }

    @Override
    protected void onAfterSetContentLayout() {
        final LinearLayout content = findViewById(R.id.base_titlebar_content);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(getContentResId(), null);
        // The layout is inflated without a parent, so its match_parent width and height come from
        // these params.
        content.addView(contentView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        baseInitView();
    }

    private void baseInitView() {
        titleName = findViewById(R.id.title_name);
        toolbar = findViewById(R.id.toolbar);
        setTitleText("");

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                baseGoBack();
            }
        });
    }

    public void setTitleText(String text) {
        // The toolbar's own title is blanked so that only the titleName text shows.
        toolbar.setTitle("");
        titleName.setText(text);
    }

    /**
     * Inflates menu_base_right, then sets the visibility and title of its first item. The returned
     * isShow becomes onCreateOptionsMenu's result, so false keeps the menu from being displayed.
     */
    public boolean setEnsureText(Menu menu, String text, boolean isShow) {
        getMenuInflater().inflate(R.menu.menu_base_right, menu);
        menu.getItem(0).setVisible(isShow);
        menu.getItem(0).setTitle(text);
        return isShow;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       return setEnsureText(menu, "", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            baseGoEnsure();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports every touch reaching the activity as unhandled.
        return false;
    }

    /**
     * 获取底部导航栏的高度
     */
    public int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int height = 0;
        // The height stays 0 when the platform navigation_bar_height dimension is missing or
        // checkDeviceHasNavigationBar returns false.
        int resourceId = res.getIdentifier("navigation_bar_height","dimen","android");
        if(resourceId>0 && checkDeviceHasNavigationBar()) {
            height = res.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 判定当前手机是否有虚拟按键
     */
    public boolean checkDeviceHasNavigationBar () {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        // The result starts from the platform config_showNavigationBar flag, or false if it is
        // absent. The qemu.hw.mainkeys system property then overrides it: "1" gives false, "0"
        // gives true, and any other value keeps the config result.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection. Any failure is swallowed and leaves the
            // config value in place.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Hook for the menu's save action; does nothing by default.
     */
    protected void baseGoEnsure() {
    }
}
