/*
 * Shows a paged news list below a header that holds either one image or an auto-playing banner
 * pager. First load, pull-to-refresh and the load-more footer all call getMyData. getMyData
 * requests the page at offset start and appends it through the base list fragment, whose start,
 * pageNo, pageSize and isRefresh fields it shares. Each header bind fetches banner items, and
 * initBanner picks the single-image or pager layout from how many arrive. Tapping a row first asks
 * the server whether the article can still be opened, and opens it only then. The host activity
 * must be a BaseActivity, because every request casts to it for threading.
 */
package com.dallaro.createyouth.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.home.adapter.BannerAdapter;
import com.dallaro.createyouth.home.adapter.NewsListAdapter;
import com.dallaro.createyouth.home.dto.CheckNewDTO;
import com.dallaro.createyouth.home.dto.PageNumDTO;
import com.dallaro.createyouth.home.entity.BannerItem;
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
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseListFragment implements ScrollableHelper.ScrollableContainer {

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onLazyLoad() {
        getMyData();
    }

    @Override
    public void initView() {
        super.initView();
        // On first creation the adapter gets its no-more and load-more footers, with this fragment
        // as the load-more listener, and the header is added once.
        if (mAdapter == null) {
            mAdapter = new NewsListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);    //默认数据加载完成的布局
            mAdapter.setMore(R.layout.layout_load_more, this);    //数据加载更多
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
            addMyHeader();
        }else {
            // The adapter outlives the view, so its header is removed and added again. Rebinding
            // it reassigns bannerView, oneImg and tMatch to the new views and fetches the banners
            // again.
            if (mAdapter.getHeader(0) != null){
                //清除Header
                mAdapter.removeAllHeader();
                addMyHeader();
            }

            // Attaches the kept adapter to the newly inflated recycler view.
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);

        }
        //注册条目点击监听
        ((NewsListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                // Position 0 is the header and rows sit at 1..count, so count + 1 is the footer.
                // With 10 rows, a tap at 11 is ignored and a tap at 3 maps to item 2.
                if (position == mAdapter.getCount() + 1) {
                    return;
                }
                if (position == 0) {
                    return;
                }
                // The detail URL is the base host, then the news-detail path, then the item id.
                String url = Config.BASE_HOST_URL + H5Url.newsDetail + ((NewsListAdapter) mAdapter).getItem(position - 1).getId();
                LogUtils.e("newsDetail", url);

                isDelete(((NewsListAdapter) mAdapter).getItem(position - 1).getId(), url);
            }
        });
    }

    /**
     * Asks the server whether article id is still valid. On success it opens the share-enabled
     * detail screen with url, a fixed title and the id.
     */
    private void isDelete(final String id, final String url) {

        RetrofitFactory.getInstance().API()
                .checkNewsEffective(CheckNewDTO.params(id))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<Result>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            startActivity(CommonShareActivity.createIntent(getActivity(), url, "新闻详情", id));
                        }
                    }


                    @Override
                    protected void onCodeError(BaseEntity<Result> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // A rejected article triggers a refresh so the list is reloaded. The
                        // status and message are then handed to LoginErrorUtils.
                        onRefresh();
                        LoginErrorUtils.accountLoginError(getActivity(), baseEntity.getStatus(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getMyData();
    }

    @Override
    public void onMoreClick() {
        super.onMoreClick();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyData();
    }

    /**
     * Requests the page at offset start, sent as a string, for the first load, a refresh or a
     * load-more.
     */
    private void getMyData() {


        RetrofitFactory.getInstance()
                .API()
                .newsList(PageNumDTO.params(start + ""))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<NewsListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<NewsListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // On a refresh the old rows are cleared before the new page is
                            // appended, so pages do not stack.
                            if (isRefresh) {
                                mAdapter.clear();
                            }

                            //加载更多请求列表后判断
                            setDataResult(baseEntity.getData().getNewsItems());

                            // Next offset comes from the base page counters: pageNo 3 with
                            // pageSize 10 gives 30 - 10 = 20.
                            start = pageNo * pageSize - pageSize;
                            // When the server reports no next page, load-more is stopped and the
                            // no-more footer set in initView is shown.
                            if (!baseEntity.getData().isHasNextPage()) {
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<NewsListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        // On failure the refresh spinner is stopped and load-more is paused rather
                        // than stopped, so the list is not marked as finished.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });
    }


    /**
     * Exposes the recycler view as this container's scrollable view for ScrollableHelper.
     */
    @Override
    public View getScrollableView() {
        return recyclerViewHomeCheck;
    }

    /**
     * Header widgets, reassigned on every header bind; initBanner uses them, so it can only work
     * after a bind has happened.
     */
    private MZBannerView bannerView;

    private ImageView oneImg;

    /**
     * Registers the header row; its views come from a layout inflated without a parent and are
     * looked up again on each bind.
     */
    private void addMyHeader() {
        //add head
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return getLayoutInflater().inflate(R.layout.view_match_item_header, null);
            }

            @Override
            public void onBindView(View headerView) {

                bannerView = headerView.findViewById(R.id.banner_match);

                oneImg = headerView.findViewById(R.id.one_img);

                tMatch = headerView.findViewById(R.id.match_hot);
                // The hot-match label in this header layout is always hidden here.
                tMatch.setVisibility(View.GONE);
                // Every header bind starts a fresh banner request.
                getBannerList();
            }
        });
    }

    private TextView tMatch;


    /**
     * Exactly one item shows a static rounded image. Any other count, zero included, takes the
     * pager path below.
     */
    private void initBanner(final List<BannerItem> items) {
        if (items.size() == 1) {
            oneImg.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.GONE);
            // Image paths are relative and are prefixed with the static host.
            Glide.with(getActivity()).load(Config.BASE_STATIC_URL + items.get(0).getImgUrl())
                    .apply(GlideUtils.getCornersImg(300,300))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(oneImg);
            oneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An item with an empty link ignores the tap.
                    if (!TextUtils.isEmpty(items.get(0).getLink())) {
                        startActivity(BrowserActivity.createIntent(getActivity(), items.get(0).getLink(), "新闻详情"));
                    }
                }
            });
            return;
        }

        // Pager path: hide the single image, show indicator dots, and open a tapped page's link
        // when it is non-empty. Pages use BannerAdapter holders, wait 3000 between automatic
        // changes, and then start.
        oneImg.setVisibility(View.GONE);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setIndicatorRes(R.drawable.shape_oval_point_default, R.drawable.shape_oval_point_passed);

        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Index position reads the shared bannerItems list, so it reflects the latest
                // fetch.
                if (!TextUtils.isEmpty(items.get(position).getLink())) {
                    startActivity(BrowserActivity.createIntent(getActivity(), items.get(position).getLink(), "赛事详情"));
                }
            }
        });

        bannerView.setPages(items, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerAdapter();
            }
        });
        bannerView.setDelayedTime(3000);
        bannerView.setIndicatorVisible(true);

        bannerView.start();
    }

    /**
     * One list reused across fetches. The listeners set in initBanner hold this same object and
     * always see its current contents.
     */
    private List<BannerItem> bannerItems = new ArrayList<>();

    private void getBannerList() {
        RetrofitFactory.getInstance().API()
                .rotationList(BannerDTO.params("新闻"))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<RotationListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<RotationListResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // Clear then add replaces the previous banner set instead of appending
                            // to it.
                            bannerItems.clear();
                            bannerItems.addAll(baseEntity.getData().getRotationItems());
                            initBanner(bannerItems);
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<RotationListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Failures here only toast, and the header keeps whatever it showed
                        // before.
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }
}
