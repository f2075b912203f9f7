/*
 * First step of region picking. It loads province and city data for the caller's type through
 * RegionUtils and then lists the provinces. A tap either returns the province at once (school
 * type) or opens Area2Activity so the user can pick a city. The city screen's result is combined
 * with the chosen province and its list index and returned to the caller with RESULT_OK.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.RegionUtils;
import com.dallaro.createyouth.user.adapter.AreaListAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择省，必要时再选择市
public class AreaActivity extends BaseTitleActivity {
	
	@BindView(R.id.list)
	RecyclerView recyclerView;
	private AreaListAdapter adapter;
	
	private int provincePosition;
	private String mProvince;           //省
	private String mCity;           //市
	private String mProvinceId;
	private String mCityId;
	//调用方传来的类型
	private String type;
	
	public static String PROVINCE_POSITION = "position";
	/**
	 * Holds this activity for the item listener, where this refers to the listener, so the
	 * listener can start the city screen.
	 */
	private Context context;
	private boolean isCreateCompany;
	
	protected Map<String, List<String>> mCitisDatasMap    //市
		= new HashMap<String, List<String>>();
	protected Map<String, List<String>> mDistrictDatasMap //县
		= new HashMap<String, List<String>>();

	
	/**
	 * Request code that marks results coming back from the city screen.
	 */
	private static final int AREA_PROVINCE_CODE = 0x32;

	public final static String TYPE_CREATE_COMPANY_USER_INFOS = "createCtd&userInfos";
	//只选择省，不再选择市
	public final static String TYPE_SCHOOL = "school";
	public final static String TYPE_PROJECT="project";

	public static Intent createIntent(Context context, String type) {
		Intent intent = new Intent();
		intent.putExtra("type", type);
		intent.setClass(context, AreaActivity.class);
		
		return intent;
	}
	
	@Override
	public void initView() {

		context = this;
		type=getIntent().getStringExtra("type");

		//根据type加载省市数据
		RegionUtils.initCompanyUserData(this,type);
		initMyData();
		
	}
	
	private void initMyData() {
		adapter = new AreaListAdapter(this);
		adapter.addAll(RegionUtils.mProvinces);
		
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		
		adapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
			@Override
			public void onItemClick(int position, BaseViewHolder holder) {
				
				mProvince = adapter.getItem(position).getName();
				mProvinceId=adapter.getItem(position).getId();
				LogUtils.v("mProvinceId",mProvinceId);
				provincePosition = position;    //获取省的对于位置，再传递给 市
				if (type.equals(TYPE_SCHOOL)){
					// For schools, the result carries the province name, id and index, with the
					// city set to an empty string so that readers of the city key get an empty
					// value rather than null.
					Intent intent=new Intent();
					intent.putExtra(Area2Activity.PROVINCE, mProvince);
					intent.putExtra(Area2Activity.PROVINCE_ID, mProvinceId);
					intent.putExtra(PROVINCE_POSITION, provincePosition);

					intent.putExtra(Area2Activity.CITY,"");
					setResult(RESULT_OK, intent);
					finish();
				}else {

					// The province index tells Area2Activity which city list to show, and the name
					// is passed along so it comes back in that screen's result.
					startActivityForResult(Area2Activity.createIntent(context, position,
							adapter.getItem(position).getName()), AREA_PROVINCE_CODE);
				}
			}
		});
	}


	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed city pick counts; after a cancel this screen stays open so another
		// province can be chosen.
		if (requestCode == AREA_PROVINCE_CODE && resultCode == RESULT_OK) {
			if (data != null) {
				mCity = data.getStringExtra(Area2Activity.CITY);
				mCityId=data.getStringExtra(Area2Activity.CITY_ID);
				LogUtils.v("mCityArea",mCity);
				LogUtils.v("mCityAreaID",mCityId);
				// The province name comes from this screen's field, set by the tap that opened the
				// city screen; this path sends no province id.
				Intent intent = new Intent();
				intent.putExtra(Area2Activity.PROVINCE, mProvince);
				intent.putExtra(Area2Activity.CITY, mCity);
				intent.putExtra(Area2Activity.CITY_ID, mCityId);
				intent.putExtra(PROVINCE_POSITION, provincePosition);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.activity_user_area;
	}
	
	@Override
	public void initData() {
		setTitleText("省级");
	}
}
