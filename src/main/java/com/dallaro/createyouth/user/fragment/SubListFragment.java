/*
 * Shows one group of sub-industries and hands the chosen entry back to the screen that asked for
 * it. initView picks the group from the static IndustryActivity.subModelList by the position
 * argument and fills the adapter. On a tap, it sets the title joined with the entry's name, plus
 * the entry's id, as the activity result and finishes the host activity. initData and onLazyLoad
 * are empty, so all loading happens in initView.
 */
package com.dallaro.createyouth.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseLazyFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.user.adapter.SubListAdapter;
import com.dallaro.createyouth.user.ui.IndustryActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SubListFragment extends BaseLazyFragment {

	private SubListAdapter adapter;
	@BindView(R.id.list)
	RecyclerView list;

	/**
	 * Index into IndustryActivity.subModelList that chooses which group this page shows.
	 */
	private int position;
	private String title;

	public static SubListFragment newInstance(int position, String title) {
		SubListFragment newInstance = new SubListFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("title", title);
		newInstance.setArguments(bundle);
		return newInstance;
	}

	@Override
	public void initData() {
	}

	@Override
	public void onLazyLoad() {

	}

	@Override
	public void initView(View mainView) {
		position = getArguments().getInt("position", 0);
		title = getArguments().getString("title", "");
		if (adapter == null) {
			adapter = new SubListAdapter(getActivity());
			list.setLayoutManager(new LinearLayoutManager(getActivity()));
			list.setAdapter(adapter);
		} else {
			list.setAdapter(adapter);
		}

		// Clearing before addAll keeps a reused adapter from listing the group twice when the view
		// is rebuilt.
		adapter.clear();
		adapter.addAll(IndustryActivity.subModelList.get(position));
		adapter.notifyDataSetChanged();

		adapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {

			@Override
			public void onItemClick(int position, BaseViewHolder holder) {
				// This position is the tapped row and shadows the field; with title "A" and entry
				// name "B", the stored name is "A/B".
				String hymc = title + "/" + adapter.getItem(position).getName();// 获取行业名称
				String hyId = adapter.getItem(position).getId();// 获取行业id
				Intent intent = new Intent();
				intent.putExtra(IndustryActivity.HY, hymc);
				intent.putExtra(IndustryActivity.HY_ID, hyId);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_industry_item;
	}

}
