/*
 * Lets the user pick male or female and returns the choice to the caller, then finishes.
 * `initData` marks the current choice from `PrefUtils.getUserSex`. A tap on either row moves the
 * check mark and returns `RESULT_OK` with the tapped label's text under `TYPE_SEX`. The screen
 * never writes the preference itself; storing the choice is up to the caller.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.PrefUtils;

public class SexSelectorActivity extends BaseTitleActivity {

    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.cb_male)
    ImageView cbMale;
    @BindView(R.id.cb_female)
    ImageView cbFemale;
    @BindView(R.id.sex_man)
    RelativeLayout sexMan;
    @BindView(R.id.sex_woman)
    RelativeLayout sexWoman;

    /**
     * Extra key under which the chosen label text is returned.
     */
    public static String TYPE_SEX = "type_sex";

    /**
     * Carries no extras; the caller should start it for a result to receive `TYPE_SEX`.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();

        intent.setClass(context, SexSelectorActivity.class);
        return intent;
    }


    @Override
    public void initView() {
        setTitleText("性别");
        sexMan.setOnClickListener(this);
        sexWoman.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty stored value leaves both check marks as the layout sets them. A value equal to
        // the male string marks male, and any other non-empty value marks female.
        if (!TextUtils.isEmpty(PrefUtils.getInstance(this).getUserSex())) {
            if (PrefUtils.getInstance(this).getUserSex().equals("男")) {
                cbMale.setVisibility(View.VISIBLE);
                cbFemale.setVisibility(View.INVISIBLE);
            } else {
                cbMale.setVisibility(View.INVISIBLE);
                cbFemale.setVisibility(View.VISIBLE);

            }
        }
    }

    private void setResultBack(int sex) {
        Intent intent = new Intent();
        // Returns 1 as the male label's text and any other value as the female label's text, so
        // the extra carries display text, not the number.
        if (sex == 1) {
            intent.putExtra(TYPE_SEX, male.getText().toString());
            setResult(RESULT_OK, intent);
        } else {
            intent.putExtra(TYPE_SEX, female.getText().toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sex_man:
                // The check mark is updated just before `finish` closes the screen.
                setTypeSex(cbMale, cbFemale);

                setResultBack(1);
                break;
            case R.id.sex_woman:
                setTypeSex(cbFemale, cbMale);

                setResultBack(0);
                break;
        }
    }

    private void setTypeSex(ImageView shown, ImageView hidden) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_select_sex;
    }
}
