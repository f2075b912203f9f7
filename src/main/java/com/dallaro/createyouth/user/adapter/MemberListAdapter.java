/*
 * Binds MemberItem rows for an organisation's member list, showing each member's name, position,
 * avatar and an administrator label. On every bind the switch is hidden and the role text is
 * shown, so rows display data only. setAdmin posts an admin setting for one user in an
 * organisation through the activity's thread transformer and reports the server's message as a
 * toast.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.api.Result;
import com.dallaro.createyouth.common.base.BaseActivity;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.AdminDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.suke.widget.SwitchButton;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 组织人员
 */
public class MemberListAdapter extends BaseRecyclerListAdapter<MemberItem> {

    /**
     * Replaced by the constructor argument, so the empty default never outlives construction.
     */
    private String orgId = "";

    public MemberListAdapter(Context context, String orgId) {
        super(context);
        this.orgId = orgId;
    }

    @Override
    public BaseViewHolder<MemberItem> getCreateViewHolder(ViewGroup viewGroup) {
        return new MyViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Its views are found once, after super has inflated view_admin_list_item, and every bind
     * resets all of them.
     */
    private class MyViewHolder extends BaseViewHolder<MemberItem> {
        TextView title = $(R.id.name);
        TextView infos = $(R.id.infos);
        RoundImageView avatar = $(R.id.img);
        SwitchButton button = $(R.id.button);
        TextView role = $(R.id.role);

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_admin_list_item);
        }

        @Override
        public void setData(MemberItem data) {
            super.setData(data);
            title.setText(data.getUserName());
            // A null or empty position clears the text instead of leaving a previous member's
            // value in a reused row.
            if (TextUtils.isEmpty(data.getPosition())){
                infos.setText("");
            }else {
                infos.setText(data.getPosition());
            }
            // Both visibilities are set on each bind, so a reused row always ends in the same
            // state.
            button.setVisibility(View.GONE);
            role.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + data.getLogoUrl())
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar)
                    .into(avatar);

            // Only the exact string "1" shows 管理员; anything else clears the label, and a null
            // value throws NullPointerException.
            if (data.getIsAdmin().equals("1")){
                role.setText("管理员");
            }else {
                role.setText("");
            }
        }
    }


    /**
     * Sends isAdmin for adminUserId in orgId with the caller's token. getContext() must be a
     * BaseActivity or the cast throws ClassCastException. No row data is changed here; the only
     * feedback is a toast.
     */
    private void setAdmin(String token,String isAdmin,String adminUserId,String orgId){
        RetrofitFactory.getInstance()
                .API()
                .setAdmin(AdminDTO.params(token, isAdmin,adminUserId,orgId))
                .compose(((BaseActivity)getContext()).setThread())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    protected void onSuccess(BaseEntity<Result> t) throws Exception {
                        // A response without success is silent; only code errors and failures
                        // toast otherwise.
                        if (t.isSuccess()){
                            ToastUtils.showToast(getContext(),t.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> t) throws Exception {
                        super.onCodeError(t);
                        ToastUtils.showToast(getContext(),t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getContext(),e.getMessage());
                    }
                });
    }

}
