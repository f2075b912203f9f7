/*
 * Lists members read-only, each row showing the name (followed by the position when one is set),
 * the organization name and an avatar. It reuses the admin-row layout and hides that layout's
 * switch, so no row offers the admin toggle.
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

public class MemberCtd2ListAdapter extends BaseRecyclerListAdapter<MemberItem> {

    /**
     * Organization id kept from the constructor.
     */
    private String orgId;

    public MemberCtd2ListAdapter(Context context, String orgId) {
        super(context);
        this.orgId = orgId;
    }

    @Override
    public BaseViewHolder<MemberItem> getCreateViewHolder(ViewGroup parent) {
        // Each new row gets a MyViewHolder built on view_admin_list_item.
        return new MyViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base adapter's binding.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Shares the admin list's layout, so the switch is looked up here only so it can be hidden.
     */
    private class MyViewHolder extends BaseViewHolder<MemberItem> {
        TextView title = $(R.id.name);
        TextView infos = $(R.id.infos);
        RoundImageView avatar = $(R.id.img);
        SwitchButton button = $(R.id.button);
        TextView role = $(R.id.role);

        public MyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_admin_list_item);
        }

        @Override
        public void setData(MemberItem data) {
            super.setData(data);
            // TextUtils.isEmpty treats null and "" the same way. For example, name "X" with
            // position "Lead" gives "X Lead", while a null or empty position gives just "X".
            if(TextUtils.isEmpty(data.getPosition())){
                title.setText(data.getUserName());
            }else{
                title.setText(data.getUserName()+" "+data.getPosition());
            }

           infos.setText(data.getOrgName());
           // Hidden on every bind, so no recycled row ever shows the switch.
           button.setVisibility(View.GONE);
            // The avatar path is appended to BASE_STATIC_URL, with the default avatar shown while
            // loading and on failure.
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getLogoUrl())
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar).into(avatar);
        }
    }
    private void setAdmin(String token,String type,String userId,String orgId) {
        RetrofitFactory.getInstance()
                .API()
                .setAdmin(AdminDTO.params(token,type,userId,orgId))
                .compose(((BaseActivity) getContext()).<BaseEntity<Result>>setThread())//线程调度
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(getContext(), baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> entity) throws Exception {
                        super.onCodeError(entity);
                        ToastUtils.showToast(getContext(), entity.getMsg());

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        ToastUtils.showToast(getContext(), e.getMessage());
                    }
                });
    }
}
