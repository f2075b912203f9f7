/*
 * Shows the user's companies as cards with name, profession, a review-status label, a logo and a
 * background image. Each holder binds one CompanyItem. Glide loads both images from
 * BASE_STATIC_URL plus the item's relative path, with a local fallback image for each and corner
 * options from GlideUtils.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class CompanyListAdapter extends BaseRecyclerListAdapter<CompanyItem> {
    public CompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CompanyItem> getCreateViewHolder(ViewGroup parent) {
        // Each new card gets a MyViewHolder, which inflates view_my_company_item.
        return new MyViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base adapter's binding.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Finds the card's views once, when the holder is built; setData refills all of them on each
     * bind.
     */
    private class MyViewHolder extends BaseViewHolder<CompanyItem> {
        ImageView bg = $(R.id.bg);
        TextView company = $(R.id.company);
        TextView style = $(R.id.style);
        TextView persons = $(R.id.persons);
        ImageView avatar = $(R.id.avatar);
        public MyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_my_company_item);
        }

        @Override
        public void setData(CompanyItem data) {
            super.setData(data);
            company.setText(data.getName());
            style.setText(data.getProfession());
            // Only isAdopt "0" shows the pending-review label; every other value shows the
            // approved label, and a null isAdopt throws NullPointerException.
            if(data.getIsAdopt().equals("0")){
                persons.setText("待审核");
            }else{
                persons.setText("审核通过");
            }
            // The logo uses the default company icon while loading and on failure, with corner
            // options from getCornersImg(100,100).
            Glide.with(getContext()).load(Config.BASE_STATIC_URL+data.getLogo_url())
                    .placeholder(R.mipmap.icon_ctd)
                    .error(R.mipmap.icon_ctd)
                    .apply(GlideUtils.getCornersImg(100,100))
                    .into(avatar);
            // The background image follows the same pattern, with its own fallback image and
            // getCornersImg(200,200).
            Glide.with(getContext()).load(Config.BASE_STATIC_URL+data.getImg_url())
                    .placeholder(R.mipmap.bg_ctd)
                    .error(R.mipmap.bg_ctd)
                    .apply(GlideUtils.getCornersImg(200,200))
                    .into(bg);
        }
    }
}
