/*
 * Shows the recommendation page of the resource section: a banner, four item lists and a card for
 * the response's own organisation, all filled from the server. Loading starts lazily in
 * onLazyLoad, which attaches the list adapters and the pull-to-refresh handler and then calls
 * getMyCtdData with the stored token. A successful answer there leads to initGetData, which
 * fetches recommendations and banner pages with the token. A code error with status 100 or 300
 * leads to initGetDataWithoutToken instead. Pull-to-refresh and a login event both restart the
 * same chain from getMyCtdData.
 */
package com.dallaro.createyouth.resource.fragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseLazyFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BrowserActivity;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.LoginErrorUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.AutoListView;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.home.adapter.BannerAdapter;
import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.dto.MatchTokenDTO;
import com.dallaro.createyouth.resource.adapter.AbleItemAdapter;
import com.dallaro.createyouth.resource.adapter.CtdItemAdapter;
import com.dallaro.createyouth.resource.adapter.RequestItemAdapter;
import com.dallaro.createyouth.resource.adapter.YuanItemAdapter;
import com.dallaro.createyouth.resource.entity.AbleItem;
import com.dallaro.createyouth.resource.entity.CtdItem;
import com.dallaro.createyouth.resource.entity.RequestItem;
import com.dallaro.createyouth.resource.entity.SpacesItemDecoration;
import com.dallaro.createyouth.resource.entity.YuanItem;
import com.dallaro.createyouth.resource.result.RecommonResult;
import com.dallaro.createyouth.user.dto.UserTokenDTO;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.dallaro.createyouth.user.eventbus.LoginEvent;
import com.dallaro.createyouth.user.ui.CtdDetailsActivity;
import com.dallaro.createyouth.user.ui.MeJoinCompanyActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ScrollableContainer so an enclosing ScrollableHelper can ask which view scrolls; see
 * getScrollableView.
 */
