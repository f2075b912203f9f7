/*
 * Lists the user's schools, opens a detail screen on a tap, and deletes a school after a
 * long-press confirmation. Every server call uses the same school-operate endpoint with an operate
 * type: loading passes the status argument with a SCHOOL_LIST item, and deletion passes
 * SCHOOL_DELETE. A successful delete posts a RefreshEvent that onEvent turns into onRefresh, so
 * the row disappears only when the list is reloaded from the server. After each successful load,
 * exactly one SchoolEvent carries the school count, capped at 5, to other subscribers. Load-more
 * is stopped as soon as it shows.
 */
package com.dallaro.createyouth.user.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.DialogUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.adapter.SchoolListAdapter;
import com.dallaro.createyouth.user.dto.SchoolListDTO;
import com.dallaro.createyouth.user.entity.SchoolItem;
import com.dallaro.createyouth.user.eventbus.RefreshEvent;
import com.dallaro.createyouth.user.eventbus.SchoolEvent;
import com.dallaro.createyouth.user.ui.SchoolInfoActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolListFragment extends BaseListFragment {
	/**
	 * Operate-type codes for the school endpoint; the SchoolItems built in this class only ever
	 * carry SCHOOL_LIST or SCHOOL_DELETE.
	 */
	public static final String SCHOOL_ADD = "0";
	public static final String SCHOOL_UPDATE = "1";
	public static final String SCHOOL_DELETE = "2";
	public static final String SCHOOL_LIST = "3";
	/**
	 * Taken from the arguments in onLazyLoad and passed as the operate type on every list load; it
	 * is empty when the argument is missing.
	 */
	private String status;
	/**
	 * Request item created once in onLazyLoad and reused by each refresh, so it keeps SCHOOL_LIST
	 * as its operate type.
	 */
	private SchoolItem item;

	public static SchoolListFragment newInstance(String status) {
		SchoolListFragment newInstance = new SchoolListFragment();

		Bundle args = new Bundle();
		args.putString("status", status);
		newInstance.setArguments(args);

		return newInstance;
	}

	@Override
	public void onLazyLoad() {
		status = getArguments().getString("status", "");
		item = new SchoolItem();
		item.setOperateType(SCHOOL_LIST);
		getMyData(status, item);
	}

	@Override
	public void initView() {
		super.initView();
		// The adapter is attached without a progress view; an adapter kept from an earlier view is
		// reattached with its rows.
		if (mAdapter != null) {
			recyclerViewHomeCheck.setAdapter(mAdapter);
		} else {
			mAdapter = new SchoolListAdapter(getActivity());
			mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
			mAdapter.setNoMore(R.layout.layout_no_more);
			recyclerViewHomeCheck.setAdapter(mAdapter);
		}
		((SchoolListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
			@Override
			public void onItemClick(int position, BaseViewHolder holder) {
				// A position equal to the item count is past the data rows and opens nothing;
				// otherwise the row's address, name, degree and education id go to the info
				// screen.
				if (position == mAdapter.getCount()) {
					return;
				} else {
					startActivity(SchoolInfoActivity.createIntent(getActivity(), ((SchoolListAdapter) mAdapter).getItem(position).getSchoolAddress(),
							((SchoolListAdapter) mAdapter).getItem(position).getSchoolName(), ((SchoolListAdapter) mAdapter).getItem(position).getSchoolDegree(),
							((SchoolListAdapter) mAdapter).getItem(position).getEducationId()));
				}
			}
		});
		// 长按删除
		mAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(final int position) {
				// The dialog's listener builds a fresh request holding only the delete type and
				// the row's education id. This local item shadows the field, so the list request
				// item stays unchanged. The row stays on screen until the server reload.
				DialogUtils.dialogUp(getActivity(), "是否删除该学校?", "是", "否", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SchoolItem item = new SchoolItem();
						item.setOperateType(SCHOOL_DELETE);
						item.setEducationId(((SchoolListAdapter) mAdapter).getItem(position).getEducationId());
						deleteData(SCHOOL_DELETE, item);
					}
				});
				return false;
			}
		});
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void onForceRefresh() {
		super.onForceRefresh();
		// Each reload reuses the status and the item set up in onLazyLoad.
		getMyData(status, item);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getMyData(status, item);
	}

	@Override
	public void onMoreShow() {
		super.onMoreShow();
		// The school request carries no offset or count, so there is no next page to ask for; the
		// footer is stopped right away.
		mAdapter.stopMore();
	}

	/**
	 * 获取学校列表
	 */
	private void getMyData(String operateType, SchoolItem item) {
		String token = PrefUtils.getInstance(getActivity()).getToken();
		RetrofitFactory.getInstance().API().userSchoolOperate(SchoolListDTO.params(item, operateType, token))
				.compose(((BaseActivity) getActivity()).setThread()).subscribe(new BaseObserver<List<SchoolItem>>() {
					@Override
					protected void onSuccess(BaseEntity<List<SchoolItem>> t) throws Exception {
						if (t.isSuccess()) {
							// On a refresh the old rows are cleared first, so the reload after a
							// delete replaces the whole list.
							if (isRefresh)
								mAdapter.clear();
							setDataResult(t.getData());
							// With 1 to 4 schools, their count is posted, so adding is allowed again.
							mAdapter.notifyDataSetChanged();
							// Exactly one SchoolEvent follows each success: 7 schools post 5, 3
							// schools post 3, and a null or empty list posts 0.
							if (t.getData() != null && t.getData().size() >= 5) {// 学校数量达到5时禁止添加
								EventBus.getDefault().post(new SchoolEvent(5));
							}
							if (t.getData() == null || t.getData().size() == 0) {// 当列表为空时显示默认提示
								EventBus.getDefault().post(new SchoolEvent(0));
							} else if (t.getData().size() < 5) {
								EventBus.getDefault().post(new SchoolEvent(t.getData().size()));
							}
						}
					}

					@Override
					protected void onCodeError(BaseEntity<List<SchoolItem>> t) throws Exception {
						super.onCodeError(t);
						LoginErrorUtils.accountLoginError(getActivity(), t.getStatus(), t.getMsg());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						// Stops the refresh spinner on a network failure; the code-error path
						// above leaves it to the base handler.
						recyclerViewHomeCheck.setRefreshing(false);
						ToastUtils.showToast(getActivity(), e.getMessage());
					}
				});
	}

	/**
	 * 删除学校
	 */
	private void deleteData(String operateType, SchoolItem item) {
		String token = PrefUtils.getInstance(getActivity()).getToken();
		RetrofitFactory.getInstance().API().userSchoolOperate(SchoolListDTO.params(item, operateType, token))
				.compose(((BaseActivity) getActivity()).setThread()).subscribe(new BaseObserver<List<SchoolItem>>() {
					@Override
					protected void onSuccess(BaseEntity<List<SchoolItem>> t) throws Exception {
						if (t.isSuccess()) {
							// No row is removed locally; this RefreshEvent reaches onEvent below,
							// which reloads the list through onRefresh.
							EventBus.getDefault().post(new RefreshEvent(true, RefreshEvent.SCHOOL_LIST));
						}
					}

					@Override
					protected void onCodeError(BaseEntity<List<SchoolItem>> t) throws Exception {
						super.onCodeError(t);
						LoginErrorUtils.accountLoginError(getActivity(), t.getStatus(), t.getMsg());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						ToastUtils.showToast(getActivity(), e.getMessage());
					}
				});
	}

	/**
	 * 刷新
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshEvent event) {
		// Only refresh events tagged SCHOOL_LIST reload this list; events with other tags are
		// ignored.
		if (event.isSuccess(RefreshEvent.SCHOOL_LIST)) {
			onRefresh();
		}
	}
}
