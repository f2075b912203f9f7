/*
 * Shows a two-tab list screen whose content depends on the "type" extra: the user's created and
 * joined companies, or their visit and move-in reservations. initView reads the extra and builds
 * the tabs through initFragment or initReservation, and onClick later uses the same type to choose
 * the search target. In company mode the create button's visibility depends on the shared flag
 * isMyCtdLive. getMyData sets that flag from the server's list of created companies, and
 * onEventMainThread sets it from MyComEvent. The page listener reads it on every tab change, so
 * tab 1 never shows the button and tab 0 shows it only while the flag is false.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.FragmentTabAdapter;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.dallaro.createyouth.user.eventbus.MyComEvent;
import com.dallaro.createyouth.user.fragment.JoinCompanyListFragment;
import com.dallaro.createyouth.user.fragment.MyCompanyListFragment;
import com.dallaro.createyouth.user.fragment.ReservationEnterListFragment;
import com.dallaro.createyouth.user.fragment.ReservationVisitorListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的企业或加入的企业
 */
public class MeJoinCompanyActivity extends BaseActivity {


    /**
     * These two values of the "type" extra choose the screen mode; a value matching neither builds
     * no tabs and gives search no target.
     */
    public static String MY_COMPANY="my_company";

    public static String MY_RESERVATION="my_reservation";


    @BindView(R.id.img_back_item)
    ImageView imgBackItem;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.create)
    TextView create;

    private String type;//判断是我的企业还是我的预约

    private FragmentTabAdapter adapter;
    private List<String> titles=new ArrayList<>();

    /**
     * True once the user is known to have created at least one company. getMyData and MyComEvent
     * set it, and it is read when tab 0 is selected to keep the create button hidden.
     */
    private boolean isMyCtdLive=false;

    private Context context;
    /**
     * type should be MY_COMPANY or MY_RESERVATION, since initView compares it with equals to pick
     * the mode.
     */
    public static Intent createIntent(Context context,String type) {
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.setClass(context, MeJoinCompanyActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_join_company;
    }

    @Override
    public void initView() {
        context=this;
        type=getIntent().getStringExtra("type");
        if(type.equals(MY_COMPANY)){//我的企业的列表
            initFragment();
            getMyData();

        }else if(type.equals(MY_RESERVATION)){//我的预约
            initReservation();
        }
    }

    @Override
    public void initData() {
        create.setOnClickListener(this);
        search.setOnClickListener(this);
        imgBackItem.setOnClickListener(this);
    }

    /**
     * Company mode: tab 0 lists created companies and tab 1 joined ones. Titles are added in the
     * same order as the fragments so each tab label matches its page. The create button starts
     * visible, and getMyData may hide it once the server answers.
     */
    private void initFragment() {
        create.setVisibility(View.VISIBLE);
        search.setHint("搜索企业名称");
        titles.add("我的企业");
        titles.add("加入的企业");
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(MyCompanyListFragment.newInstance(""));
        adapter.addFragment(JoinCompanyListFragment.newInstance(""));
        adapter.addTitles(titles);

        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with isMyCtdLive false, moving to tab 1 hides the button and returning
                // to tab 0 shows it again; with the flag true it stays hidden on both tabs.
                if(position==1){
                    create.setVisibility(View.GONE);
                }else if(isMyCtdLive){ //已创建企业时不显示创建按钮
                    create.setVisibility(View.GONE);
                }else {
                    create.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reservation mode: tab 0 holds the visitor list with flag "1" and tab 1 the move-in list with
     * flag "0"; the create button is hidden for the whole screen.
     */
    private void initReservation() {
        create.setVisibility(View.GONE);
        search.setHint("搜索基地名称");
        titles.add("预约参观");
        titles.add("预约入驻");
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(ReservationVisitorListFragment.newInstance("1",""));
        adapter.addFragment(ReservationEnterListFragment.newInstance("0",""));


        adapter.addTitles(titles);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly while a scroll is in progress; whenever the reported position
                // is 1 it asks the pager to settle on page 1.
                if(position==1){
                    viewpager.setCurrentItem(1);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_back_item://返回
                finish();
                break;
            case R.id.search://搜索
                // Company search passes the current tab index as the flag, "0" for created and "1"
                // for joined, together with the hint text of the search box.
                if(type.equals(MY_COMPANY)){//我的企业或者加入的企业的搜索
                    if(viewpager.getCurrentItem()==0){
                        startActivity(SearchAllActivity.createIntent(this,"company","0",
                                search.getHint().toString()));
                    }else {
                        startActivity(SearchAllActivity.createIntent(this,"company","1",
                                search.getHint().toString()));
                    }
                }else if(type.equals(MY_RESERVATION)){//我的预约的搜索
                   // For reservations the flag is the reverse of the tab index, "1" on the visitor
                   // tab and "0" on the move-in tab, matching the flags given to the two fragments
                   // in initReservation.
                   if(viewpager.getCurrentItem()==0){
                       startActivity(SearchAllActivity.createIntent(this,"garden","1",
                               search.getHint().toString()));
                   }else {
                       startActivity(SearchAllActivity.createIntent(this,"garden","0",
                               search.getHint().toString()));
                   }
                }
                break;

            case R.id.create:
                startActivity(CreateCompanyActivity.createIntent(this));

                break;

        }
    }



    /**
     * Fetches the companies the user created, using the stored token, and sets isMyCtdLive and the
     * create button from the answer; only company mode calls it.
     */
    private void getMyData() {

        String token =PrefUtils.getInstance(this).getToken();

        RetrofitFactory.getInstance().API()
                .myCreatedOrgList(UserTokenDTO.params(token))
                .compose(setThread())
                .subscribe(new BaseObserver<List<CompanyItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CompanyItem>> baseEntity) throws Exception {
                        // A response not marked successful changes neither the flag nor the
                        // button.
                        if (baseEntity.isSuccess()) {

                            if(baseEntity.getData()==null||baseEntity.getData().size()==0){
                                // The joined-companies tab never shows the create button.
                                create.setVisibility(viewpager.getCurrentItem()==0 ? View.VISIBLE : View.GONE);
                                isMyCtdLive=false;
                            }else {
                                /**
                                 * 已有创建的企业，则不显示“创建”按钮，反之显示
                                 */
                                isMyCtdLive=true;
                                create.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<CompanyItem>> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        LoginErrorUtils.accountLoginError(MeJoinCompanyActivity.this,baseEntity.getStatus(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // On failure only the exception message is shown, and the button keeps its
                        // current visibility.
                        ToastUtils.showToast(context, e.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it can change views directly. A
     * created-company count of zero clears the flag and shows the button only on tab 0; any other
     * count sets the flag and hides the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyComEvent event) {
        if(event.getCtdNum()==0){
            isMyCtdLive=false;
            create.setVisibility(viewpager.getCurrentItem()==0 ? View.VISIBLE : View.GONE);
        }else {
            isMyCtdLive=true;
            create.setVisibility(View.GONE);
        }
    }
}
