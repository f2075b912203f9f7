/*
 * Binds each MyApplyItem to a row showing an image loaded through Glide, a title, a labelled match
 * name, a begin-end time span and a modify button. The adapter only creates MyViewHolder. The
 * holder looks up its views once and fills them again in setData each time the row is reused. The
 * modify button opens MatchSignActivity on a page URL built from the item's project and match ids.
 * The item's canEdit value decides whether that button is enabled and which colour and top icon it
 * shows.
 */
package com.dallaro.createyouth.match.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.http.config.H5Url;
import com.dallaro.createyouth.match.entity.MyApplyItem;
import com.dallaro.createyouth.match.ui.MatchSignActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class MyApplyListAdapter extends BaseRecyclerListAdapter<MyApplyItem> {
    public MyApplyListAdapter(Context context) {
        super(context);
    }

    /**
     * Each new row gets its own MyViewHolder, and its content is filled later through setData.
     */
    @Override
    public BaseViewHolder<MyApplyItem> getCreateViewHolder(ViewGroup parent) {

        return new MyViewHolder(parent);
    }

    /**
     * Only delegates to the base adapter, so payload-based partial updates get no extra handling
     * here.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder  extends BaseViewHolder<MyApplyItem> {
        RoundImageView applyImg;
        TextView applyTitle,applyName,applyTime,applyModify;

        /**
         * Finds the row's views once, so setData only has to set their content.
         */
        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_my_apply_list_item);
            applyImg= $(R.id.apply_img);
            applyTime= $(R.id.apply_time);
            applyTitle= $(R.id.apply_title);
            applyName= $(R.id.apply_name);
            applyModify= $(R.id.apply_modify);
        }

        @Override
        public void setData(final MyApplyItem data) {
            super.setData(data);
            // The image path from the item is appended to the static base URL. The default icon is
            // shown while loading and also if loading fails.
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getImgUrl()).
                    placeholder(R.mipmap.icon_ctd_default).error(R.mipmap.icon_ctd_default).into(applyImg);
            applyTitle.setText(data.getApplyName());
            applyName.setText("大赛名称:" + data.getTitle());
            applyTime.setText("大赛时间:" + data.getBeginTime() + "-" + data.getEndTime());

            // A new listener is set on every bind, so a recycled row opens the item it now shows
            // and not the one it showed before.
            applyModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The query string carries the bound item's ids; for example, project 12 and
                    // match 3 give "?proId=12&matchId=3" after the base and page path.
                    String url = Config.BASE_HOST_URL + H5Url.matchApply + "?proId=" + data.getProjectId() + "&matchId=" + data.getMatchId();
                    getContext().startActivity(MatchSignActivity.createIntent(getContext(), url, "报名详情"));
                }
            });
            
            // A null or empty canEdit counts as not editable, like any value other than "yes".
            if(!TextUtils.isEmpty(data.getCanEdit())){
                //canEdit 为yes 可编辑,否则不可编辑
                if(data.getCanEdit().equals("yes")){
                    // Only the exact, case-sensitive value "yes" reaches this branch, which shows
                    // the button enabled in blue with the edit icon.
                    applyModify.setVisibility(View.VISIBLE);
                    applyModify.setEnabled(true);
                    applyModify.setTextColor(getContext().getResources().getColor(R.color.blue_27));
                    Drawable icon = getContext().getResources().getDrawable(R.mipmap.icon_xiugai_default);
                    // setCompoundDrawables draws nothing without bounds, so the icon's minimum
                    // size is used; the icon is placed above the text.
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    applyModify.setCompoundDrawables(null, icon, null, null);
                }else{
                    // Any other non-empty value, such as "no" or "YES", shows the button disabled
                    // in gray with the other icon.
                    applyModify.setVisibility(View.VISIBLE);
                    applyModify.setEnabled(false);
                    applyModify.setTextColor(getContext().getResources().getColor(R.color.gray_82));
                    Drawable icon = getContext().getResources().getDrawable(R.mipmap.icon_xg_default);
                    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                    applyModify.setCompoundDrawables(null, icon, null, null);
                }
            }else{
                // This branch leaves the button's visibility unchanged and only sets the disabled
                // state, the gray colour and the icon.
                applyModify.setEnabled(false);
                applyModify.setTextColor(getContext().getResources().getColor(R.color.gray_82));
                Drawable icon = getContext().getResources().getDrawable(R.mipmap.icon_xg_default);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                applyModify.setCompoundDrawables(null, icon, null, null);
            }

        }
    }
}
