/*
 * A lazily loaded page that shows a mentor list inside its content container. It exposes its
 * CoordinatorLayout as the scrollable view for an enclosing ScrollableLayout. initView and
 * initData do nothing; the list is added only in onLazyLoad, through a child fragment transaction.
 */
package com.dallaro.createyouth.home.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseLazyFragment;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.home.adapter.MentorListAdapter;

/**
 * 创导师
 */

public class MentorFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {
    @BindView(R.id.mentor_search)
    TextView mentorSearch;
    @BindView(R.id.content_mentor)
    FrameLayout contentMentor;
    @BindView(R.id.layout_mentor)
    CoordinatorLayout layout;
    private MentorListAdapter adapter;
    public static MentorFragment newInstance() {
        return new MentorFragment();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_mentor;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        // Puts a fresh MentorListFragment into the content container, created with an empty
        // argument.
        addFragment(MentorListFragment.newInstance(""));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * replace removes any fragment already in content_mentor, so repeated loads leave a single
     * list; commitAllowingStateLoss lets the commit proceed even after the state has been saved.
     */
    private void addFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_mentor, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public View getScrollableView() {
        // The root coordinator is what a surrounding ScrollableLayout checks when it decides
        // whether the page can still scroll.
        return layout;
    }
}
