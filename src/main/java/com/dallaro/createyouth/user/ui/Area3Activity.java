/*
 * Shows the cities of one province, chosen by the index passed in the intent, as a plain list
 * under the title 市级. Unlike Area2Activity, it receives no province name, and a tap sets no
 * result.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.RegionUtils;
import com.dallaro.createyouth.user.adapter.CityListAdapter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class Area3Activity extends BaseTitleActivity {

	@BindView(R.id.list)
	RecyclerView list;
	private CityListAdapter adapter;

	private String mProvince;       //省名
	private String mCity;           //市名
	private int provincePosition = -1;

	/**
	 * Only the province index is passed, and the screen reads it back under the key
	 * provincePosition.
	 */
	public static Intent createIntent(Context context, int provincePosition) {
		Intent intent = new Intent();
		intent.putExtra("provincePosition", provincePosition);
		intent.setClass(context, Area3Activity.class);
		return intent;
	}

	@Override
	public void initView() {

		setTitleText("市级");
		adapter = new CityListAdapter(this);

		// Without the extra the index is -1, so no cities are loaded and the list stays empty.
		provincePosition = getIntent().getIntExtra("provincePosition", -1);
		if (provincePosition != -1) {
			adapter.addAll(RegionUtils.mCities.get(provincePosition));
		}

		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);

		adapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
			@Override
			public void onItemClick(int position, BaseViewHolder holder) {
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
