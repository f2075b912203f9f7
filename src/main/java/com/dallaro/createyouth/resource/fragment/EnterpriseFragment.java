/*
 * Shows a paged list of enterprises from the companyList API, optionally filtered by a search
 * string passed in through newInstance. The first lazy load, refresh, forced refresh and load-more
 * all call getNewData, which reads the login token, requests a page at the shared start offset and
 * feeds the rows to the base class through setDataResult. With no search string the list keeps a
 * header with a search box and a shortcut to the user's own companies. With a search string that
 * header is removed, which changes how a tapped position maps to a list item. Taps open a detail
 * page, and the URL carries the token when the user is logged in.
 */
package com.dallaro.createyouth.resource.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.resource.adapter.EnterpriseListAdapter;
import com.dallaro.createyouth.resource.dto.CommonListDTO;
import com.dallaro.createyouth.resource.entity.CtdItem;
import com.dallaro.createyouth.resource.result.CompanyListResult;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.MeJoinCompanyActivity;
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseFragment extends BaseListFragment
        implements ScrollableHelper.ScrollableContainer {

    private List<CtdItem> ctdItems;
    /**
     * Login token sent with each request; it is reset to an empty string whenever the user is
     * logged out.
     */
    private String token = "";
    /**
     * Detail-page URL rebuilt on each item tap; only the last value is kept.
     */
    private String url;
    /**
     * Search text from the arguments; an empty value means the unfiltered list with its header.
     */
    private String search;
    private int count = 0;

    /**
     * The only place the "search" argument is set; onLazyLoad reads it through getArguments(), so
     * a fragment built any other way has no arguments to read.
     */
    public static EnterpriseFragment newInstance(String search) {
        EnterpriseFragment enterpriseFragment = new EnterpriseFragment();
        Bundle args = new Bundle();
        args.putString("search", search);
        enterpriseFragment.setArguments(args);
        return enterpriseFragment;
    }

    @Override
    public void onLazyLoad() {

        // A missing key yields an empty string, so search is never null after this line and the
        // later TextUtils.isEmpty checks only test for emptiness.
        search = getArguments().getString("search", "");

        // Removing the header here is what lets the click handler use position directly, with no
        // -1 offset, whenever search is non-empty.
        if (!TextUtils.isEmpty(search)) {
            mAdapter.removeAllHeader();  //强制移除头部
        }
        getNewData();

    }

    private void getData() {

        ctdItems = new ArrayList<>();

        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRefresh) {
                    mAdapter.clear();
                }
                for (int i = 0; i < 5; i++) {
                    CtdItem ctdItem = new CtdItem();
                    ctdItem.setCtdCreateTime("|2016年1月1日成立的");
                    ctdItem.setCtdHaveAble("产品货物运输");
                    ctdItem.setCtdName("星河创新集团");
                    ctdItem.setCtdPersons("100-1000人");
                    ctdItem.setCtdScale("不需要融资");
                    ctdItem.setCtdSite("北京市");
                    ctdItem.setCtdStyle("软件技术");
                    ctdItem.setCtdSendRequest("物料区监控项目");
                    ctdItems.add(ctdItem);

                }

                mAdapter.addAll(ctdItems);


            }
        }, 1000);
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
        // The base call runs first, so getNewData sees the paging fields as the base class leaves
        // them.
        getNewData();
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter is held by the fragment and can outlive its view; the header and footers are
        // set up only on first creation, and a recreated view just gets the existing adapter
        // reattached.
        if (mAdapter == null) {
            mAdapter = new EnterpriseListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more, this);  //显示“加载更多”视图，auto loadmore
            mAdapter.setNoMore(R.layout.layout_no_more);  //到底后的提示
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);

            //增加头部
            mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {

                // Inflated with a null parent, so layout params on the XML root are not applied.
                @Override
                public View onCreateView(ViewGroup parent) {
                    return LayoutInflater.from(getActivity()).inflate(R.layout.view_header_enterprise, null);
                }

                // Wires the header each time it is bound: the search box opens the all-search
                // screen under the "company_all" category with the hint text as its prompt, and
                // the enterprise row opens the user's own companies, or the mobile login screen
                // when logged out.
                @Override
                public void onBindView(View headerView) {

                    TextView searchView = headerView.findViewById(R.id.search);
                    searchView.setHint(getString(R.string.hint_search_ctd));
                    RelativeLayout layoutEnterprise = headerView.findViewById(R.id
                            .layout_enterprise);


                    searchView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(SearchAllActivity.createIntent(getActivity(),
                                    "company_all",
                                    searchView.getHint().toString()));  //类别，孵化园，路演项目等
                        }
                    });


                    layoutEnterprise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PrefUtils.getInstance(getActivity()).isLogin()) {
                                startActivity(MeJoinCompanyActivity.createIntent(getActivity(),
                                        MeJoinCompanyActivity.MY_COMPANY));
                            } else {
                                startActivity(LoginMobileActivity.createIntent(getActivity()));
                            }

                        }
                    });
                }
            });

        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }


        ((EnterpriseListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            // Position counts the header and footer: with a header, items sit at 1..getCount() and
            // the footer at getCount()+1; without one, items sit at 0..getCount()-1 and the footer
            // at getCount(). For example, with a header and 5 items, a tap at 6 hits the footer
            // and returns, and a tap at 3 opens item index 2.
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {


                if (mAdapter.getHeaderCount() == 0) {
                    if (position == mAdapter.getCount()) {
                        return;
                    }
                } else {
                    if (position == 0) {
                        return;
                    } else if (position == mAdapter.getCount() + 1) {
                        return;
                    }
                }
                if (PrefUtils.getInstance(getActivity()).isLogin()) {

                    // The offset is chosen from the search text rather than from getHeaderCount:
                    // with an empty search the header was kept, so the item index is position - 1.
                    if (TextUtils.isEmpty(search)) {

                        // The logged-in URL appends the current token as userToken; the details
                        // screen also receives the org id and the item's isAdmin and isAdopt
                        // values.
                        url = Config.BASE_HOST_URL + H5Url.orgDetail + ((EnterpriseListAdapter) mAdapter).getItem(position - 1).getOrgId() +
                                "&userToken=" + PrefUtils.getInstance(getActivity()).getToken();

                        startActivity(CtdDetailsActivity.createIntent(getActivity(), url, "企业详情", ((EnterpriseListAdapter) mAdapter).getItem(position - 1).getOrgId(),
                                ((EnterpriseListAdapter) mAdapter).getItem(position - 1).getIsAdmin(),
                                ((EnterpriseListAdapter) mAdapter).getItem(position - 1).getIsAdopt()));


                    } else {
                        url = Config.BASE_HOST_URL + H5Url.orgDetail + ((EnterpriseListAdapter) mAdapter).getItem(position).getOrgId() +
                                "&userToken=" + PrefUtils.getInstance(getActivity()).getToken();

                        startActivity(CtdDetailsActivity.createIntent(getActivity(), url, "企业详情", ((EnterpriseListAdapter) mAdapter).getItem(position).getOrgId(),
                                ((EnterpriseListAdapter) mAdapter).getItem(position).getIsAdmin(),
                                ((EnterpriseListAdapter) mAdapter).getItem(position).getIsAdopt()));
                    }


                } else {

                    if (TextUtils.isEmpty(search)) {

                        // Logged-out users get the URL without a token and go to the shared web
                        // screen instead of the details screen.
                        url = Config.BASE_HOST_URL + H5Url.orgDetail + ((EnterpriseListAdapter) mAdapter).getItem(position - 1).getOrgId();
                    } else {
                        url = Config.BASE_HOST_URL + H5Url.orgDetail + ((EnterpriseListAdapter) mAdapter).getItem(position).getOrgId();

                    }
                    // The ternary repeats the offset choice made above, so the org id passed
                    // matches the one in the URL.
                    startActivity(CommonShareActivity.createIntent(getActivity(), url, "企业详情",
                            ((EnterpriseListAdapter) mAdapter).getItem(TextUtils.isEmpty(search) ? position - 1 : position).getOrgId()));
                }

            }
        });


    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getNewData();
    }

    @Override
    public void onMoreShow() {
        // Load-more reuses getNewData; the offset it sends is start as last updated in onSuccess.
        super.onMoreShow();
        getNewData();
    }


    @Override
    public View getScrollableView() {
        // Exposes the list as this container's scrollable view for ScrollableHelper.
        return recyclerViewHomeCheck;
    }


    private void getNewData() {

        // Re-read on every request so a login or logout made since the last page is picked up.
        if (PrefUtils.getInstance(getActivity()).isLogin()) {
            token = PrefUtils.getInstance(getActivity()).getToken();
        } else {
            token = "";
        }
        // The cast requires the host activity to be a BaseActivity, whose setThread supplies the
        // transformer applied before subscribing. The page size is fixed at 10 in this call.
        RetrofitFactory.getInstance()
                .API()
                .companyList(CommonListDTO.params(token, search, start, 10))
                .compose(((BaseActivity) getActivity()).<BaseEntity<CompanyListResult>>setThread())
                .subscribe(new BaseObserver<CompanyListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<CompanyListResult> baseEntity) throws Exception {
                        // A response that arrives but is not flagged successful does nothing here;
                        // the list and start stay unchanged.
                        if (baseEntity.isSuccess()) {
                            // On refresh the old rows are cleared first, so the new page replaces
                            // them instead of being appended.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData().getCtdItemList());
                            // Computed after setDataResult from pageNo as that call leaves it:
                            // start = (pageNo - 1) * pageSize, so pageNo 3 and pageSize 10 give
                            // 20.
                            start = pageNo * pageSize - pageSize;


                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<CompanyListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);

                        // Passes the status and message to LoginErrorUtils, which decides how an
                        // account or login error is handled.
                        LoginErrorUtils.accountLoginError(getActivity(), baseEntity.getStatus(), baseEntity.getMsg());


                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other failures only show the exception message; the list is
                        // left as it was.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }


}
