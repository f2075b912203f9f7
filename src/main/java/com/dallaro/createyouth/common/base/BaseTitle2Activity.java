/*
 * Base activity whose layout holds a toolbar and a container. onAfterSetContentLayout inflates the
 * subclass layout from getContentResId into that container. It then makes the toolbar the support
 * action bar and routes its navigation icon to baseGoBack, which finishes the activity.
 * setTitleText writes to a separate title TextView, and the action_save menu item is consumed
 * without further effect.
 */
package com.dallaro.createyouth.common.base;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaro.createyouth.R;

public abstract class BaseTitle2Activity extends BaseActivity {
    private Toolbar toolbar;
    private TextView titleName;

    protected abstract int getContentResId();

    @Override
    protected int getLayoutResId() {
        return R.layout.base_titlebar2_activity;
    }

    @Override
    protected void onAfterSetContentLayout() {
        final LinearLayout content = findViewById(R.id.base_titlebar_content);
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its match_parent size comes from the params
        // given to addView.
        final View contentView = inflater.inflate(getContentResId(), null);
        content.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        baseInitView();
    }

    private void baseInitView() {
        toolbar = findViewById(R.id.toolbar);
        titleName = findViewById(R.id.title_name);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                baseGoBack();
            }
        });
    }

    public void baseGoBack() {
        finish();
    }

    /**
     * titleName is assigned in baseInitView, so calling this before onAfterSetContentLayout throws
     * a NullPointerException.
     */
    public void setTitleText(String text) {
        titleName.setText(text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the save item as handled; other items go to the superclass.
        if (item.getItemId() == R.id.action_save) {
            baseGoEnsure();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void baseGoEnsure() {

    }
}
