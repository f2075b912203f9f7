/*
 * Shows a paged list of announcements in a refreshable recycler view and opens a detail page for a
 * tapped item after the server confirms the item still exists. Lazy load, pull-to-refresh and
 * load-more all funnel into getMsgData, which requests the page at the shared offset start, fills
 * the adapter and then advances start; the inherited isRefresh flag decides whether old rows are
 * cleared first. The adapter is created once and kept across view rebuilds. Helpers for a banner
 * header and for marking one message read follow the same request pattern: RetrofitFactory call,
 * thread switch via the host activity, toasts on errors.
 */
package com.dallaro.createyouth.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BrowserActivity;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.AnnounceListAdapter;
import com.dallaro.createyouth.home.adapter.BannerAdapter;
import com.dallaro.createyouth.home.dto.CheckNewDTO;
import com.dallaro.createyouth.home.dto.MsgReadDTO;
import com.dallaro.createyouth.home.dto.PageNumDTO;
import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.home.entity.MsgItem;
import com.dallaro.createyouth.home.result.MsgListResult;
import com.dallaro.createyouth.home.result.NewsListResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.resource.dto.BannerDTO;
import com.dallaro.createyouth.resource.result.RotationListResult;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：通知
 */

public class AnnounceFragment extends BaseListFragment {

    public static AnnounceFragment newInstance() {
        return new AnnounceFragment();
    }

    /**
     * Source for the header banner; the header calls initBanner only when this holds at least one
     * item.
     */
    private List<BannerItem> bannerItems = new ArrayList<>();
    private List<MsgItem> msgItems = new ArrayList<MsgItem>();


    /**
     * The first load waits until the base class calls this, then fetches with the current start
     * offset.
     */
    @Override
    public void onLazyLoad() {
        getMsgData();
    }


