/*
 * Shows a sample list of mentor points built locally: every load waits one second on the
 * RecyclerView's handler, then appends five identical PointItem entries. It also exposes its
 * RecyclerView as the scrollable view for a ScrollableHelper container.
 */
package com.dallaro.createyouth.match.fragment;

import android.view.View;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListFragment;
import com.dallaro.createyouth.common.widget.ScrollableHelper;
import com.dallaro.createyouth.match.adapter.MentorPointListAdapter;
import com.dallaro.createyouth.match.entity.PointItem;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:导赛点
 */
public class MentorPointFragment extends BaseListFragment implements ScrollableHelper.ScrollableContainer {

    private List<PointItem> pointItems;
    /**
     * Its own typed adapter field, which hides the inherited mAdapter; every method here uses this
     * one.
     */
    private MentorPointListAdapter mAdapter;

    public static MentorPointFragment newInstance() {
        return new MentorPointFragment();
    }

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    public void initView() {
        super.initView();

        if (mAdapter == null) {
            mAdapter = new MentorPointListAdapter(getActivity());
            mAdapter.setNoMore(R.layout.layout_no_more);
            mAdapter.setMore(R.layout.layout_load_more,(RecyclerArrayAdapter.OnMoreListener) this);
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        } else {
            recyclerViewHomeCheck.setAdapterWithProgress(mAdapter);
        }
    }

    @Override
    public void onForceRefresh() {
        super.onForceRefresh();
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The clear is posted with the same one-second delay as getData's append, and it is posted
        // first. On the main looper it therefore runs before the new five items are added.
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.clear();
            }
        },1000);
        getData();
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        // Load-more stops only once the count exceeds 20. Starting from 5 items, the list grows to
        // 10, 15, 20 and then 25, and at 25 stopMore is called, so the list tops out at 25.
        if (mAdapter.getCount()>20){
            mAdapter.stopMore();
        }else {
            getData();
        }
    }

    @Override
    public View getScrollableView() {
        // Returns the list itself so the outer container can tell whether it is scrolled.
        return recyclerViewHomeCheck;
    }

    private void getData() {
        recyclerViewHomeCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A new list on each run means addAll receives only this batch's five items.
                pointItems = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    PointItem item = new PointItem();
                    item.setTitle("第三届航天云网在线营销大赛（外部参赛）-互通共享 开放供应");
                    item.setImgUrl("");
                    item.setProjectDate("参赛时间：2018/10/1日-2019/5/31");
                    item.setProjectName("项目名称：秀豹旅行手机-智慧酒店营销与服务平台\n");
                    pointItems.add(item);
                }
                mAdapter.addAll(pointItems);
            }
        }, 1000);
    }
}
