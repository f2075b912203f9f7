/*
 * Fetches a paged reservation list and opens a detail screen for a tapped row. onLazyLoad copies
 * the arguments set by newInstance into fields and starts the first fetch. Forced refresh,
 * pull-to-refresh, the load-more footer and a login event all end in getData, which fetches one
 * slice and hands it to the inherited list handling. getData always sends PARK as the list kind,
 * while the click handler reads the type field to pick which id of the tapped row to pass on.
 */
package com.dallaro.createyouth.user.fragment;

import android.os.Bundle;
import android.util.Log;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.adapter.EnterListAdapter;
import com.dallaro.createyouth.user.dto.ParkOrVisitorDTO;
import com.dallaro.createyouth.user.entity.ReservationItem;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.ui.BookVisitEnterDetailsActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationEnterListFragment extends BaseListFragment {
	/**
	 * Values for type: the click handler compares type with VISITOR, and getData always sends PARK
	 * as the list kind.
	 */
	public static final String PARK = "0";
	public static final String VISITOR = "1";
	private String type = "1";
	/**
	 * Sent with every request; onLazyLoad sets it back to "1" when the arguments carry no
	 * isPersonal.
	 */
	private String isPersonal = "1";
	private String parkName;
	/**
	 * Read from preferences again at the start of each request, so a token saved after a login is
	 * used by the next load.
	 */
	private String token;

	/**
	 * The two-argument form leaves isPersonal out of the arguments, so onLazyLoad falls back to
	 * "1".
	 */
	public static ReservationEnterListFragment newInstance(String type, String parkName) {
		ReservationEnterListFragment newInstance = new ReservationEnterListFragment();

		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("parkName", parkName);
		newInstance.setArguments(args);

		return newInstance;
	}

	public static ReservationEnterListFragment newInstance(String type, String isPersonal, String parkName) {
		ReservationEnterListFragment newInstance = new ReservationEnterListFragment();

		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("parkName", parkName);
		args.putString("isPersonal", isPersonal);
		newInstance.setArguments(args);

		return newInstance;
	}

	@Override
	public void onLazyLoad() {
		// Fields keep their declared values until this first lazy load runs; a missing parkName
		// becomes an empty string.
		type = getArguments().getString("type");
		parkName = getArguments().getString("parkName", "");
		isPersonal = getArguments().getString("isPersonal", "1");
		getData(type);
	}

	@Override
	public void onForceRefresh() {
		// The base handler runs first, then the same request is sent again with the current start
		// offset.
		super.onForceRefresh();
		getData(type);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getData(type);
	}

	@Override
	public void initView() {
		super.initView();
		// An adapter kept from an earlier view is reattached with its rows; a new one is built
		// only the first time, with load-more and no-more footers.
		if (mAdapter != null) {
			recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
		} else {
			mAdapter = new EnterListAdapter(getActivity());
			mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
			mAdapter.setNoMore(R.layout.layout_no_more);
			recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
		}
		((EnterListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {

			@Override
			public void onItemClick(int position, BaseViewHolder holder) {
				// A position equal to the item count is past the last data row (with 3 items,
				// position 3), so nothing opens.
				if (position == mAdapter.getCount()) {
					return;
				} else {
					// Visitor rows are opened by their visit id and every other type by the
					// appointment id; type goes along to the detail screen.
					if (type.equals(VISITOR)) {
						startActivity(BookVisitEnterDetailsActivity.createIntent(getActivity(),
								((EnterListAdapter) mAdapter).getItem(position).getVisitId(), type));
					} else {
						startActivity(BookVisitEnterDetailsActivity.createIntent(getActivity(),
								((EnterListAdapter) mAdapter).getItem(position).getAppointId(), type));
					}
				}
			}
		});

	}

	@Override
	public void onMoreShow() {
		// Reaching the load-more footer sends the request again with whatever start offset the
		// last success left.
		super.onMoreShow();
		getData(type);
	}

	/**
	 * 入驻预约列表
	 */
	private void getData(String type) {
		token = PrefUtils.getInstance(getActivity()).getToken();
		// Sends PARK as the list kind whatever type holds, with start as the offset and a fixed
		// count of 10.
		RetrofitFactory.getInstance().API()
				.parkAppointmentOrVisitList(ParkOrVisitorDTO.params(token, PARK, isPersonal, parkName, start, 10))
				.compose(((BaseActivity) getActivity()).setThread()).subscribe(new BaseObserver<List<ReservationItem>>() {
					@Override
					protected void onSuccess(BaseEntity<List<ReservationItem>> t) throws Exception {
						if (t.isSuccess()) {
							// On a refresh the old rows are dropped before the new ones are added,
							// so reloading does not append duplicates.
							if (isRefresh)
								mAdapter.clear();
							setDataResult(t.getData());
							// The next offset comes from the inherited page counters: pageNo 3
							// with pageSize 10 gives 3 × 10 − 10 = 20.
							start = pageNo * pageSize - pageSize;

						}
					}

					@Override
					protected void onCodeError(BaseEntity<List<ReservationItem>> t) throws Exception {
						super.onCodeError(t);
						// Besides the base handling, the refresh spinner is stopped and the status
						// and message go to the login error helper.
						recyclerViewHomeCheck.setRefreshing(false);
						LoginErrorUtils.accountLoginError(getActivity(), t.getStatus(), t.getMsg());
					}

					@Override
					protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
						// Ends the first load's progress view and the refresh spinner.
						recyclerViewHomeCheck.showRecycler();
						ToastUtils.showToast(getActivity(), e.getMessage());
					}
				});
	}

	/**
	 * 登录
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginEvent event) {
		Log.e("60111901", "ok");
		// Only a login reloads the list; the event is delivered on the main thread, as the
		// annotation asks.
		if (event.isLogin()) {
			onRefresh();
		}
	}
}
