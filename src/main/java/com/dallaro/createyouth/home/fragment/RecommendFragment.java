/*
 * Builds the recommended home page: one request fills a banner, a news list, an investment list
 * and a mentor list, all inside a scrolling page under a pull-to-refresh layout. initData checks
 * the network, installs the refresh handler, sends the first request and wires the three "more"
 * buttons. initAPI's success callback passes each list to its own init method, which builds a
 * fresh adapter every time. Tapping a news row, a mentor row or a banner page opens a detail
 * screen, while the "more" buttons switch the parent pager to another tab. The refresh layout is
 * also what the scroll helper treats as this page's scrollable view.
 */
package com.dallaro.createyouth.home.fragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseLazyFragment;
import com.dallaro.createyouth.common.base.BrowserActivity;
import com.dallaro.createyouth.common.base.CommonShareActivity;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.NetUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.AutoListView;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.home.adapter.BannerAdapter;
import com.dallaro.createyouth.home.adapter.CtItemAdapter;
import com.dallaro.createyouth.home.adapter.MentorItemAdapter;
import com.dallaro.createyouth.home.adapter.NewsItemAdapter;
import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.home.entity.InvestItem;
import com.dallaro.createyouth.home.entity.MentorItem;
import com.dallaro.createyouth.home.entity.NewsItem;
import com.dallaro.createyouth.home.result.SquareResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐界面
 */