public class ResourceRecomFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.htyw_img)
    ImageView htywImg;
    @BindView(R.id.my_ctd_name)
    TextView myCtdName;
    @BindView(R.id.list_ctd)
    AutoListView listCtd;
    @BindView(R.id.list_yuan)
    RecyclerView listYuan;
    @BindView(R.id.list_request)
    AutoListView listRequest;
    @BindView(R.id.list_able)
    AutoListView listAble;
    @BindView(R.id.layout_resource)
    SmartRefreshLayout layout;
    @BindView(R.id.banner_normal)
    MZBannerView bannerView;
    @BindView(R.id.ctd_more)
    TextView ctdMore;
    @BindView(R.id.yuan_more)
    TextView yuanMore;
    @BindView(R.id.new_request_more)
    TextView newRequestMore;
    @BindView(R.id.new_able_more)
    TextView newAbleMore;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.my_scroll)
    ScrollView myScroll;
    @BindView(R.id.layout_my_ctd)
    RelativeLayout layoutMyCtd;
    @BindView(R.id.my_ctd)
    TextView myCtd;

    /**
     * These lists are only reset to empty in the init methods. The items actually shown are held
     * by the adapters below.
     */
    private List<CtdItem> ctdItems;
    private List<YuanItem> yuanItems;
    private List<RequestItem> requestItems;
    private List<AbleItem> ableItems;
    private CtdItemAdapter ctdItemAdapter;
    private YuanItemAdapter yuanItemAdapter;
    private RequestItemAdapter requestItemAdapter;
    private AbleItemAdapter ableItemAdapter;
    private String token;
    /**
     * Shared by the park and organisation click listeners and rebuilt on every click, so it holds
     * only the last link that was opened.
     */
    private String url = null;
    /**
     * Created together with the fragment, so it posts to the looper of the constructing thread.
     * onDestroyView removes anything still queued on it.
     */
    private Handler handler = new Handler();
    private boolean isTokenOK = false;


    public static ResourceRecomFragment newInstance() {
        return new ResourceRecomFragment();
    }

    /**
     * The adapters must be attached before getMyCtdData runs. Its success path ends in
     * initGetData, whose callbacks clear and refill these adapters and would fail on a null one.
     */
    @Override
    public void onLazyLoad() {
        initCTD();
        initYuan();
        initRequest();
        initAble();
        initLoadRefresh();
        getMyCtdData(PrefUtils.getInstance(getActivity()).getToken());
    }

    /**
     * Picks the display by list size. Exactly one item shows a still, rounded image in oneImg and
     * hides the carousel. Any other count, zero included, hides oneImg and runs the carousel with
     * those pages. The list must not be null, and both click listeners keep a reference to it, so
     * later clicks read this same list.
     */
    private void initBanner(final List<BannerItem> bannerItems) {
        if (bannerItems.size() == 1) {
            oneImg.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.GONE);
            // The image address is the static host plus the item's relative image path. A
            // placeholder shows while it loads, and only the transformed result is cached on disk.
            Glide.with(getActivity())
                    .load(Config.BASE_STATIC_URL + bannerItems.get(0).getImgUrl())
                    .apply(GlideUtils.getCornersImg(300, 300))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(oneImg);
            oneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item with an empty or null link does nothing on tap. Otherwise its link
                    // opens in BrowserActivity under a fixed title.
                    if(!TextUtils.isEmpty(bannerItems.get(0).getLink()))
                        startActivity(BrowserActivity.createIntent(getActivity(), bannerItems.get(0).getLink(), "资讯详情"));
                }
            });
        } else {
            oneImg.setVisibility(View.GONE);
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setIndicatorRes(R.drawable.shape_oval_point_default, R.drawable.shape_oval_point_passed);
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // position indexes the same list handed to setPages, so each page click maps
                    // straight to its bannerItems entry.
                    if(!TextUtils.isEmpty(bannerItems.get(position).getLink()))
                        startActivity(BrowserActivity.createIntent(getActivity(), bannerItems.get(position).getLink(), "资讯详情"));
                }
            });
            bannerView.setPages(bannerItems, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerAdapter();
                }
            });
            // Pages advance every 3000 ms. start() is called only after the pages, indicator and
            // delay have been configured.
            bannerView.setDelayedTime(3000);
            bannerView.setIndicatorVisible(true);
            bannerView.start();
        }
    }

    /**
     * An existing adapter is reused when this runs again, so items already in it stay. Only the
     * ableItems field is replaced.
     */
    private void initAble() {
        ableItems = new ArrayList<>();
        if (ableItemAdapter == null) {
            ableItemAdapter = new AbleItemAdapter(getActivity());
        }
        listAble.setAdapter(ableItemAdapter);
    }

    /**
     * As with initAble, a second call keeps the existing adapter and its items and only resets
     * requestItems.
     */
    private void initRequest() {
        requestItems = new ArrayList<>();
        if (requestItemAdapter == null) {
            requestItemAdapter = new RequestItemAdapter(getActivity());
        }
        listRequest.setAdapter(requestItemAdapter);
    }

    /**
     * Sets up the horizontal park row and opens a park's page when one is tapped.
     */
    private void initYuan() {
        // Span count 1 with vertical orientation is immediately switched to horizontal, giving a
        // single scrolling row of parks.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
        listYuan.addItemDecoration(new SpacesItemDecoration(8));
        listYuan.setLayoutManager(layoutManager);
        if (yuanItemAdapter == null) {
            yuanItemAdapter = new YuanItemAdapter(getActivity());
        }
        yuanItems = new ArrayList<>();
        listYuan.setAdapter(yuanItemAdapter);

        // The park link is the host, then the parkDetail path, then parkId. It is the same for
        // logged-in and anonymous users and carries no token. It opens in CommonShareActivity with
        // the park title resource and the parkId.
        yuanItemAdapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int itemPosition, BaseViewHolder holder) {
                boolean isLogin = PrefUtils.getInstance(getActivity()).isLogin();
                if (isLogin) {
                    url = Config.BASE_HOST_URL + H5Url.parkDetail + yuanItemAdapter.getItem(itemPosition).getParkId();
                } else {
                    url = Config.BASE_HOST_URL + H5Url.parkDetail + yuanItemAdapter.getItem(itemPosition).getParkId();
                }
                startActivity(CommonShareActivity.createIntent(getActivity(),
                        url, getString(R.string.resource_yuan_details), yuanItemAdapter.getItem(itemPosition).getParkId()));
            }
        });
    }

    /**
     * On tap, builds the organisation link and opens CtdDetailsActivity with it, plus the item's
     * orgId, isAdmin and isAdopt values.
     */
    private void initCTD() {
        if (ctdItemAdapter == null) {
            ctdItemAdapter = new CtdItemAdapter(getActivity());
        }
        listCtd.setAdapter(ctdItemAdapter);
        listCtd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long l) {
                boolean isLogin = PrefUtils.getInstance(getActivity()).isLogin();
                if (isLogin) {
                    // For example, with orgId 42 and stored token abc, the link becomes the host
                    // plus orgDetail plus "42&userToken=abc". An anonymous user gets the same link
                    // ending at "42".
                    url = Config.BASE_HOST_URL + H5Url.orgDetail + ctdItemAdapter.getItem(position).getOrgId() + "&userToken=" + PrefUtils.getInstance(getActivity()).getToken();
                } else {
                    url = Config.BASE_HOST_URL + H5Url.orgDetail + ctdItemAdapter.getItem(position).getOrgId();
                }
                startActivity(CtdDetailsActivity.createIntent(getActivity(),
                        url, "企业详情", ctdItemAdapter.getItem(position).getOrgId(), ctdItemAdapter.getItem(position).getIsAdmin(), ctdItemAdapter.getItem(position).getIsAdopt()));
            }
        });
    }

    @Override
    public void initView(View rootView) {
        // None of the four lists takes focus. This keeps a list from pulling the enclosing scroll
        // position to itself when it is filled.
        listCtd.setFocusable(false);
        listYuan.setFocusable(false);
        listAble.setFocusable(false);
        listRequest.setFocusable(false);
    }

    @Override
    public void initData() {
        // This fragment is the single listener for all five views; onClick tells them apart by id.
        ctdMore.setOnClickListener(this);
        yuanMore.setOnClickListener(this);
        newAbleMore.setOnClickListener(this);
        newRequestMore.setOnClickListener(this);
        layoutMyCtd.setOnClickListener(this);
    }

    /**
     * Each "more" link switches the parent's static viewpager to a fixed page: yuan 1, ctd 2,
     * request 3, able 4. These indexes must match the page order ResourceFragment sets up. The
     * my-organisation card opens MeJoinCompanyActivity in MY_COMPANY mode. Any other id gets only
     * the super.onClick handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ctd_more:
                ResourceFragment.viewpager.setCurrentItem(2);
                break;
            case R.id.yuan_more:
                ResourceFragment.viewpager.setCurrentItem(1);
                break;
            case R.id.new_able_more:
                ResourceFragment.viewpager.setCurrentItem(4);
                break;
            case R.id.new_request_more:
                ResourceFragment.viewpager.setCurrentItem(3);
                break;
            case R.id.layout_my_ctd:
                startActivity(MeJoinCompanyActivity.createIntent(getActivity(), MeJoinCompanyActivity.MY_COMPANY));
                break;
        }
    }

    /**
     * Returns the refresh layout, not myScroll, as the view the enclosing scroll helper checks.
     */
    @Override
    public View getScrollableView() {
        return layout;
    }

    /**
     * A pull waits 2000 ms on handler, then re-runs getMyCtdData and ends the refresh animation
     * straight away. So the spinner stops when the request is sent, not when its data arrives.
     */
    private void initLoadRefresh() {
        layout.setRefreshHeader(new MaterialHeader(getActivity()));
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyCtdData(PrefUtils.getInstance(getActivity()).getToken());
                        layout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Sends two independent requests, one for recommendations and one for banner pages. Their
     * callbacks may run in either order. Both compose with the host's setThread, so the fragment
     * must sit in a BaseActivity or the cast throws.
     */
    private void initGetData() {
        String userToken = PrefUtils.getInstance(getActivity()).getToken();
        // A null or empty stored token becomes "" before the params are built.
        if (TextUtils.isEmpty(userToken))
            userToken = "";
        RetrofitFactory.getInstance().API()
                .getRecommendInfo(MatchTokenDTO.params(userToken))
                .compose(((BaseActivity) getActivity()).<BaseEntity<RecommonResult>>setThread())
                .subscribe(new BaseObserver<RecommonResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<RecommonResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            // All four adapters are cleared before adding, so each success
                            // replaces the previous items rather than appending. A refresh
                            // therefore never shows duplicates.
                            ctdItemAdapter.clear();
                            yuanItemAdapter.clear();
                            requestItemAdapter.clear();
                            ableItemAdapter.clear();
                            ctdItemAdapter.addAll(baseEntity.getData().getCtdItems());
                            ctdItemAdapter.notifyDataSetChanged();
                            yuanItemAdapter.addAll(baseEntity.getData().getYuanItems());
                            yuanItemAdapter.notifyDataSetChanged();
                            requestItemAdapter.addAll(baseEntity.getData().getRequestItems());
                            requestItemAdapter.notifyDataSetChanged();
                            ableItemAdapter.addAll(baseEntity.getData().getAbleItems());
                            ableItemAdapter.notifyDataSetChanged();
                            // The card shows only when the user is logged in and the response's
                            // myOrg has a non-null name. Its logo falls back to icon_ctd if
                            // loading fails, and anonymous users never see the card.
                            if (PrefUtils.getInstance(getActivity()).isLogin()) {
                                if (baseEntity.getData().getMyOrg().getOrgName() == null)
                                    layoutMyCtd.setVisibility(View.GONE);
                                else {
                                    layoutMyCtd.setVisibility(View.VISIBLE);
                                    Glide.with(getActivity())
                                            .load(Config.BASE_STATIC_URL + baseEntity.getData().getMyOrg().getLogoUrl())
                                            .apply(GlideUtils.getCornersImg(100, 100))
                                            .error(R.mipmap.icon_ctd)
                                            .into(htywImg);
                                    myCtdName.setText(baseEntity.getData().getMyOrg().getOrgName());
                                }
                            } else {
                                layoutMyCtd.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<RecommonResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // Passes the status and message to LoginErrorUtils for account-error
                        // handling, whereas the token-free variant only shows a toast.
                        LoginErrorUtils.accountLoginError(getActivity(), baseEntity.getStatus(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
        // The banner request is the same in both data methods: a successful response goes to
        // initBanner, and errors are shown as toasts.
        RetrofitFactory.getInstance().API()
                .companyRotationList()
                .compose(((BaseActivity) getActivity()).<BaseEntity<List<BannerItem>>>setThread())
                .subscribe(new BaseObserver<List<BannerItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<BannerItem>> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            initBanner(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<BannerItem>> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(), "" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * Loads the same recommendations and banner pages as initGetData. The differences are
     * UserTokenDTO params with an empty token, a my-organisation card that is always hidden, and
     * error codes that only toast the message.
     */
    private void initGetDataWithoutToken() {
        RetrofitFactory.getInstance().API()
                .getRecommendInfo(UserTokenDTO.params(""))
                .compose(((BaseActivity) getActivity()).<BaseEntity<RecommonResult>>setThread())
                .subscribe(new BaseObserver<RecommonResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<RecommonResult> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            ctdItemAdapter.clear();
                            yuanItemAdapter.clear();
                            requestItemAdapter.clear();
                            ableItemAdapter.clear();
                            ctdItemAdapter.addAll(baseEntity.getData().getCtdItems());
                            ctdItemAdapter.notifyDataSetChanged();
                            yuanItemAdapter.addAll(baseEntity.getData().getYuanItems());
                            yuanItemAdapter.notifyDataSetChanged();
                            requestItemAdapter.addAll(baseEntity.getData().getRequestItems());
                            requestItemAdapter.notifyDataSetChanged();
                            ableItemAdapter.addAll(baseEntity.getData().getAbleItems());
                            ableItemAdapter.notifyDataSetChanged();
                            layoutMyCtd.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<RecommonResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(), baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
        RetrofitFactory.getInstance().API()
                .companyRotationList()
                .compose(((BaseActivity) getActivity()).<BaseEntity<List<BannerItem>>>setThread())
                .subscribe(new BaseObserver<List<BannerItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<BannerItem>> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            initBanner(baseEntity.getData());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<BannerItem>> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        ToastUtils.showToast(getActivity(), "" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * Only reinstalls the refresh header and listener. It does not request data itself.
     */
    @Override
    protected void onForceRefresh() {
        super.onForceRefresh();
        initLoadRefresh();
    }

    /**
     * Drops a pending delayed refresh, so its Runnable cannot reach layout or getActivity() once
     * the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Works as a token check: the returned company list is not used, only whether the call
     * succeeds. Success loads everything with the token, and status 100 or 300 loads without it.
     * Any other code error gets only the base handling, and a network failure only a toast, so in
     * those cases neither the lists nor the banner are loaded.
     */
    private void getMyCtdData(String token) {
        RetrofitFactory.getInstance().API()
                .myCreatedOrgList(UserTokenDTO.params(token))
                .compose(((BaseActivity) getActivity()).<BaseEntity<List<CompanyItem>>>setThread())
                .subscribe(new BaseObserver<List<CompanyItem>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CompanyItem>> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            initGetData();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<CompanyItem>> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // token rejected: load the recommendations without a user token
                        if (baseEntity.getStatus() == 100 || baseEntity.getStatus() == 300) {
                            isTokenOK = false;
                            initGetDataWithoutToken();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_resource_recommend;
    }

    /**
     * Called by EventBus on the main thread. A login event re-runs the whole chain with the newly
     * stored token. An event whose isLogin is false is ignored, and the data already shown stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        Log.e("60111901", "ok");
        if (event.isLogin()) {
            getMyCtdData(PrefUtils.getInstance(getActivity()).getToken());
        }
    }
}
