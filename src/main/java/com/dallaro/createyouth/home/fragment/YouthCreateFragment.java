/*
 * Home-screen fragment that requests one combined summary through the qcbContent API, fills three
 * lists and three count labels from it, and opens full list screens when tapped. onLazyLoad starts
 * the request and also sets wantNumber. On a successful entity, onSuccess builds a fresh adapter
 * for each list and writes the counts; error codes and failures only show a toast. initView turns
 * list focus off, initData registers the fragment as the click handler, and getScrollableView
 * supplies the container that ScrollableHelper works with.
 */
package com.dallaro.createyouth.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseLazyFragment;
import com.dallaro.createyouth.common.utils.NumberUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.common.widget.AutoListView;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.home.adapter.CtItemAdapter;
import com.dallaro.createyouth.home.adapter.MoneyItemAdapter;
import com.dallaro.createyouth.home.adapter.RzItemAdapter;
import com.dallaro.createyouth.home.entity.InvestItem;
import com.dallaro.createyouth.home.entity.MoneyItem;
import com.dallaro.createyouth.home.entity.RzItem;
import com.dallaro.createyouth.home.result.CTResult;
import com.dallaro.createyouth.home.ui.MoneyListActivity;
import com.dallaro.createyouth.home.ui.RzListActivity;
import com.dallaro.createyouth.home.ui.ShowListActivity;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScrollableContainer so ScrollableHelper can obtain the scrollable view through
 * getScrollableView.
 */
