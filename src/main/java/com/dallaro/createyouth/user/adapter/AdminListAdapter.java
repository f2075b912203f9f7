/*
 * Shows organization members in a list, each row with name, organization name, avatar and a switch
 * that reflects whether the member is an admin. Toggling the switch calls setAdmin with the stored
 * login token, the row's user id and the orgId given at construction. setAdmin posts the change
 * through the Retrofit API, using the thread transformer of the hosting BaseActivity, and shows
 * the server's message as a toast. On a server error code it sets the switch opposite to the
 * requested state.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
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
import com.dallaro.createyouth.user.dto.AdminDTO;
import com.dallaro.createyouth.user.entity.MemberItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.suke.widget.SwitchButton;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class AdminListAdapter extends BaseRecyclerListAdapter<MemberItem> {
    private int num = 0;

    /**
     * Organization id sent with each admin change; set once in the constructor.
     */
    private String orgId;

    public AdminListAdapter(Context context, String orgId) {
        super(context);
        this.orgId = orgId;
    }

    @Override
    public BaseViewHolder<MemberItem> getCreateViewHolder(ViewGroup parent) {
        // Each new row gets a MyViewHolder, which inflates view_admin_list_item and looks up its
        // views.
        return new MyViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base adapter's binding.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Finds the row's views once, when the holder is built; setData refills them for whichever
     * member is bound, since holders are reused across rows.
     */
    private class MyViewHolder extends BaseViewHolder<MemberItem> {
        TextView title = $(R.id.name);
        TextView infos = $(R.id.infos);
        RoundImageView avatar = $(R.id.img);
        SwitchButton button = $(R.id.button);

        public MyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_admin_list_item);
        }

        @Override
        public void setData(MemberItem data) {
            super.setData(data);
            title.setText(data.getUserName());
            infos.setText(data.getOrgName());
            // The logo path is relative and is appended to BASE_STATIC_URL. The default avatar
            // icon shows while the image loads and again if the load fails.
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getLogoUrl())
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar).into(avatar);
            // isAdmin is a string, and only "1" turns the switch on; any other value turns it off,
            // and a null isAdmin throws NullPointerException here.
            if (data.getIsAdmin().equals("1")) {
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
            // A new listener is set on each bind, so it captures this bind's member and sends that
            // member's user id.
            button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Sends the switch's new state ("1" or "0"), and passes that state on as the
                    // flag.
                    if (isChecked) setAdmin(
                            PrefUtils.getInstance(getContext()).getToken(),
                            "1",
                            data.getUserId(),
                            orgId,
                            true,
                            button);
                    else setAdmin(
                            PrefUtils.getInstance(getContext()).getToken(),
                            "0",
                            data.getUserId(),
                            orgId,
                            false,
                            button);
                }
            });
        }
    }
    /**
     * isChecked is the switch's new state, passed on by the listener; the handlers below use it to
     * set btn.
     */
    private void setAdmin(String token,String type,String userId,String orgId,boolean isChecked,SwitchButton btn) {
        // The adapter's context is cast to BaseActivity to get its setThread transformer. The
        // adapter must therefore be built with a BaseActivity context, or the cast throws
        // ClassCastException.
        RetrofitFactory.getInstance()
                .API()
                .setAdmin(AdminDTO.params(token,type,userId,orgId))
                .compose(((BaseActivity) getContext()).<BaseEntity<Result>>setThread())//线程调度
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    protected void onSuccess(BaseEntity<Result> baseEntity) throws Exception {
                        // With a success flag, the server message is shown. If isChecked is true
                        // the switch is set on again; if it is false the switch is left where the
                        // user put it.
                        if (baseEntity.isSuccess()) {
                            ToastUtils.showToast(getContext(), baseEntity.getMsg());
                            if (isChecked) btn.setChecked(isChecked);

                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Result> entity) throws Exception {
                        super.onCodeError(entity);
                        // A server error code sets the switch to the opposite of the requested
                        // state. For example, a grant request ("1", isChecked true) that gets an
                        // error code leaves the switch off.
                        btn.setChecked(!isChecked);
                        ToastUtils.showToast(getContext(), entity.getMsg());

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A transport failure only shows the exception message; the switch keeps
                        // the state the user chose.
                        ToastUtils.showToast(getContext(), e.getMessage());
                    }
                });
    }
}
