/*
 * Search screen whose intent type, and optional status, decide which list fragment shows the
 * results. initView reads the extras and sets the hint, and initData wires the cancel button and
 * the keyboard's search action. Each search with a non-empty trimmed keyword creates a new
 * fragment for that keyword and replaces whatever the container held. The cancel button closes the
 * screen.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.utils.SoftKeyboardUtil;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.home.fragment.MentorListFragment;
import com.dallaro.createyouth.resource.fragment.AbleFragment;
import com.dallaro.createyouth.resource.fragment.EnterpriseFragment;
import com.dallaro.createyouth.resource.fragment.Garden2Fragment;
import com.dallaro.createyouth.resource.fragment.RequestFragment;
import com.dallaro.createyouth.user.fragment.JoinCompanyListFragment;
import com.dallaro.createyouth.user.fragment.MyCompanyListFragment;
import com.dallaro.createyouth.user.fragment.ReservationVisitorListFragment;

public class SearchAllActivity extends BaseActivity {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.fragment)
    RelativeLayout fragment;
    /**
     * Selects the result fragment; it must equal one of the constants below for anything to show.
     */
    private String type;
    private String hint;
    private Context context;
    /**
     * Stays null when the extra is missing or empty, which routes searches to the two-argument
     * searchKey.
     */
    private String status;
    /**
     * GARDEN and COMPANY are handled only with a status; MENTOR, REQUIREMENT, ABILITY, COMPANY_ALL
     * and JIDI are handled only without one.
     */
    public static final String GARDEN="garden";
    public static final String MEMBER="member";
    public static final String COMPANY="company";
    public static final String REQUIREMENT="requirement";
    public static final String ABILITY="ability";
    public static final String MENTOR="mentor";
    public static final String COMPANY_ALL="company_all";
    public static final String JIDI="jidi";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_all;
    }

    public static Intent createIntent(Context context,String type,String hint){
        Intent intent=new Intent();
        intent.putExtra("type",type);
        intent.putExtra("hint",hint);
        intent.setClass(context,SearchAllActivity.class);
        return intent;
    }

    /**
     * The status is used only by the three-argument searchKey; for COMPANY, "0" picks
     * MyCompanyListFragment and "1" picks JoinCompanyListFragment.
     */
    public static Intent createIntent(Context context,String type,String status,String hint){
        Intent intent=new Intent();
        intent.putExtra("type",type);
        intent.putExtra("status",status);
        intent.putExtra("hint",hint);
        intent.setClass(context,SearchAllActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        context=this;
        type=getIntent().getStringExtra("type");
        hint=getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))){
            status=getIntent().getStringExtra("status");
        }
        search.setHint(hint);
    }

    @Override
    public void initData() {
        btnCancel.setOnClickListener(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled; returning false for other actions lets the
                // editor apply its default behaviour.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    String keyword=search.getText().toString().trim();
                    // An empty or whitespace-only keyword shows a toast and consumes the action,
                    // leaving the keyboard open.
                    if (TextUtils.isEmpty(keyword)){
                        ToastUtils.showToast(context,"请输入您想要搜索的内容");
                        return true;
                    }
                    if (!TextUtils.isEmpty(status)){
                        searchKey(type,status,keyword);
                    }else {
                        searchKey(type,keyword);
                    }
                    // The keyboard is hidden only after a search has started.
                    SoftKeyboardUtil.hideSoftKeyboard(SearchAllActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A type that matches none of the branches adds no fragment, so earlier results stay on
     * screen.
     */
    private void searchKey(String type,String keyword) {
        if (type.equals(MENTOR)){
            addFragment(MentorListFragment.newInstance(keyword));
        }else if (type.equals(REQUIREMENT)){
            addFragment(RequestFragment.newInstance(keyword));
        }
        else if (type.equals(ABILITY)){
            addFragment(AbleFragment.newInstance(keyword));
        }
        else if (type.equals(COMPANY_ALL)){
            addFragment(EnterpriseFragment.newInstance(keyword));
        }else if (type.equals(JIDI)){
            addFragment(Garden2Fragment.newInstance(keyword));
        }
    }
    /**
     * For GARDEN the status is forwarded to the fragment; for COMPANY it selects the fragment, and
     * a status other than "0" or "1" adds nothing.
     */
    private void searchKey(String type,String status,String keyword) {
        if (type.equals(GARDEN)){
            addFragment( ReservationVisitorListFragment.newInstance(status,keyword));
        }else if (type.equals(COMPANY)){
            if (status.equals("0")){
                addFragment(MyCompanyListFragment.newInstance(keyword));
            }else if (status.equals("1")){
                addFragment(JoinCompanyListFragment.newInstance(keyword));
            }
        }

    }

    /**
     * replace drops the previous result fragment, and because nothing is added to the back stack,
     * Back leaves the activity; commit schedules the change rather than running it at once.
     */
    private void addFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        // btnCancel is the only view this class registers, so any click routed here closes the
        // screen.
        super.onClick(view);
        finish();
    }
}
