/*
 * Shows a paged list of mentors from the expert-list API, filtered by an optional search string
 * that newInstance stores in the arguments. onLazyLoad reads that string and makes the first
 * request. onRefresh and onMoreShow make the next ones through getMyData, which sends the
 * inherited start offset and the search string. getMyData hands each page to the base class and
 * updates start. The search string also decides whether the search-bar header stays, and that
 * header sets how a clicked position maps to a list item. A click builds a detail URL, adding the
 * user token when logged in, and opens it in a web page.
 */
package com.dallaro.createyouth.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.LoadHtmlActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.adapter.MentorListAdapter;
import com.dallaro.createyouth.home.dto.ExpertPageNumDTO;
import com.dallaro.createyouth.home.entity.MentorItem;
import com.dallaro.createyouth.home.result.ExpertListResult;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.user.ui.SearchAllActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 首页 导师列表碎片
 */

public class MentorListFragment extends BaseListFragment {

    /**
     * Search box inside the header view, bound in the header's onBindView and read again when it
     * is clicked.
     */
    private TextView textView;
    /**
     * Empty means the full list with its header; otherwise the list shows search results without a
     * header.
     */
    private String search;
    /**
     * Rebuilt on every item click from the clicked item's id.
     */
    private String mentorId, url, strUrl;

    /**
     * The search text travels in the arguments Bundle under the key "search", so it can be read
     * back in onLazyLoad.
     */
    public static MentorListFragment newInstance(String search) {
        MentorListFragment fragment = new MentorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search", search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        // Falls back to "" when the key is missing, which counts as not searching.
        search = getArguments().getString("search", "");
        if (!TextUtils.isEmpty(search)) {
            // Search results drop the header, so later clicks must use the adapter position
            // directly as the item index.
            mAdapter.removeAllHeader();
        }
        getMyData();
    }

    private void getData() {
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<MentorItem> mentorItems = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    MentorItem item = new MentorItem();
                    item.setName("徐小平" + i);
                    item.setContent("1234567890");
                    item.setImgUrl("https://pic1.zhimg.com/80/v2-ef38633e25fe7d5824b3c077a8fb34d8_hd.jpg");
                    mentorItems.add(item);
                }
                if (mAdapter.getCount() > 10) {
                    mAdapter.stopMore();
                    mAdapter.setNoMore(R.layout.layout_no_more);
                } else {
                    mAdapter.addAll(mentorItems);
                }
            }
        }, 1000);
    }

    @Override
    public void initView() {
        super.initView();
        // An adapter that already exists, as when the view is rebuilt for the same fragment, is
        // attached again as is, so no second header is added.
        if (mAdapter != null) {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            mAdapter = new MentorListAdapter(getActivity());
            // Passing this as the load-more listener is what makes onMoreShow run when the footer
            // comes into view.
            mAdapter.setMore(R.layout.layout_load_more, this);
            mAdapter.setNoMore(R.layout.layout_no_more);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
            // The header holds a search box; a click opens the search screen with type "mentor"
            // and the box's hint text.
            mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup viewGroup) {
                    return LayoutInflater.from(getActivity()).inflate(R.layout.view_header_mentor, viewGroup, false);
                }

                @Override
                public void onBindView(View headerView) {
                    textView = headerView.findViewById(R.id.mentor_search);
                    textView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //跳转搜索界面
                            startActivity(SearchAllActivity.createIntent(getActivity(), "mentor", textView.getHint().toString()));
                        }
                    });
                }
            });
        }
        ((MentorListAdapter) mAdapter).setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            // The listener is set on every initView call, outside the if/else, so a reused adapter
            // also reports clicks to this fragment.
            @Override
            public void onItemClick(int position, BaseViewHolder baseViewHolder) {
                // the header and the footer are not items
                if (mAdapter.getHeaderCount() == 0) {
                    // Without a header, items take positions 0 to count-1 and the footer is at
                    // count; for example, with 10 items position 10 is the footer.
                    if (position == mAdapter.getCount()) return;
                } else {
                    // With a header, position 0 is the header and items sit at 1..count, so with
                    // 10 items the footer is at 11.
                    if (position == 0) return;
                    if (position == mAdapter.getCount() + 1) return;
                }
                // When search is empty the header is present, so position 3 maps to item 2.
                if (TextUtils.isEmpty(search)) {
                    mentorId = ((MentorListAdapter) mAdapter).getItem(position - 1).getId();
                    url = Config.BASE_HOST_URL + H5Url.expertDetail + ((MentorListAdapter) mAdapter).getItem(position - 1).getId();
                } else {
                    mentorId = ((MentorListAdapter) mAdapter).getItem(position).getId();
                    url = Config.BASE_HOST_URL + H5Url.expertDetail + ((MentorListAdapter) mAdapter).getItem(position).getId();

                }
                // For a logged-in user the token is appended with "&" as another query parameter;
                // a logged-out user gets the bare URL.
                if (PrefUtils.getInstance(getActivity()).isLogin()) {
                    strUrl = url + "&" + "userToken" + "=" + PrefUtils.getInstance(getActivity()).getToken();
                } else {
                    strUrl = url;
                }
                // Opens the detail page with a fixed title and the mentor id.
                startActivity(LoadHtmlActivity.createIntent(getActivity(), strUrl, "导师详情", mentorId));
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The base class handles the refresh state first; then the first page is requested again.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getMyData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getMyData();
    }

    /**
     * start goes out as a string offset, and search is "" when there is no filter.
     */
    private void getMyData() {
        RetrofitFactory.getInstance().API()
                .expertList(ExpertPageNumDTO.params("" + start, search))
                .compose(((BaseActivity) getActivity()).setThread())
                .subscribe(new BaseObserver<ExpertListResult>() {
                    @Override
                    protected void onSuccess(BaseEntity<ExpertListResult> baseEntity) throws Exception {
                        // If the success flag is false, nothing in the list changes.
                        if (baseEntity.isSuccess()) {
                            // A refresh replaces the list instead of appending to it.
                            if (isRefresh) {
                                mAdapter.clear();
                            }
                            setDataResult(baseEntity.getData().getMentorItems());
                            // start becomes (pageNo - 1) * pageSize; for example, pageNo 3 with
                            // pageSize 10 gives 20.
                            start = pageNo * pageSize - pageSize;
                            // Without a next page, load-more stops, so onMoreShow no longer asks
                            // for pages.
                            if (!baseEntity.getData().isHasNextPage()) {
                                mAdapter.stopMore();
                            }
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ExpertListResult> baseEntity) throws Exception {
                        super.onCodeError(baseEntity);
                        // The concatenation turns the message into a String before it is toasted.
                        ToastUtils.showToast(getActivity(), "" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Stops the refresh spinner and pauses load-more instead of stopping it,
                        // so a later scroll to the footer can try again.
                        ToastUtils.showToast(getActivity(), e.getMessage());
                        recyclerViewHomeCheck.setRefreshing(false);
                        mAdapter.pauseMore();
                    }
                });
    }
}
