/*
 * Shows the contest home image, fetched from matchHomePage when initData runs. When the response
 * carries an image URL, Glide loads it from the static host and both the image and the apply
 * button become clickable. Either one then opens MatchShareActivity with the returned jump link
 * and contest id. Without an image URL both views are disabled. As a ScrollableContainer the
 * fragment offers the image as its scrollable view.
 */
package com.dallaro.createyouth.match.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseFragment;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.home.result.MatchHomePageResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.match.ui.MatchShareActivity;

/**
 * 大赛大图
 */

public class MatchBigImgFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * These fields are filled by MatchBigImgFragment_ViewBinding. Only matchBigImg and imgApply
     * are used in this class.
     */
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_apply)
    ImageView imgApply;
    @BindView(R.id.resource_title)
    TextView resourceTitle;
    @BindView(R.id.match_big_img)
    ImageView matchBigImg;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.refresh_layout)
    LinearLayout refreshLayout;

    public static MatchBigImgFragment newInstance() {
        return new MatchBigImgFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_match_big_img;
    }

    /**
     * Nothing is set up here; the bound views are configured only once the response arrives.
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        initBigImg();
    }

    /**
     * Both views open the same screen with the same link and id. Each successful response installs
     * new listeners that replace the earlier ones.
     */
    private void initClickBigImg(String link,String matchId) {
        matchBigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MatchShareActivity.createIntent(getActivity(),link,"大赛详情",matchId));
            }
        });
        imgApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MatchShareActivity.createIntent(getActivity(),link,"大赛详情",matchId));
            }
        });
    }

    private void initBigImg(){
        RetrofitFactory.getInstance().API().matchHomePage()
                .compose(((BaseActivity)getActivity()).setThread())
                .subscribe(new BaseObserver<MatchHomePageResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<MatchHomePageResult> t) throws Exception {
                        if (t.isSuccess()){
                            if (!TextUtils.isEmpty(t.getData().getImageUrl())){
                                // The placeholder shows until loading finishes.
                                // DiskCacheStrategy.RESOURCE caches the transformed result rather
                                // than the original download.
                                Glide.with(getActivity()).load(Config.BASE_STATIC_URL+t.getData().getImageUrl())
                                        .apply(GlideUtils.getCornersImg(500,1000)).placeholder(R.mipmap.icon_ctd_default)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(matchBigImg);
                            }
                            // The same empty check gates clicks: a disabled View performs no
                            // click, so with no image neither view opens a detail page.
                            if (!TextUtils.isEmpty(t.getData().getImageUrl())){
                                matchBigImg.setEnabled(true);
                                imgApply.setEnabled(true);
                                initClickBigImg(t.getData().getImageJumpLink(),t.getData().getId());
                            }else {
                                imgApply.setEnabled(false);
                                matchBigImg.setEnabled(false);
                            }


                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<MatchHomePageResult> t) throws Exception {
                        // Only the message is shown; the image and the enabled state of the views
                        // stay as they were.
                        super.onCodeError(t);
                        ToastUtils.showToast(getActivity(),t.getMsg()+"");
                        return;
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getActivity(),e.getMessage());
                    }
                });

    }


    @Override
    public View getScrollableView() {
        // The scroll helper treats the big image as this container's scroll target.
        return matchBigImg;
    }
}
