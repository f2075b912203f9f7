/*
 * Edits a contact's name, phone and email and hands them back to the caller as the result.
 * createIntent stores the mode under "type", and initData reads it with a default of 0. Only
 * CTD_CODE prefills the fields, from CtdInfosActivity's static values. Saving from the menu checks
 * that all three fields are filled before finishing.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.EditText;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.ToastUtils;

public class InputContactActivity extends BaseTitleActivity {

    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.email_input)
    EditText email;

    private int typeCode;

    public static String CONTACT_NAME="contact_name";
    public static String CONTACT_PHONE = "contact_phone";
    public static String CONTACT_EMAIL = "contact_email";
    /**
     * These are the values passed as "type". In this class only CTD_CODE changes behaviour.
     */
    public static int CTD_CODE =125;
    public static int OTHER =139;

    @Override
    protected int getContentResId() {
        return R.layout.activity_input_contact_info;
    }

    public static Intent createIntent(Context context,int type){
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.setClass(context, InputContactActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.create_c_contact));
    }

    @Override
    public void initData() {
        typeCode =getIntent().getIntExtra("type",0);

        if (typeCode==CTD_CODE){
            // Each field is prefilled only when its static value is non-null and non-empty.
            // Otherwise the layout's hint stays visible.
            if (!TextUtils.isEmpty(CtdInfosActivity.contactName)){
                contact.setText(CtdInfosActivity.contactName);
            }
            if (!TextUtils.isEmpty(CtdInfosActivity.contactEmail)){
                email.setText(CtdInfosActivity.contactEmail);
            }
            if (!TextUtils.isEmpty(CtdInfosActivity.telphone)){
                phone.setText(CtdInfosActivity.telphone);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return setEnsureText(menu,"保存",true);
    }

    /**
     * Saving runs after the base class has handled the ensure action.
     */
    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();

        saveInfo();
    }

    private void saveInfo(){

        // The checks run in the order name, phone, email. The first empty field shows its hint
        // toast and stops the save, so at most one toast appears. Whitespace-only text passes,
        // because isEmpty checks only for length 0.
        if (TextUtils.isEmpty(contact.getText().toString())){
            ToastUtils.showToast(this,getString(R.string.create_c_contact_name_hint));
            return;
        }

        if (TextUtils.isEmpty(phone.getText().toString())){
            ToastUtils.showToast(this,getString(R.string.create_c_contact_phone_hint));
            return;
        }

        if (TextUtils.isEmpty(email.getText().toString())){
            ToastUtils.showToast(this,getString(R.string.create_c_contact_email_hint));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CONTACT_NAME,contact.getText().toString());
        intent.putExtra(CONTACT_PHONE,phone.getText().toString());
        intent.putExtra(CONTACT_EMAIL,email.getText().toString());

        // The values travel under CONTACT_NAME, CONTACT_PHONE and CONTACT_EMAIL.
        setResult(RESULT_OK,intent);
        finish();
    }
}
