/*
 * Shows a hot-project list in a child container, filtered first by a province dropdown and then by
 * a city or district dropdown. Picking a province stores its index in shengPos and swaps in a
 * HotProjectListFragment for that province. The second dropdown opens only once shengPos is set,
 * and a pick there reloads the list with both ids. The third label resets both labels and shengPos
 * and reloads the unfiltered list. The active label turns orange and the other two turn gray.
 */
package com.dallaro.createyouth.match.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseLazyFragment;
import com.dallaro.createyouth.common.utils.RegionUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.match.adapter.ProvinceItemAdapter;
import com.dallaro.createyouth.match.utils.PopupWindowHelper;
import com.dallaro.createyouth.user.entity.CityModel;
import com.dallaro.createyouth.user.entity.DistrictModel;
import com.dallaro.createyouth.user.entity.ProvinceModel;

import java.util.List;

public class HotProjectFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.content_hot)
    FrameLayout contentHot;
    @BindView(R.id.hot_sheng)
    TextView hotSheng;
    @BindView(R.id.hot_shi)
    TextView hotShi;
    @BindView(R.id.hot_choice)
    TextView hotChoice;
    @BindView(R.id.layout_hot)
    CoordinatorLayout layoutHot;

    /**
     * Index into RegionUtils.mProvinces of the chosen province; -1 means none is chosen, and that
     * keeps the second dropdown closed.
     */
    private int shengPos = -1;
    /**
     * Replaced by a new adapter each time a popup opens, and read by that popup's item-click
     * listener.
     */
    private ProvinceItemAdapter provinceItemAdapter;

    public HotProjectFragment() {
        // Required empty public constructor
    }

    public static HotProjectFragment newInstance() {
        return new HotProjectFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hot_project;
    }

    /**
     * The unfiltered list first loads here, when the lazy base fragment calls this method, not
     * when the fragment is created.
     */
    @Override
    public void onLazyLoad() {
      addFragment(HotProjectListFragment.newInstance(null,null));
    }

    @Override
    public void initView(View view) {

        hotSheng.setText("省/市");
        hotShi.setText("区");
    }

    @Override
    public void initData() {
        // All three labels route to this fragment's onClick, which dispatches by view id.
        hotSheng.setOnClickListener(this);
        hotShi.setOnClickListener(this);
        hotChoice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.hot_sheng:
                setTextOrange(hotSheng, hotShi, hotChoice);
                clickSheng();
                break;
            case R.id.hot_shi:
                setTextOrange(hotShi, hotSheng, hotChoice);
                // Without a chosen province there is nothing to list, so the click only recolours
                // the labels.
                if(shengPos!=-1){
                    clickShi(shengPos);
                }
                break;
            case R.id.hot_choice:
                hotSheng.setText("省/市");
                hotShi.setText("区");
                // Clearing shengPos keeps the second dropdown closed until a province is picked
                // again.
                shengPos=-1;
                setTextOrange(hotChoice, hotShi, hotSheng);
                addFragment(HotProjectListFragment.newInstance(null,null));

                break;
            default:
                break;
        }
    }

    private void setTextOrange(TextView changeTv, TextView tv1, TextView tv2) {
        changeTv.setTextColor(getActivity().getResources().getColor(R.color.orange_ff));
        tv1.setTextColor(getActivity().getResources().getColor(R.color.gray_82));
        tv2.setTextColor(getActivity().getResources().getColor(R.color.gray_82));
    }

    /**
     * replace removes the previous list fragment from content_hot, so only one list shows at a
     * time. commitAllowingStateLoss lets the swap run even after state is saved, but that change
     * can be lost on restore.
     */
    private void addFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.content_hot, fragment).commitAllowingStateLoss();
    }
    /**
     * Gives ScrollableHelper the coordinator layout as this container's scrollable view.
     */
    @Override
    public View getScrollableView() {
        return layoutHot;
    }

    private void clickSheng(){
        // RegionUtils is initialised with the "project" argument before mProvinces is read below.
        RegionUtils.initCompanyUserData(getActivity(),"project");
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.view_popupwindow2, null);
        final ListView listView = popView.findViewById(R.id.listview);

        final View viewTransparent = popView.findViewById(R.id.view_transparent);
        provinceItemAdapter = new ProvinceItemAdapter(getActivity());
        // If there are no provinces, the popup opens empty.
        if (RegionUtils.mProvinces.size() > 0) {
            provinceItemAdapter.addAll(RegionUtils.mProvinces);
        }
        listView.setAdapter(provinceItemAdapter);
        final PopupWindowHelper popupWindow = new PopupWindowHelper(getActivity(),popView);
        popupWindow.initPopupWindow(1);
        popupWindow.showAsDropDown(hotSheng);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // The adapter holds the same entries in the same order as mProvinces, so position
                // indexes both lists.
                hotSheng.setText(provinceItemAdapter.getItem(position).getName());
                shengPos=position;
                addFragment(HotProjectListFragment.newInstance(RegionUtils.mProvinces.get(position).getId(),null));
                // A new province makes any earlier city pick stale, so the second label is reset.
                hotShi.setText("区");
                popupWindow.dismiss();

            }
        });
        // Tapping the transparent area closes the popup and leaves the filter unchanged.
        viewTransparent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void clickShi(int position){
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.view_popupwindow2, null);
        final ListView listView = popView.findViewById(R.id.listview);
        final View viewTransparent = popView.findViewById(R.id.view_transparent);
        provinceItemAdapter = new ProvinceItemAdapter(getActivity());
        List<CityModel> cities = null;
        // 只有一个市时直接列出其下各区
        if(RegionUtils.mCities.get(position).size()==1){
            List<DistrictModel> districts = RegionUtils.mDistricts.get(position).get(0);
            for(int d=0;d<districts.size();d++){
                ProvinceModel districtModel = new ProvinceModel();
                districtModel.setName(districts.get(d).getName());
                districtModel.setId(districts.get(d).getId());
                provinceItemAdapter.add(districtModel);
            }
        }else{
            cities = RegionUtils.mCities.get(position);
            for (int c=0;c<cities.size();c++){
                ProvinceModel cityModel = new ProvinceModel();
                cityModel.setName(cities.get(c).getName());
                cityModel.setId(cities.get(c).getId());
                provinceItemAdapter.add(cityModel);
            }
        }

        listView.setAdapter(provinceItemAdapter);
        final PopupWindowHelper popupWindow = new PopupWindowHelper(getActivity(),popView);
        popupWindow.initPopupWindow(1);
        popupWindow.showAsDropDown(hotShi);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                hotShi.setText(provinceItemAdapter.getItem(position).getName());
                // The second id is whatever was listed: a district id for a one-city province,
                // otherwise a city id. Both are passed as the city argument.
                addFragment(HotProjectListFragment.newInstance(RegionUtils.mProvinces.get(shengPos).getId(),provinceItemAdapter.getItem(position).getId()));
                LogUtils.i("CityId",provinceItemAdapter.getItem(position).getId());
                popupWindow.dismiss();

            }
        });
        // Tapping the transparent area closes the popup and leaves the filter unchanged.
        viewTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
