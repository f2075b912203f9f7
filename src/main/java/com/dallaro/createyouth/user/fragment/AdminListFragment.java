/*
 * Shows the member list of one organisation, fetched in a single request filtered by organisation
 * id, adoption flag and user name from the fragment arguments. initView reads the organisation id
 * and builds or reuses the adapter with its search header. onLazyLoad then reads the other two
 * filters and starts the first fetch, and onRefresh and onForceRefresh repeat the same request
 * with the stored fields. A successful response clears the adapter when isRefresh is set and is
 * then handed to setDataResult. Load-more is stopped as soon as it shows, because requests carry
 * no page.
 */
package com.dallaro.createyouth.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.adapter.AdminListAdapter;
import com.dallaro.createyouth.user.dto.MemberDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class AdminListFragment extends BaseListFragment {

    private String orgId, isAdopt, username;

    /**
     * Null filters are kept and read back as null, since each getString call elsewhere uses a null
     * default.
     */
    public static AdminListFragment newInstance(String orgId, String isAdopt, String username) {
        AdminListFragment fragment = new AdminListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putString("isAdopt", isAdopt);
        bundle.putString("username", username);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        recyclerViewHomeCheck.showProgress();//显示进度条
        // Until the first lazy load, isAdopt and username stay null, so a refresh before it sends
        // null for both.
        isAdopt = getArguments().getString("isAdopt", null);
        username = getArguments().getString("username", null);
        getMyData(orgId, isAdopt, username);//获取数据
        LogUtils.i("orgId", orgId);
    }

    @Override
    public void initView() {
        super.initView();
        // Read before the adapter is built because AdminListAdapter takes the organisation id at
        // construction.
        orgId = getArguments().getString("orgId", null);
        if (mAdapter != null) {
            // It still holds the header added below when its view was first built.
            mAdapter.removeAllHeader();
            recyclerViewHomeCheck.setAdapter(mAdapter);
        } else {
            mAdapter = new AdminListAdapter(getActivity(),
                    orgId);
            // The cast needs this fragment to implement OnMoreListener, or it throws
            // ClassCastException.
            mAdapter.setMore(R.layout.layout_load_more, (RecyclerArrayAdapter.OnMoreListener) this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapter(mAdapter);
        }
        // A header is added on every initView call; a reused adapter has dropped its old one above.
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getActivity())
                        .inflate(R.layout.view_garden_header, parent, false);
            }

            @Override
            public void onBindView(View headerView) {
                TextView searchView = headerView.findViewById(R.id.search);
                searchView.setHint("搜索姓名");
                searchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        });
        ((AdminListAdapter) mAdapter)
                .setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
                    @Override
                    public void onItemClick(int position, BaseViewHolder holder) {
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
        getMyData(orgId, isAdopt, username);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyData(orgId, isAdopt, username);
    }

    @Override
    public void onMoreShow() {
        // Load-more is stopped at once because getMyData fetches the full list with no page
        // argument.
        super.onMoreShow();
        mAdapter.stopMore();
    }

    private void getMyData(String orgId, String isAdopt, String username) {
        // The host activity must be a BaseActivity, or the cast feeding compose throws
        // ClassCastException.
        RetrofitFactory.getInstance()
                .API()
                .getUserListOrg(MemberDTO.params(orgId, isAdopt, username))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<List<MemberItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MemberItem>> baseEntity)
                            throws Exception {
                        // A response whose isSuccess is false changes nothing here.
                        if (baseEntity.isSuccess()) {
                            // Clearing first makes a refresh replace the rows instead of appending
                            // to them.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData());
                            recyclerViewHomeCheck.showRecycler();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<MemberItem>> baseEntity)
                            throws Exception {
                        super.onCodeError(baseEntity);
                        // Calling showRecycler and then showError leaves the error view shown. The
                        // empty-string concatenation turns a null message into the text "null".
                        recyclerViewHomeCheck.showRecycler();
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg() + "");
                        recyclerViewHomeCheck.showError();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Unlike onCodeError, a failure leaves the list view shown rather than the
                        // error view.
                        recyclerViewHomeCheck.showRecycler();
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }


}