public class RecommendFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.list_project)
    AutoListView listProject;
    @BindView(R.id.layout_recommend)
    SmartRefreshLayout layout;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.list_news)
    AutoListView listNews;
    @BindView(R.id.btn_news_more)
    TextView btnNewsMore;
    @BindView(R.id.btn_project_more)
    TextView btnProjectMore;
    @BindView(R.id.list_mentor)
    AutoListView listMentor;
    @BindView(R.id.btn_mentor_more)
    TextView btnMentorMore;
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.my_scroll)
    ScrollView scrollView;

    private List<BannerItem> items = new ArrayList<>();
    private List<NewsItem> newsItems = new ArrayList<>();
    private List<InvestItem> investItems = new ArrayList<>();
    private List<MentorItem> mentorItems = new ArrayList<>();

    private NewsItemAdapter newsAdapter;
    private CtItemAdapter ctItemAdapter;
    private MentorItemAdapter mentorAdapter;

    /**
     * Created together with the fragment, so it posts to the thread that built it, normally the
     * main thread, where the delayed refresh may touch views.
     */
    private Handler handler = new Handler();

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    /**
     * 下拉刷新
     */
    private void initLayout() {
        // After a 2000 ms pause the refresh sends a new request and closes the header at once, so
        // the header never waits for the response; the lists change later, when onSuccess runs.
        layout.setRefreshHeader(new MaterialHeader(getActivity()));
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAPI();
                        layout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    //更新
    private void initAPI(){
        // Each success rebuilds all four sections in a fixed order from one response; when
        // isSuccess is false nothing changes and the old content stays on screen. Code errors and
        // transport failures only show a toast, and onCodeError prefixes the message with an empty
        // string so a null message still yields a String.
        RetrofitFactory.getInstance().API().squareRecommend()
                .compose(setThread())
                .subscribe(new BaseObserver<SquareResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<SquareResult> t) throws Exception {
                        if(t.isSuccess()) {
                            initBanner(t.getData().getBannerItems());
                            initNew(t.getData().getNewsItems());
                            initCT(t.getData().getCtItems());
                            initMentor(t.getData().getMentorItems());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SquareResult> t) throws Exception {
                        super.onCodeError(t);
                        ToastUtils.showToast(getActivity(), ""+t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    /* 更新导师信息 */
    private void initMentor(List<MentorItem> list){
        // A new adapter replaces the previous one on every call, so a refresh shows only the rows
        // of the latest load instead of adding to the old ones.
        mentorAdapter = new MentorItemAdapter(getActivity());
        mentorAdapter.addAll(list);

        listMentor.setAdapter(mentorAdapter);
        listMentor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail URL is the host, the expertDetail path and the mentor id. When a user
                // is logged in, the stored token is appended as a userToken query parameter, and
                // the id is also passed to the screen on its own.
                String url;
                if(PrefUtils.getInstance(getActivity()).isLogin()) {
                    url = Config.BASE_HOST_URL + H5Url.expertDetail + mentorAdapter.getItem(i).getId()
                            + "&userToken=" + PrefUtils.getInstance(getActivity()).getToken();
                }else {
                    url = Config.BASE_HOST_URL + H5Url.expertDetail + mentorAdapter.getItem(i).getId();
                }
                startActivity(LoadHtmlActivity.createIntent(getActivity(),
                url,
                "导师详情", mentorAdapter.getItem(i).getId()));
            }
        });
    }

    /* 更新投资推介 */
    private void initCT(List<InvestItem> list){
        // Only filled in here; rows of this list get no click handler.
        ctItemAdapter = new CtItemAdapter(getActivity());
        ctItemAdapter.addAll(list);

        listProject.setAdapter(ctItemAdapter);
    }

    /* 更新新闻信息 */
    private void initNew(List<NewsItem> list){
        newsAdapter = new NewsItemAdapter(getActivity());
        newsAdapter.addAll(list);

        listNews.setAdapter(newsAdapter);

        listNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The news detail URL is built from the same host with the newsDetail path and the
                // row's id, and the id is also handed to CommonShareActivity on its own.
                String url = Config.BASE_HOST_URL + H5Url.newsDetail + newsAdapter.getItem(i).getId();
                startActivity(CommonShareActivity.createIntent(getActivity(),
                        url,
                        "新闻详情", newsAdapter.getItem(i).getId() ));
            }
        });
    }

    /* 更新轮播图信息 */
    private void initBanner(final List<BannerItem> items){
        // Exactly one item shows a single rounded image instead of the carousel; any other count,
        // zero included, goes to the carousel branch. The parameter is final because both click
        // listeners read it later.
        if(items.size() == 1){
            oneImg.setVisibility(View.VISIBLE);
            bannerNormal.setVisibility(View.GONE);
            // The image path is appended to the static host; the placeholder shows while loading,
            // and the transformed result is kept in the disk cache.
            Glide.with(getActivity())
                    .load(Config.BASE_STATIC_URL + items.get(0).getImgUrl())
                    .apply(GlideUtils.getCornersImg(300,300))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(oneImg);
            oneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items without a link do nothing when tapped.
                    if(!TextUtils.isEmpty(items.get(0).getLink())) {
                        startActivity(BrowserActivity.createIntent(getActivity(), items.get(0).getLink(), "资讯详情"));
                    }
                }
            });
        }else {
            oneImg.setVisibility(View.GONE);
            bannerNormal.setVisibility(View.VISIBLE);
            bannerNormal.setIndicatorRes(R.drawable.shape_oval_point_default, R.drawable.shape_oval_point_passed);
            bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // Page i of the carousel maps to items.get(i), so the click listener reads the
                    // same list the pages are built from.
                    if(!TextUtils.isEmpty(items.get(i).getLink())) {
                        startActivity(BrowserActivity.createIntent(getActivity(), items.get(i).getLink(), "资讯详情"));
                    }
                }
            });
            bannerNormal.setPages(items,new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return  new BannerAdapter();
                }
            });
            // Pages advance every 3000 ms once start runs, with the dot indicator shown.
            bannerNormal.setDelayedTime( 3000 );
            bannerNormal.setIndicatorVisible(true);
            bannerNormal.start();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_recommend;
    }

    /**
     * The three lists sit inside a ScrollView; taking away their focus keeps a list from grabbing
     * focus when its rows arrive, which would scroll the page to it.
     */
    @Override
    public void initView(View v) {
        /* 设置listview焦点 */
        listNews.setFocusable(false);
        listMentor.setFocusable(false);
        listProject.setFocusable(false);
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Without a network, the error text for NETWORK_ERROR is shown, the failure state is set and
     * the method returns before the refresh handler, the first request and the button listeners
     * are installed, so none of these run on that path.
     */
    @Override
    public void initData() {
        //数据初始化
        if (NetUtils.getNetStatus(getActivity()) == NetUtils.NETWORK_NONE) {
            //无网络连接
            ToastUtils.showToast(getActivity(), Config.initErrorCodes().get(BaseObserver.NETWORK_ERROR));
            onShowFailed();
            return;
        }
        //更新
        initLayout();
        initAPI();

        // The fragment itself handles the three buttons, through onClick below.
        btnNewsMore.setOnClickListener(this);
        btnMentorMore.setOnClickListener(this);
        btnProjectMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each button moves the parent's shared static ViewPager to a fixed tab: news to index 1,
        // projects to 2 and mentors to 3.
        switch (view.getId()){
            case R.id.btn_news_more:
                Home2Fragment.viewpager.setCurrentItem(1);
                break;
            case R.id.btn_mentor_more:
                Home2Fragment.viewpager.setCurrentItem(3);
                break;
            case R.id.btn_project_more:
                Home2Fragment.viewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public View getScrollableView() {
        // The refresh layout, not the inner ScrollView, is reported as the scrollable container.
        return layout;
    }

    @Override
    protected void onErrorMsg(int errorCode, String msg) {
        super.onErrorMsg(errorCode, msg);
    }
}
