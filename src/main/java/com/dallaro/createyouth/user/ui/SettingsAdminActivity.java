/*
 * A title screen that hosts `AdminListFragment` in its `fragment` container for the organisation
 * id passed as the `"orgId"` extra.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.user.fragment.AdminListFragment;

public class SettingsAdminActivity extends BaseTitleActivity {

    @BindView(R.id.fragment)
    FrameLayout fragment;
    private String orgId;


    public static Intent createIntent(Context context, String orgId) {
        Intent intent = new Intent();
        intent.putExtra("orgId", orgId);
        intent.setClass(context, SettingsAdminActivity.class);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_settings_admin;
    }

    @Override
    public void initView() {
        // The extra is read before `initData` needs it to build the fragment.
        orgId = getIntent().getStringExtra("orgId");
        setTitleText("设置管理员");
    }

    @Override
    public void initData() {
        // The second and third arguments are passed as the literal `"1"` and null.
        addFragment(AdminListFragment.newInstance(orgId, "1", null));
    }

    private void addFragment(Fragment fragment) {
        // `replace` swaps out any fragment already in the container; with no back-stack entry,
        // pressing back leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment,fragment).commit();
    }
}
