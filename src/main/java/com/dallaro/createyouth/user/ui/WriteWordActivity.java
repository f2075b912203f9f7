/*
 * Shows a one-field edit screen whose title comes from the "title" extra set by createIntent.
 * initView reads that extra and shows it as the screen title. initData then compares it against
 * the name, one-word and email string resources.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;

/**
 * <p/>
 * 个人资料编辑界面
 *
 */
public class WriteWordActivity extends BaseTitleActivity {

    /**
     * Builds an explicit intent for this screen; the title string is its only extra.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(context, WriteWordActivity.class);
        return intent;
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_write_word;
    }

    @Override
    public void initView() {
        // initData calls equals on this value, so it must be set before initData runs; a missing
        // extra leaves it null and equals would throw.
        title = getIntent().getStringExtra("title");
        setTitleText(title);
    }


    @BindView(R.id.word)
    EditText word;

    private String title;

    @Override
    public void initData() {
        if (title.equals(getString(R.string.mine_name))) {


        } else if (title.equals(getString(R.string.mine_one_word))) {


        } else if (title.equals(getString(R.string.mine_email))) {


        }
    }
}
