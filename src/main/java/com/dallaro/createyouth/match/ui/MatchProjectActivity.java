/*
 * Shows the projects of one match and lets the user filter them by group, province and city. Each
 * filter change rebuilds the whole list by replacing the ProjectListFragment in the content area
 * with a new instance. That instance carries the current provinceId, cityId, groupName, matchId
 * and matchStage. The three filter fields and shengPos form the state that the tab clicks, the
 * region popups and the group bar share. The city popup opens only after a province has been
 * picked, because its rows are indexed by shengPos. The count label is set from a NumberEvent
 * received on the main thread.
 */
package com.dallaro.createyouth.match.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.RegionUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.match.adapter.ClassListAdapter;
import com.dallaro.createyouth.match.adapter.ProvinceItemAdapter;
import com.dallaro.createyouth.match.dto.ProjectDTO;
import com.dallaro.createyouth.match.entity.NumberEvent;
import com.dallaro.createyouth.match.fragment.ProjectListFragment;
import com.dallaro.createyouth.match.result.ProListResult;
import com.dallaro.createyouth.match.utils.PopupWindowHelper;
import com.dallaro.createyouth.user.entity.CityModel;
import com.dallaro.createyouth.user.entity.DistrictModel;
import com.dallaro.createyouth.user.entity.ProvinceModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchProjectActivity extends BaseTitleActivity {

    @BindView(R.id.hot_choice)
    TextView hotChoice;
    @BindView(R.id.hot_sheng)
    TextView hotSheng;
    @BindView(R.id.hot_shi)
    TextView hotShi;

    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.project_number)
    TextView projectNumber;
    @BindView(R.id.content)
    RelativeLayout content;


    private ProvinceItemAdapter provinceItemAdapter;

    private ClassListAdapter mAdapter;
    /**
     * Index of the chosen province in RegionUtils.mProvinces, or -1 when none is chosen; it also
     * indexes mCities and mDistricts in clickShi.
     */
    private int shengPos = -1;
    private String provinceId;
    private String cityId;
    private Context context;
    private String matchStage;
    private String matchId;
    /**
     * Group labels for stages "5" and "6"; index 0 is the entry that clears the group filter, so
     * real groups start at 1.
     */
    private static String[] stage5Groups = {"全部", "商工组", "现代农业和农村电子商务组", "互联网组"};
    private static String[] stage6Groups = {"全部", "商工组", "农业农村组", "互联网组"};
    /**
     * Public and static, so it can be read without an instance of this activity; the group click
     * handler sets it to the tapped index.
     */
    public static int mPosition;

    private int start = 0;//查询开始下标
    private String groupName;


    /**
     * Packs the two extras that initData reads back under the same keys.
     */
    public static Intent createIntent(Context context, String matchId, String
            matchStage) {
        Intent intent = new Intent();
        intent.putExtra("matchId", matchId);
        intent.putExtra("matchStage", matchStage);
        intent.setClass(context, MatchProjectActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        context = this;
        setTitleText("项目管理");
    }

    @Override
    public void initData() {
        initClick();
        matchStage = getIntent().getStringExtra("matchStage");
        matchId = getIntent().getStringExtra("matchId");
        // The group bar is built only when a stage was passed; otherwise the RecyclerView gets no
        // adapter and shows no tabs.
        if (!TextUtils.isEmpty(matchStage)) {
            initRecycler(matchStage);
        }
        // The first list has no region or group filter, only the match and stage.
        addFragment(ProjectListFragment.newInstance(null, null, null, matchId, matchStage));
    }

    /**
     * Fills a horizontal tab bar with the labels for the given stage; any stage other than "5" or
     * "6" leaves the adapter empty.
     */
    private void initRecycler(String matchStage) {
        mAdapter = new ClassListAdapter(this);
        if (matchStage.equals("5")) {
            for (int i = 0; i < stage5Groups.length; i++) {
                mAdapter.add(stage5Groups[i]);
            }
        } else if (matchStage.equals("6")) {
            for (int i = 0; i < stage6Groups.length; i++) {
                mAdapter.add(stage6Groups[i]);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnMyItemClickListener(new
                                 BaseRecyclerListAdapter.OnMyItemClickListener() {
                                     @Override
                                     public void onItemClick(int position, BaseViewHolder holder) {

                                         // Position 0 clears the group with an empty string, while
                                         // other positions send the label itself, e.g. stage "6"
                                         // position 3 sends the fourth stage6Groups entry.
                                         if (position == 0) {
                                             groupName = "";
                                         } else {
                                             groupName = mAdapter.getItem(position);
                                         }
                                         // Set before notifyDataSetChanged, so every row is
                                         // rebound after the selection changes.
                                         mPosition = position;
                                         mAdapter.notifyDataSetChanged();
                                         // The current province and city are kept, so a group
                                         // change narrows the existing region filter rather than
                                         // resetting it.
                                         addFragment(ProjectListFragment.newInstance(provinceId, cityId, groupName, matchId, MatchProjectActivity.this.matchStage));

                                     }
                                 });
    }

    private void initClick() {
        hotChoice.setOnClickListener(this);
        hotSheng.setOnClickListener(this);
        hotShi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.hot_choice:
                // Clears both region filters and shengPos, resets the two region labels, and
                // reloads the list with only the group filter.
                setTextOrange(hotChoice, hotSheng, hotShi);
                provinceId = null;
                cityId = null;
                hotSheng.setText(getString(R.string.pro_province));
                hotShi.setText("请选择");
                shengPos = -1;
                addFragment(ProjectListFragment.newInstance(null, null, groupName, matchId, matchStage));
                break;
            case R.id.hot_sheng:
                setTextOrange(hotSheng, hotChoice, hotShi);
                clickSheng();
                break;
            case R.id.hot_shi:
                setTextOrange(hotShi, hotSheng, hotChoice);
                // Without a chosen province there is no city list to index, so the tab is
                // highlighted but no popup opens.
                if (shengPos != -1) {
                    clickShi(shengPos);
                }
                break;
        }
    }

    /**
     * Replace rather than add keeps a single list fragment in R.id.content; each filter change
     * discards the old one.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * Requests the project list with the start offset and the current filters, then writes the
     * project count from the response into the count label; server errors and failures show a
     * toast.
     */
    private void getBackData() {
        RetrofitFactory.getInstance()
                .API()
                .projectList(ProjectDTO.params(PrefUtils.getInstance(this).getToken(), start + "", "10", matchId, provinceId, cityId, groupName))
                .compose(setThread())
                .subscribe(new BaseObserver<ProListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ProListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            projectNumber.setText("共" + baseEntity.getData().getProjectCount() + "个项目");

                            LogUtils.i("getProjectCount",
                                    (baseEntity.getData().getProjectCount() + "").length());
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<ProListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(MatchProjectActivity.this, baseEntity.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(MatchProjectActivity.this, e.getMessage());
                    }
                });
    }

    @Override
    protected int getContentResId() {

        return R.layout.activity_match_project;
    }

    /**
     * Drops the context reference and the filter strings when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
        matchId = null;
        provinceId = null;
        cityId = null;
        groupName = null;
    }

    /**
     * Highlights the first view in orange and greys the other two, so exactly one of the three
     * filter tabs looks active.
     */
    private void setTextOrange(TextView one, TextView two, TextView three) {
        one.setTextColor(getResources().getColor(R.color.orange_ff));
        two.setTextColor(getResources().getColor(R.color.gray_82));
        three.setTextColor(getResources().getColor(R.color.gray_82));
    }

    private void clickSheng() {
        // Runs before RegionUtils.mProvinces is read below.
        RegionUtils.initCompanyUserData(this, "project");

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_popupwindow2, null);
        ListView listView = contentView.findViewById(R.id.listview);
        View viewTransparent = contentView.findViewById(R.id.view_transparent);
        provinceItemAdapter = new ProvinceItemAdapter(this);
        // The adapter rows are added in the order of mProvinces, so a row index can be used
        // directly as an index into mProvinces.
        if (RegionUtils.mProvinces.size() > 0) {
            provinceItemAdapter.addAll(RegionUtils.mProvinces);
        }
        listView.setAdapter(provinceItemAdapter);
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(this, contentView);

        popupWindowHelper.initPopupWindow(1);
        popupWindowHelper.showAsDropDown(hotSheng);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the province by both position and id; the position is needed later by
                // clickShi.
                hotSheng.setText(provinceItemAdapter.getItem(position).getName());
                shengPos = position;
                provinceId = RegionUtils.mProvinces.get(position).getId();
                // The city is cleared because the previous city may belong to another province.
                cityId = null;
                addFragment(ProjectListFragment.newInstance(RegionUtils.mProvinces.get(position).getId(), null, groupName, matchId, matchStage));
                hotShi.setText("请选择");
                popupWindowHelper.dismiss();
            }
        });
        viewTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowHelper.dismiss();
            }
        });

    }

    /**
     * Builds the second-level popup for the province at position; cities and districts are both
     * wrapped as ProvinceModel rows so one adapter type serves either level.
     */
    private void clickShi(int position) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_popupwindow2, null);
        ListView listView = contentView.findViewById(R.id.listview);
        View viewTransparent = contentView.findViewById(R.id.view_transparent);
        provinceItemAdapter = new ProvinceItemAdapter(this);
        List<CityModel> cityModels;
        // 只有一个市时直接列出其下属区县
        if (RegionUtils.mCities.get(position).size() == 1) {
            // Index 0 is the province's only city; its districts become the rows, and a chosen
            // district id is stored as cityId.
            List<DistrictModel> districtModels = RegionUtils.mDistricts.get(position).get(0);
            for (int i = 0; i < districtModels.size(); i++) {
                ProvinceModel provinceModel = new ProvinceModel();
                provinceModel.setName(districtModels.get(i).getName());
                provinceModel.setId(districtModels.get(i).getId());
                provinceItemAdapter.add(provinceModel);
            }
        } else {
            // With several cities, or none, the province's city list is shown as it is.
            cityModels = RegionUtils.mCities.get(position);
            for (int i = 0; i < cityModels.size(); i++) {
                ProvinceModel provinceModel = new ProvinceModel();
                provinceModel.setName(cityModels.get(i).getName());
                provinceModel.setId(cityModels.get(i).getId());
                provinceItemAdapter.add(provinceModel);
            }
        }
        listView.setAdapter(provinceItemAdapter);
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(this, contentView);

        popupWindowHelper.initPopupWindow(1);
        popupWindowHelper.showAsDropDown(hotShi);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped row, which shadows the method's province index.
                hotShi.setText(provinceItemAdapter.getItem(position).getName());
                cityId = provinceItemAdapter.getItem(position).getId();
                // The province id is read again through shengPos, so the fragment gets the
                // province together with the chosen city or district id.
                addFragment(ProjectListFragment.newInstance(RegionUtils.mProvinces.get(shengPos).
                        getId(), provinceItemAdapter.getItem(position).getId
                        (), groupName, matchId, matchStage));
                popupWindowHelper.dismiss();
            }
        });
        viewTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindowHelper.dismiss();

            }
        });
    }

    /**
     * EventBus subscriber that runs on the main thread, so it can write to the label directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NumberEvent event) {
        projectNumber.setText("共" + event.getValue() + "个项目");

        LogUtils.i("getProjectCount", event.getValue());
    }
}
