package com.dallaro.createyouth.home.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.home.fragment.ShowListFragment;

/**
 * 项目列表
 */
public class ShowListActivity extends BaseTitleActivity {
    /**
     * The project list screen only hosts ShowListFragment inside this container.
     */
    @BindView(R.id.common_content)
    FrameLayout commonContent;

    public static Intent createIntent(Context context) {
        return new Intent(context, ShowListActivity.class);
    }

    @Override
    protected int getContentResId() {
        // Shares the financing-list layout; only its common_content container is needed.
        return R.layout.activity_ui_rz_list;
    }

    @Override
    public void initView() {
        setTitleText("项目列表");
    }

    @Override
    public void initData() {
        addFragment(ShowListFragment.newInstance());
    }

    private void addFragment(Fragment fragment) {
        // add, not replace, so anything already in the container stays beneath the new fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.common_content, fragment).commit();
    }
}
