/*
 * Lets the user pick one of four fixed organization types from a list and returns the pick to the
 * caller. The caller passes its current choice through createIntent, and the adapter receives that
 * choice. Tapping a row marks it, sets RESULT_OK with the row text under "style", and closes the
 * screen.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.user.adapter.StyleItemAdapter;

public class CtdStyleActivity extends BaseTitleActivity {
    @BindView(R.id.list_view) ListView listView;

    /**
     * Two request codes callers can use when starting this screen for a result; neither is read
     * here.
     */
    public static final int COMPANY_STYLE_REQUEST_CODE = 0x0033;
    public static final int COMPANY_STYLE_REQUEST_CODE2 = 0x0037;



    public static Intent createIntent(Context context,String choice) {
        Intent intent = new Intent();
        intent.putExtra("choice", choice);
        intent.setClass(context, CtdStyleActivity.class);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_ctd_style;
    }



    private StyleItemAdapter mAdapter;
    private String choice;
    @Override
    public void initView() {
        setTitleText("企业类型");
    }

    @Override
    public void initData() {
        initStyle();
    }


    private void initStyle() {
        // A missing or empty choice becomes "" so the adapter never receives null.
        if (TextUtils.isEmpty(getIntent().getStringExtra("choice"))){
            choice = "";
        }else {
            choice = getIntent().getStringExtra("choice");
        }
        mAdapter = new StyleItemAdapter(this,choice);
        // The order of these adds fixes positions 0 to 3, which onItemClick uses to read the text
        // back.
        mAdapter.add("企业");
        mAdapter.add("事业单位/政府机构");
        mAdapter.add("军队/部队");
        mAdapter.add("个体户");
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Makes the tapped row's gou view visible just before the screen closes.
                ImageView gou = view.findViewById(R.id.gou);
                gou.setVisibility(View.VISIBLE);
                Intent intent = new Intent();
                // The result carries the row text itself, e.g. tapping position 3 returns "个体户".
                intent.putExtra("style",mAdapter.getItem(position));
                setResult(RESULT_OK,intent);
				finish();
            }
        });
    }

}
