/*
 * Shows either a requirement list or an ability list for one organisation, depending on the int
 * type extra. initView reads the extras, sets the title and search hint, and places the matching
 * list fragment in content_container. Tapping the search box opens SearchAllActivity with a type
 * keyword and the current hint.
 */
package com.dallaro.createyouth.resource.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.resource.fragment.AbleListFragment;
import com.dallaro.createyouth.resource.fragment.RequestListFragment;
import com.dallaro.createyouth.user.ui.SearchAllActivity;

public class RequestAbleListActivity extends BaseTitleActivity {

    /**
     * The values the type extra is compared against.
     */
    public static final int request = 32;
    public static final int able = 33;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;

    //type 为32时标识跳转至需求列表，type 为33时标识跳转至能力列表
    private int type;
    private String myType;
    private String orgId;

    /**
     * The type should be request or able; any other value leaves the screen without a list.
     */
    public static Intent createIntent(Context context, String title, int type,String orgId) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        intent.setClass(context, RequestAbleListActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        // Defaults to 0 when the extra is missing. 0 matches neither constant, so no fragment is
        // added and the layout's hint is kept.
        type = getIntent().getIntExtra("type", 0);
        orgId = getIntent().getStringExtra("orgId");
        if (type == request) {
            search.setHint("搜索需求名称");
            // Both fragments are created with an empty first argument and the organisation id.
            addFragment(RequestListFragment.newInstance("",orgId));
        } else if (type == able) {
            search.setHint("搜索能力名称");
            addFragment(AbleListFragment.newInstance("",orgId));
        }
    }

    @Override
    public void initData() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the screen type to the search keyword. For any other type, myType stays
                // null.
                if (type == request) {
                    myType = "requirement";
                } else if (type == able) {
                    myType = "ability";
                }
                // The current hint text is passed along as the second argument.
                startActivity(SearchAllActivity.createIntent(RequestAbleListActivity.this, myType, search.getHint().toString()));
            }
        });
    }

    private void addFragment(Fragment fragment) {
        // replace swaps out whatever content_container holds, leaving only this fragment in it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment)
                .commit();
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_request_able;
    }
}
