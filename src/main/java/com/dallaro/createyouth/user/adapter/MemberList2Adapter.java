/*
 * Binds MemberItem rows for an invitation list, showing each member's name, position and avatar
 * with an approve control, and sends the approval to the server when that control is tapped.
 * getCreateViewHolder builds a MyViewHolder for each row, and setData fills it and attaches a
 * click listener. On a tap the listener reads the stored token and passes the row's TextView and
 * MemberItem to setCheck, together with the orgId shared by every row. On success setCheck sets
 * the item's isAdopt to "1" and restyles the view, so later binds show the member as approved.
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
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.dto.CheckDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 邀请确认
 */
public class MemberList2Adapter extends BaseRecyclerListAdapter<MemberItem> {

    /**
     * Organisation id sent with every approval request, set once in the constructor and used by
     * all rows.
     */
    private String orgId;

    public MemberList2Adapter(Context context, String orgId) {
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
     * The field initialisers run after super(parent, layout) has inflated
     * view_waitcheck_list_item, which is why $ can find the views here; each holder looks them up
     * once and setData refreshes them for every item it is reused for.
     */
    private class MyViewHolder extends BaseViewHolder<MemberItem> {
        TextView title = $(R.id.name);
        TextView infos = $(R.id.infos);
        RoundImageView avatar = $(R.id.img);
        TextView role = $(R.id.role);
        TextView agree = $(R.id.agree);

        public MyViewHolder(ViewGroup parent) {
            super(parent,R.layout.view_waitcheck_list_item);
        }

        @Override
        public void setData(MemberItem data) {
            super.setData(data);
            title.setText(data.getUserName());
            // A null or empty position clears the text, so a reused row does not keep an earlier
            // member's position.
            if (TextUtils.isEmpty(data.getPosition())){
                infos.setText("");
            }else {
                infos.setText(data.getPosition());
            }
            // role is hidden on every bind, so the text chosen below is kept on the view but never
            // shown.
            role.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + data.getLogoUrl())
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar)
                    .into(avatar);

            // getIsAdmin must not be null or equals throws NullPointerException; any value other
            // than "1" clears the label.
            if (data.getIsAdmin().equals("1")){
                role.setText("管理员");
            }else {
                role.setText("");
            }

            // "0" means not yet agreed and leaves the control enabled. Any other value shows it as
            // agreed and disabled. The text colour is set too, as a reused row may hold another's.
            if (data.getIsAdopt().equals("0")){
                agree.setText("同意");
                agree.setEnabled(true);
                agree.setBackgroundResource(R.drawable.shape_white_organe);
                agree.setTextColor(getContext().getResources().getColor(R.color.orange));
            }else {
                agree.setText("已同意");
                agree.setEnabled(false);
                agree.setBackgroundResource(R.drawable.shape_organe_white);
                agree.setTextColor(getContext().getResources().getColor(R.color.white));
            }


            // Each bind sets a new listener in place of the previous one, and it captures this
            // bind's data, so a tap acts on the member the row shows now. The token is read at tap
            // time, not at bind time.
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = PrefUtils.getInstance(getContext()).getToken();
                    setCheck(agree,token,data,orgId);
                }
            });
        }
    }

    /**
     * Sends the join approval for the member into orgId. getContext() must be a BaseActivity because
     * its setThread transformer is applied, otherwise the cast throws ClassCastException.
     */
    private void setCheck(TextView textView,String token,MemberItem member,String orgId){
        // The request passes through the activity's setThread transformer before subscribing, and
        // its outcome arrives in exactly one of the three callbacks below.
        RetrofitFactory.getInstance()
                .API()
                .joinOrg(CheckDTO.params(token, member.getUserId(),orgId))
                .compose(((BaseActivity)getContext()).setThread())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    protected void onSuccess(BaseEntity<Result> t) throws Exception {
                        // A response whose isSuccess is false gets no toast and no change, so the
                        // control stays enabled and can be tapped again.
                        if (t.isSuccess()){
                            // The callback never calls setEnabled(false) itself; setting isAdopt
                            // to "1" makes the rebind below take the disabled branch of setData.
                            member.setIsAdopt("1");
                            textView.setText("已同意");
                            textView.setBackgroundResource(R.drawable.shape_organe_white);
                            textView.setTextColor(getContext().getResources().getColor(R.color.white));
                            ToastUtils.showToast(getContext(),t.getMsg());
                            // Runs after the tapped view and its MemberItem are updated, and
                            // rebinds every visible row from its MemberItem.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> t) throws Exception {
                        // The base code-error handling runs first, then the server's message is
                        // shown.
                        super.onCodeError(t);
                        ToastUtils.showToast(getContext(),t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other failures show the exception's message and leave the
                        // row unchanged.
                        ToastUtils.showToast(getContext(),e.getMessage());
                    }
                });
    }
}
