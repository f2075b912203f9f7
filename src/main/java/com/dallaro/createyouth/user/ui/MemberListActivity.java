/*
 * Shows the members of one organisation, chosen by the orgId extra. initView reads the title,
 * orgId and isAdmin extras. initData then builds one of two layouts. Admins get a pager with a
 * members tab and a pending-review tab. Non-admins get a single member-list fragment placed into
 * the layout_adopt container.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.home.adapter.FragmentTabAdapter;
import com.dallaro.createyouth.user.fragment.MemberCtd2ListFragment;
import com.dallaro.createyouth.user.fragment.MemberCtdListFragment;
import com.dallaro.createyouth.user.fragment.MemberList2Fragment;
import com.dallaro.createyouth.user.fragment.MemberListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员列表
 */
public class MemberListActivity extends BaseTitleActivity{

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layout_adopt)
    RelativeLayout layoutAdopt;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Set only when the title extra is non-empty; otherwise it stays null and the default title is
     * shown.
     */
    private String title;


    /**
     * isAdmin is compared with "1", so pass "1" to get the admin tabs; name becomes the screen
     * title.
     */
    public static Intent createIntent(Context context, String orgId, String isAdmin, String name) {
        Intent intent = new Intent();
        intent.putExtra("orgId", orgId);
        intent.putExtra("isAdmin", isAdmin);
        intent.putExtra("title", name);
        intent.setClass(context, MemberListActivity.class);
        return intent;
    }


    @Override
    protected int getContentResId() {
        return R.layout.activity_members_list;
    }

    /**
     * Status flags passed to the member fragments: "1" for confirmed members and "0" for those
     * awaiting review.
     */
    private static String MEMBER = "1";
    private static String WAIT_CONFIRM = "0";

    private String orgId;
    private String isAdmin;

    @Override
    public void initView() {

        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setTitleText("成员列表");
        } else {
            title= getIntent().getStringExtra("title");
            setTitleText(title);
        }


        orgId = getIntent().getStringExtra("orgId");
        isAdmin = getIntent().getStringExtra("isAdmin");
    }

    @Override
    public void initData() {
        initReservation();
    }

    /**
     * 判断是否是管理员
     * 如果是则显示选项，反之则显示一个成员列表
     */
    private void initReservation() {
      // Uses the orgId and isAdmin values read in initView; any value other than "1" gets the
      // single list.
      if(isAdmin.equals("1")){
          List<String> titles = new ArrayList<>();
          titles.add("企业成员");
          titles.add("待审核");
          FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
          adapter.addFragment(MemberListFragment.newInstance(orgId, MEMBER));
          adapter.addFragment(MemberList2Fragment.newInstance(orgId, WAIT_CONFIRM));
          adapter.addTitles(titles);
          viewpager.setAdapter(adapter);
          tabLayout.setupWithViewPager(viewpager);
      }else {

          // Only an exact title of 企业用户 picks MemberCtd2ListFragment; a null title from an empty
          // extra falls through to MemberCtdListFragment.
          if("企业用户".equals(title)){
              addAllFragment(MemberCtd2ListFragment.newInstance(orgId, MEMBER));
          }else {
              addAllFragment(MemberCtdListFragment.newInstance(orgId, MEMBER));
          }
      }
    }

    private void addAllFragment(Fragment fragment) {
        // replace removes any fragment already in the layout_adopt container before adding this
        // one.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.layout_adopt,fragment).commit();
    }
}
