/*
 * Adapts MatchItem objects into rows of R.layout.view_match_item. setData fills the title and
 * location. It then sets the date line's text, icon and color from the item's sign-up status,
 * compared with constants in MatchItemFragment, and loads the rounded cover image with Glide.
 */
package com.dallaro.createyouth.match.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.match.entity.MatchItem;
import com.dallaro.createyouth.match.fragment.MatchItemFragment;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class MatchListAdapter extends BaseRecyclerListAdapter<MatchItem> {
    public MatchListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MatchItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<MatchItem> {
        private ImageView img;
        private TextView title;
        private TextView date;
        private TextView location;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_match_item);

            img = $(R.id.match_img);
            title = $(R.id.match_title);
            date = $(R.id.match_date);
            location = $(R.id.match_location);
        }

        @Override
        public void setData(MatchItem item) {
            super.setData(item);

            title.setText(item.getTitle());
            location.setText(item.getLocation());

            // Holders are recycled, so the gray default icon and color are restored on every bind.
            // Without this, a row last bound with MATCH_SIGN_UP would keep the orange style.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_time_default);
            date.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            date.setTextColor(getContext().getResources().getColor(R.color.gray_82));

            // The status is compared by calling equals on the item's value, so a null status
            // throws here. In the MATCH_SIGN_NO_BEGIN case, beginTime is split on '-' and parts 1
            // and 2 are shown: "YYYY-07-15" gives "07/15开始". A value with fewer than three parts
            // throws ArrayIndexOutOfBoundsException.
            if (item.getSignUpStatus().equals(MatchItemFragment.MATCH_SIGN_NO_BEGIN)) {
                String[] times = item.getBeginTime().split("-");
                String dateText = times[1] + "/" + times[2] + "开始";
                date.setText(dateText);
            } else if (item.getSignUpStatus().equals(MatchItemFragment.MATCH_SIGN_UP)) {
                date.setText(MatchItemFragment.MATCH_SIGN_UP_WORD);
                Drawable pressedDrawable = getContext().getResources().getDrawable(R.mipmap.icon_time_pressed);
                date.setCompoundDrawablesWithIntrinsicBounds(pressedDrawable, null, null, null);
                date.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else if (item.getSignUpStatus().equals(MatchItemFragment.MATCH_SIGN_OVER)) {
                date.setText(MatchItemFragment.MATCH_SIGN_OVER_WORD);
            }

            // GlideUtils.getCornersImg supplies the rounded-corner options.
            // DiskCacheStrategy.RESOURCE caches the decoded, transformed image, so later binds
            // reuse the rounded result without decoding it again.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + item.getImgUrl())
                    .apply(GlideUtils.getCornersImg(200, 300))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(img);

        }
    }
}
