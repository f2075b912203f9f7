/*
 * Second step of region picking, which shows the cities of one province and returns the chosen
 * city to its caller. The province index and name arrive as intent extras, and the index selects a
 * city list from RegionUtils.mCities. A tap sends back the province name, city name and city id
 * with RESULT_OK and then finishes the screen.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.RegionUtils;
import com.dallaro.createyouth.user.adapter.CityListAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

//选择省下的市
public class Area2Activity extends BaseTitleActivity {
	
	@BindView(R.id.list)
	RecyclerView list;
	
	private CityListAdapter adapter;
	
	private String mProvince;       //省名
	private String mCity;           //市名
	private String mCityId;
	private int provincePosition = -1;
	
	/**
	 * Keys for the returned extras; AreaActivity reads and forwards results under these same
	 * names.
	 */
	public static String PROVINCE = "province";
	public static String PROVINCE_ID = "province_id";
	public static String CITY = "city";
	public static String CITY_ID = "city_id";
	
	private boolean isCreateCompany;
	
	public static Intent createIntent(Context context, int provincePosition, String provinceName) {
		Intent intent = new Intent();
		intent.putExtra("provincePosition", provincePosition);
		intent.putExtra("provinceName", provinceName);
		intent.setClass(context, Area2Activity.class);
		return intent;
	}
	
	public static Intent createIntent(Context context, int provincePosition, String provinceName, boolean isCreateCompany) {
		Intent intent = new Intent();
		intent.putExtra("provincePosition", provincePosition);
		intent.putExtra("provinceName", provinceName);
		intent.setClass(context, Area2Activity.class);
		return intent;
	}
	
	
	@Override
	public void initView() {
		
		setTitleText("");
		adapter = new CityListAdapter(this);
		
		// A missing index reads as -1 and leaves the list empty. Any other index must fall within
		// RegionUtils.mCities, which must already be loaded when this screen starts.
		provincePosition = getIntent().getIntExtra("provincePosition", -1);
		if (provincePosition != -1) {
			adapter.addAll(RegionUtils.mCities.get(provincePosition));
		}
		// Kept only so it can be echoed back in the result, since this screen never changes the
		// province.
		mProvince = getIntent().getStringExtra("provinceName");
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		
		adapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
			@Override
			public void onItemClick(int position, BaseViewHolder holder) {
				// The name and id both come from the tapped item, so the returned pair always
				// belongs to the same row.
				mCity = adapter.getItem(position).getName();
				mCityId = adapter.getItem(position).getId();
				
				LogUtils.v("cityId", mCityId);
				
				Intent intent = new Intent();
				intent.putExtra(Area2Activity.PROVINCE, mProvince);
				intent.putExtra(Area2Activity.CITY, mCity);
				intent.putExtra(Area2Activity.CITY_ID, mCityId);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
	} //initView
	
	@Override
	protected int getContentResId() {
		return R.layout.activity_user_area;
	}
	
	@Override
	public void initData() {
		
	}
}