public class YouthCreateFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.money_number)
    TextView moneyNumber;
    @BindView(R.id.layout_money)
    LinearLayout layoutMoney;
    @BindView(R.id.want_number)
    TextView wantNumber;
    @BindView(R.id.layout_want)
    LinearLayout layoutWant;
    @BindView(R.id.show_number)
    TextView showNumber;
    @BindView(R.id.layout_show)
    LinearLayout layoutShow;
    /**
     * Bound from layout_young, and this container is what getScrollableView returns.
     */
    @BindView(R.id.layout_young)
    LinearLayout layout;
    @BindView(R.id.base_number)
    TextView baseNumber;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    @BindView(R.id.list_money)
    AutoListView listMoney;
    @BindView(R.id.btn_money_more)
    TextView btnMoneyMore;
    @BindView(R.id.list_show)
    AutoListView listShow;
    @BindView(R.id.btn_show_more)
    TextView btnShowMore;
    @BindView(R.id.list_base)
    AutoListView listBase;
    @BindView(R.id.btn_base_more)
    TextView btnBaseMore;

    private List<RzItem> items = new ArrayList<>();
    private List<InvestItem> investItems = new ArrayList<>();
    private List<MoneyItem> moneyItems = new ArrayList<>();

    /**
     * Each adapter is replaced with a new instance on every successful response rather than
     * refilled.
     */
    private RzItemAdapter itemAdapter;
    private CtItemAdapter ctItemAdapter;
    private MoneyItemAdapter moneyAdapter;

    /**
     * Divisor applied to ctjjCount before it is shown with the "亿" suffix, so 123456 becomes
     * 12.3456 before formatting.
     */
    private static final Double TEN_THOUSAND= 10000.0;

    /**
     * Plain constructor call with no arguments attached, so the fragment needs nothing passed in.
     */
    public static YouthCreateFragment newInstance(){
        return new YouthCreateFragment();
    }

    @Override
    public void onLazyLoad() {
        initAPI();
        // No response field feeds wantNumber, so it is fixed at "0个" here, whatever the request
        // started above returns.
        wantNumber.setText("0个");
    }

    private void initAPI() {
        RetrofitFactory.getInstance().API()
                .qcbContent()
                .compose(setThread())
                .subscribe(new BaseObserver<CTResult>(getActivity()){

                    @Override
                    protected void onSuccess(BaseEntity<CTResult> entity) throws Exception {
                        // An unsuccessful entity is ignored here and nothing on screen changes.
                        if (entity.isSuccess()){
                            // Rz items feed listMoney, money items feed listBase and invest items
                            // feed listShow.
                            initRzData(entity.getData().getRzItems());
                            initBaseMoney(entity.getData().getMoneyItems());
                            initCT(entity.getData().getInvestItems());

                            setCountText(moneyNumber, entity.getData().getRzqyCount());
                            setCountText(showNumber, entity.getData().getZsxmCount());

                            // The division is floating point because TEN_THOUSAND is a double, so
                            // fractions survive until formatNumber.
                            double total = NumberUtils.formatNumber(entity.getData().getCtjjCount()/TEN_THOUSAND, 2, true);
                            // Concatenating a double prints Java's double form, so a whole value
                            // such as 5.0 reads "5.0亿".
                            baseNumber.setText(total+"亿");

                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<CTResult> entity) throws Exception {
                        super.onCodeError(entity);
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null to the toast.
                        ToastUtils.showToast(getActivity(), ""+entity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network errors and other failures are handled alike, and only the
                        // exception message is shown.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * Appends the 个 unit, so 7 becomes "7个" and 0 becomes "0个".
     */
    private void setCountText(TextView textView, int num){
        StringBuilder sbr = new StringBuilder();
        sbr.append(Integer.toString(num));
        sbr.append("个");
        textView.setText(sbr.toString());
    }

    /**
     * Builds a new MoneyItemAdapter on each call and attaches it to listBase, dropping the
     * previous adapter.
     */
    private void initBaseMoney(List<MoneyItem> moneyItems){
        moneyAdapter = new MoneyItemAdapter(getActivity());
        moneyAdapter.addAll(moneyItems);
        listBase.setAdapter(moneyAdapter);
    }

    /**
     * Same pattern as initBaseMoney, but the rz items go to listMoney.
     */
    private void initRzData(List<RzItem> items){
        itemAdapter = new RzItemAdapter(getActivity());
        itemAdapter.addAll(items);
        listMoney.setAdapter(itemAdapter);
    }

    /**
     * Same pattern again, with the invest items going to listShow.
     */
    private void initCT(List<InvestItem> investItems){
        ctItemAdapter = new CtItemAdapter(getActivity());
        ctItemAdapter.addAll(investItems);
        listShow.setAdapter(ctItemAdapter);
    }

    @Override
    protected int getLayoutResId() {
        // Every id bound with @BindView must exist in this layout, because the binding requires
        // each one.
        return R.layout.fragment_home_youth_create;
    }

    @Override
    public void initView(View view) {
        // Turning focus off on the three lists keeps them from taking focus inside the surrounding
        // layout.
        listMoney.setFocusable(false);
        listShow.setFocusable(false);
        listBase.setFocusable(false);
    }

    @Override
    public void initData() {
        // The fragment itself handles all six taps in onClick, and layoutWant gets no listener.
        layoutMoney.setOnClickListener(this);
        layoutBase.setOnClickListener(this);
        layoutShow.setOnClickListener(this);
        btnMoneyMore.setOnClickListener(this);
        btnBaseMore.setOnClickListener(this);
        btnShowMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, and ids not listed below fall through with no action.
        super.onClick(v);
        switch (v.getId()){
            // Each header layout and its "more" button open the same screen: money goes to
            // RzListActivity, base goes to MoneyListActivity and show goes to ShowListActivity.
            case R.id.layout_money:
                startActivity(RzListActivity.createIntent(getActivity()));
                break;
            case R.id.layout_base:
                startActivity(MoneyListActivity.createIntent(getActivity()));
                break;
            case R.id.layout_show:
                startActivity(ShowListActivity.createIntent(getActivity()));
                break;
            case R.id.btn_money_more:
                startActivity(RzListActivity.createIntent(getActivity()));
                break;
            case R.id.btn_base_more:
                startActivity(MoneyListActivity.createIntent(getActivity()));
                break;
            case R.id.btn_show_more:
                startActivity(ShowListActivity.createIntent(getActivity()));
                break;
        }
    }

    /**
     * Hands the layout_young container, not one of the lists, to ScrollableHelper.
     */
    @Override
    public View getScrollableView() {
        return layout;
    }
}
