/*
 * Lets the user pick an education level from a fixed list of four and hands the choice back to the
 * caller. initEdu fills an AreaListAdapter with ProvinceModel items that carry only a name. A tap
 * returns that name as a result extra and closes the screen. The caller needs to start this
 * activity for a result to receive the choice.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.user.adapter.AreaListAdapter;
import com.dallaro.createyouth.user.entity.ProvinceModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GetEduActivity extends BaseTitleActivity {
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Holds the four models that initEdu builds and copies into the adapter.
     */
    private List<ProvinceModel> models = new ArrayList<>();
    /**
     * Key under which the chosen name is returned; callers must read the result with the same key.
     */
    public static String EDU_TITLE = "edu";
    private AreaListAdapter adapter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GetEduActivity.class);
        return intent;
    }


    @Override
    public void initView() {
        setTitleText("学历");
    }

    @Override
    public void initData() {
        initEdu();
    }

    private void initEdu() {
        adapter = new AreaListAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Each index maps to one fixed name, and index 3 falls into the else branch, so the loop
        // bound of 4 yields exactly four entries.
        for (int i = 0; i < 4; i++) {
            ProvinceModel provinceModel = new ProvinceModel();
            if (i == 0) {
                provinceModel.setName("专科");
            } else if (i == 1) {
                provinceModel.setName("本科");
            } else if (i == 2) {
                provinceModel.setName("硕士");
            } else {
                provinceModel.setName("博士");
            }
            models.add(provinceModel);
        }
        adapter.addAll(models);
        adapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                Intent intent = new Intent();
                // The name comes from the adapter at the tapped position; for example, position 0
                // returns the first name set in the loop.
                intent.putExtra(EDU_TITLE, adapter.getItem(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected int getContentResId() {
        // Reuses the area list layout, which supplies the RecyclerView bound to list.
        return R.layout.activity_user_area;
    }
}
