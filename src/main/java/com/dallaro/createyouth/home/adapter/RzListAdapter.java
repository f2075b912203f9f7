/*
 * Shows RzItem entries in a recycler list built on BaseRecyclerListAdapter. Each new row gets a
 * MyViewHolder that inflates view_rz_list_item2 and finds its six views once with $. setData
 * rebuilds the title, info and three money texts and loads the image on every bind. The text rules
 * match RzItemAdapter, but the layout and image size differ.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.NumberUtils;
import com.dallaro.createyouth.home.entity.RzItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

public class RzListAdapter extends BaseRecyclerListAdapter<RzItem> {

    public RzListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<RzItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only calls the superclass, so payloads change nothing about how a row is bound.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<RzItem> {
        ImageView imgRz;
        TextView titleRz;
        TextView infoRz;
        TextView moneyRz;
        TextView moneyRz2;
        TextView moneyRz3;
        /**
         * The views are found once per holder and reused for every row this holder later shows.
         */
        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_rz_list_item2);
            imgRz = $(R.id.img_rz);
            titleRz =  $(R.id.title_rz);
            infoRz = $(R.id.info_rz);
            moneyRz = $(R.id.money_rz);
            moneyRz2 = $(R.id.money_rz_2);
            moneyRz3 = $(R.id.money_rz_3);
        }

        @Override
        public void setData(RzItem data) {
            super.setData(data);
            // The epc is placed in parentheses after the title, so "A" and "B1" give "A(B1)".
            titleRz.setText(data.getTitle()+"("+data.getEpc() + ")");
            infoRz.setText(data.getInfo());
            // The percent sign and the second-line labels are added here. The two amounts are
            // converted by NumberUtils.amountConversion, and the progress is not.
            moneyRz.setText(data.getFinanceProgress() + "%\n融资进度");
            String financeAmount = NumberUtils.amountConversion(data.getFinanceAmount());
            String financeCurrent = NumberUtils.amountConversion(data.getFinanceCurrent());
            moneyRz2.setText(financeAmount+"\n融资金额");
            moneyRz3.setText(financeCurrent+"\n当前融资");
            // The image path is appended to Config.BASE_STATIC_URL and shaped at 150, 150, smaller
            // than the 200, 200 used by RzItemAdapter. The default icon covers loading and
            // failure.
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .apply(GlideUtils.getCornersImg(150, 150))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(imgRz);
        }
    }
}
