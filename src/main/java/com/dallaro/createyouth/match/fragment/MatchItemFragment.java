/*
 * Lists contests under a header that shows either one banner image or a rotating carousel, all
 * from a single matchContent response. onLazyLoad, refresh and forced refresh each send that
 * request, while load-more stops at once because the response is not paged. The adapter is kept
 * across view recreation and its header is rebuilt. The header's bind step redraws the banner from
 * the cached bannerItems, so the banner reappears without a new request. Item taps are shifted by
 * one for the header and open MatchShareActivity on a detail URL built by getUrl.
 */
package com.dallaro.createyouth.match.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BrowserActivity;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.home.adapter.BannerAdapter;
import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.adapter.MatchListAdapter;
import com.dallaro.createyouth.match.entity.MatchItem;
import com.dallaro.createyouth.match.result.MatchHomeResult;
import com.dallaro.createyouth.match.ui.MatchShareActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 大赛列表
 */

public class MatchItemFragment extends BaseListFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Each status code below has a matching display word: 1 for not started, 2 for registration
     * open, 3 for registration closed.
     */
    public static String MATCH_SIGN_NO_BEGIN ="1";//未开赛
    public static String MATCH_SIGN_UP="2";//报名中
    public static String MATCH_SIGN_OVER="3";//报名结束
    public static String MATCH_SIGN_NO_BEGIN_WORD ="未开赛";
    public static String MATCH_SIGN_UP_WORD="报名中";
    public static String MATCH_SIGN_OVER_WORD="报名结束";

    private MZBannerView bannerView;

    private List<MatchItem> itemList;

    private List<BannerItem> items;

    /**
     * Cache of the last banner list, kept so a later header bind can redraw the banner.
     */
    private List<BannerItem> bannerItems=new ArrayList<>();

    /**
     * Both header views are assigned in the header's onBindView and stay null until the header is
     * bound.
     */
    private ImageView oneImg;

    public static MatchItemFragment newInstance() {
        return new MatchItemFragment();
    }

    @Override
    public void onLazyLoad() {
        getMyData();
    }

    @Override
    public void initView() {
        super.initView();

        // Footers, load-more listener and header are registered only when the adapter is first
        // created.
        if (mAdapter==null){
            mAdapter=new MatchListAdapter(getActivity());
            mAdapter.setMore(R.layout.layout_load_more,this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
            addMyHeader();
        }else {
            // On reuse the old header is replaced, so bannerView and oneImg point at views of the
            // new layout.
            if (mAdapter.getHeader(0)!=null){
                mAdapter.removeAllHeader();
                addMyHeader();
            }

            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }

        ((MatchListAdapter)mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder viewHolder) {
                //头部item
                if (position==mAdapter.getCount()+1){
                    return;
                }else if (position==0){
                    return;
                }
                startActivity(MatchShareActivity.createIntent(getActivity(),getUrl(((MatchListAdapter)mAdapter).getItem(position-1).getMatchId()),
                        "赛事详情"
                ,((MatchListAdapter)mAdapter).getItem(position-1).getMatchId()));
            }
        });

    }

    @Override
    public View getScrollableView() {
        // The list itself is the scroll target handed to the scroll helper.
        return recyclerViewHomeCheck;
    }

    @Override
    public void initData() {


    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
        getMyData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        // All contests arrive in one response, so load-more is stopped at once.
        mAdapter.stopMore();

    }


    private void getData(){
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                itemList=new ArrayList<>();
                for (int i=0;i<5;i++){
                    MatchItem item=new MatchItem();
                    item.setDate("2019-1-1");
                    item.setLocation("五棵松0000五棵松");
                    item.setTitle("请问和减肥垃圾阿里攻击力能不能把男男女女");
                    item.setImgUrl("http://s2.nuomi.bdimg.com/upload/deal/2014/1/V_L/623682-1391756281052.jpg");
                    itemList.add(item);
                }
                mAdapter.addAll(itemList);
            }
        },1000);

    }

    private void initBanner(final  List<BannerItem> items){
        // Exactly one banner shows as a static image. Any other count, including zero, goes to the
        // carousel.
        if (items.size()==1){
            oneImg.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.GONE);
            Glide.with(getActivity()).load(Config.BASE_STATIC_URL+items.get(0).getImgUrl()).apply(GlideUtils.getCornersImg(300,300)).placeholder(R.mipmap.icon_ctd_default).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(oneImg);
            oneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap opens the browser only when the banner has a non-empty link.
                    if (!TextUtils.isEmpty(items.get(0).getLink()))
                        startActivity(BrowserActivity.createIntent(getActivity(),items.get(0).getLink(),"赛事详情"));
                }
            });
        }else {
            oneImg.setVisibility(View.GONE);
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setIndicatorRes(R.drawable.shape_oval_point_default,R.drawable.shape_oval_point_passed);
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // i indexes the list passed to initBanner, the same list given to setPages.
                    if (!TextUtils.isEmpty(items.get(i).getLink())){
                        startActivity(BrowserActivity.createIntent(getActivity(),items.get(i).getLink(),"赛事详情"));
                    }
                }
            });
            bannerView.setPages(items, new MZHolderCreator<BannerAdapter>() {
                @Override
                public BannerAdapter createViewHolder() {
                    return new BannerAdapter();
                }
            });
            // Each page stays 3000 ms before the carousel advances.
            bannerView.setDelayedTime(3000);
            bannerView.setIndicatorVisible(true);
            bannerView.start();
        }

    }

    private String getUrl(String matchId){
       // Example: matchId "7" gives BASE_HOST_URL + matchDetail + "7&pageFlag=list".
       return Config.BASE_HOST_URL+ H5Url.matchDetail+matchId+"&pageFlag=list";
    }



    private void getMyData(){
        RetrofitFactory.getInstance().API()
                .matchContent()
                .compose(((BaseActivity)getActivity()).setThread())
                .subscribe(new BaseObserver<MatchHomeResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<MatchHomeResult> t) throws Exception {
                        if (t.isSuccess()){

                            // On refresh the old rows are cleared first, so the list is replaced.
                            if (isRefresh){
                                mAdapter.clear();
                            }
                            setDataResult(t.getData().getMatchItems());
                            // The banners are copied into the cache before drawing, so a later
                            // header rebind draws the same banners.
                            bannerItems.clear();
                            bannerItems.addAll(t.getData().getBannerItems());
                            initBanner(t.getData().getBannerItems());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<MatchHomeResult> t) throws Exception {
                        super.onCodeError(t);
                        ToastUtils.showToast(getActivity(),t.getMsg()+"");
                        return;
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(),e.getMessage());
                        // Only the refresh spinner is ended; load-more is left as it was.
                        recyclerViewHomeCheck.setRefreshing(false);
                    }
                });
    }

    private void addMyHeader(){
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // The header layout is inflated without a parent.
                return getLayoutInflater().inflate(R.layout.view_match_item_header,null);
            }

            @Override
            public void onBindView(View headerView) {
                bannerView=headerView.findViewById(R.id.banner_match);
                oneImg=headerView.findViewById(R.id.one_img);
                // The first bind, before any response, finds the cache empty and skips drawing;
                // the success path then draws the banner itself.
                if (bannerItems.size()>0){
                    initBanner(bannerItems);
                }

            }
        });
    }
}