    /**
     * super runs before the request so whatever paging state the base class updates is in place
     * when getMsgData reads start.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getMsgData();
    }

    /**
     * Called when the load-more footer appears; fetches the next page using the start left by the
     * previous success.
     */
    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getMsgData();
    }

    /**
     * Only the base behaviour runs; unlike onRefresh, nothing is requested here.
     */
    @Override
    public void onForceRefresh() {
        super.onForceRefresh();

    }

    /**
     * Both views come from the header and stay null until its onBindView runs; initBanner
     * dereferences them, so it must run after binding.
     */
    private MZBannerView bannerView;
    private ImageView oneImg;

    @Override
    public void initView() {
        super.initView();
        // The adapter survives view recreation: it is built once with its no-more and load-more
        // footers, with this fragment as the load-more listener, and later calls only attach the
        // existing adapter to the new recycler view, keeping the loaded rows.
        if (mAdapter == null) {
            mAdapter = new AnnounceListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);
            mAdapter.setMore(R.layout.layout_load_more, this);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((AnnounceListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // Ignores a tap at index getCount(), one past the last data item: with 5 items,
                // positions 0 to 4 open details and position 5 returns here.
                if (mAdapter.getCount() == position) {
                    return;
                }

                // The detail URL is host + news detail path + item id; the same id goes to
                // isDelete for the existence check and is passed on to the detail screen.
                String annUrl = Config.BASE_HOST_URL + H5Url.newsDetail + ((AnnounceListAdapter) mAdapter).getItem(position).getId();
                LogUtils.e("newsDetail", annUrl);

                isDelete(((AnnounceListAdapter) mAdapter).getItem(position).getId(), annUrl);
            }
        });
    }

    /*
    添加Header
     */
    private void addMyHeader() {
        // The header is inflated without a parent, so this inflate call does not apply its root's
        // layout params.
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return getLayoutInflater().inflate(R.layout.view_match_item_header, null);
            }

            @Override
            public void onBindView(View headerView) {
                // Views are looked up again on every bind, so the fields point at the current
                // header instance.
                bannerView = headerView.findViewById(R.id.banner_match);
                oneImg = headerView.findViewById(R.id.one_img);
                //初始化轮播图
                if (bannerItems.size() > 0) initBanner(bannerItems);
            }
        });
    }

    /**
     * Exactly one item shows a static rounded image instead of the carousel; any other count goes
     * to the carousel, which the header guard limits to two or more. items is final, so both click
     * listeners read from the list as passed in.
     */
    private void initBanner(final List<BannerItem> items) {
        if (items.size() == 1) {
            oneImg.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.GONE);
            // RESOURCE caches the transformed image on disk, so the 300 by 300 rounded result is
            // reused without transforming the source again.
            Glide.with(getActivity())
                    .load(Config.BASE_STATIC_URL + items.get(0).getImgUrl())
                    .apply(GlideUtils.getCornersImg(300, 300))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(oneImg);
            oneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty covers null too, so a missing link makes the tap do
                    // nothing.
                    if (!TextUtils.isEmpty(items.get(0).getLink())) {
                        startActivity(BrowserActivity.createIntent(getActivity(), items.get(0).getLink(), "赛事详情"));
                    }
                }
            });
        } else {
            // First drawable marks the other pages, second the current one.
            bannerView.setIndicatorRes(R.drawable.shape_oval_point_default, R.drawable.shape_oval_point_passed);
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // position indexes items directly, so it matches only because setPages below
                    // receives the same list in the same order.
                    if (!TextUtils.isEmpty(items.get(position).getLink())) {
                        startActivity(BrowserActivity.createIntent(getActivity(), items.get(position).getLink(), "赛事详情"));
                    }
                }
            });
            // Each page gets its own BannerAdapter holder from this creator.
            bannerView.setPages(items, new MZHolderCreator<BannerAdapter>() {
                @Override
                public BannerAdapter createViewHolder() {
                    return new BannerAdapter();
                }
            });
            //=========开始轮播

            bannerView.setDelayedTime(3000);
            // Autoplay starts only after the pages, the click listener and the 3000 ms delay are
            // set.
            bannerView.setIndicatorVisible(true);
            bannerView.start();
        }

    }

    /*
   判断是否被删除
    */
    private void isDelete(final String newsId, final String annUrl) {
        // The host activity must be a BaseActivity, or this cast throws. The detail screen opens
        // only when the server reports success.
        RetrofitFactory.getInstance().API()
                .checkNewsEffective(CheckNewDTO.params(newsId))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<Result>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // newsId is passed along with the URL so the detail screen receives
                            // both.
                            startActivity(CommonShareActivity.createIntent(getActivity(), annUrl, "通知详情", newsId));
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                        // An error code reloads the list from the server via onRefresh before
                        // handing status and message to the login-error handling.
                        super.onCodeError(baseEntity);
                        onRefresh();
                        LoginErrorUtils.accountLoginError(getActivity(), baseEntity.getStatus(), baseEntity.getMsg());

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Transport failures only show the message; the list is left unchanged.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }


    @Override
    public void initData() {
        // Adds nothing to the base setup; the first request comes from onLazyLoad.
        super.initData();
    }

    /*
    获取通知列表
     */
    private void getMsgData() {
        // start is sent as a decimal string, e.g. start 20 sends "20", and PageNumDTO fixes the
        // size at 10.
        RetrofitFactory.getInstance().API()
                .informNewsList(PageNumDTO.params("" + start))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<NewsListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<NewsListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // On refresh the old rows are cleared only after a successful
                            // response, so a failed refresh keeps the current list.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData().getNewsItems());
                            // Offset for the next request, from the counters as they stand after
                            // setDataResult: pageNo 3 and pageSize 10 give start = 3*10 - 10 = 20.
                            start = pageNo * pageSize - pageSize;
                            // With no further page, load-more stops and the no-more footer set in
                            // initView takes over.
                            if (!baseEntity.getData().isHasNextPage()) {
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NewsListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // The refresh spinner is stopped here, but unlike onFailure the load-more
                        // footer is not paused.
                        recyclerViewHomeCheck.setRefreshing(false);
                        LoginErrorUtils.accountLoginError(getActivity(), baseEntity.getStatus(), baseEntity.getMsg());

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        recyclerViewHomeCheck.setRefreshing(false);
                        // Puts the load-more footer into its paused state instead of requesting
                        // again.
                        mAdapter.pauseMore();
                    }
                });
    }

    /*
    获取通知轮播
    */
    private void getBannerList() {
        // Requests banner entries for a fixed category string; a success only shows the server
        // message and leaves bannerItems as it is.
        RetrofitFactory.getInstance().API()
                .rotationList(BannerDTO.params("大赛"))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<RotationListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<RotationListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(getActivity(), baseEntity.getMsg());
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<RotationListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * 消息未读标记 已读
     */
    private void readSingleMsg(String msgId) {
        // The token is read from stored preferences at call time and sent with the message id;
        // success and error codes both show the server message as a toast.
        String userToken = PrefUtils.getInstance(getActivity()).getToken();
        RetrofitFactory.getInstance().API()
                .messageOperate(MsgReadDTO.params(userToken, msgId))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<MsgListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<MsgListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(getActivity(), baseEntity.getMsg());
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<MsgListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }
}
