package com.dallaro.createyouth.home.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.home.fragment.RzListFragment;

/**
 * 融资列表
 */
public class RzListActivity extends BaseTitleActivity {
    /**
     * The financing list screen only hosts RzListFragment inside this container.
     */
    @BindView(R.id.common_content)
    FrameLayout commonContent;

    public static Intent createIntent(Context context) {
        return new Intent(context, RzListActivity.class);
    }

    @Override
    protected int getContentResId() {
        // This layout must contain common_content, the container addFragment targets.
        return R.layout.activity_ui_rz_list;
    }

    @Override
    public void initView() {
        setTitleText("融资列表");
    }

    @Override
    public void initData() {
        addFragment(RzListFragment.newInstance());
    }

    private void addFragment(Fragment fragment) {
        // add, not replace, so anything already in the container stays beneath the new fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.common_content, fragment).commit();
    }
}
