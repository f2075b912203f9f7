/*
 * A titled screen whose body is always a MyApplyFragment placed in content_container. The caller
 * sets only the title, through the "title" extra given to createIntent.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.match.fragment.MyApplyFragment;

public class CommonListActivity extends BaseTitleActivity{

    @BindView(R.id.content_container)
    FrameLayout contentContainer;

    public static Intent createIntent(Context context,String title){
        Intent intent=new Intent();
        intent.putExtra("title",title);
        intent.setClass(context,CommonListActivity.class);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {
        // The fragment is placed in initView; the title is set separately in initData.
        addFragment(MyApplyFragment.newInstance());
    }

    @Override
    public void initData() {
        setTitleText(getIntent().getStringExtra("title"));
    }

    /**
     * replace removes any fragment already in the container. commitAllowingStateLoss lets the
     * commit go ahead even after state is saved, at the cost of that transaction being lost if the
     * activity is restored.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment)
                .commitAllowingStateLoss();
    }
}
