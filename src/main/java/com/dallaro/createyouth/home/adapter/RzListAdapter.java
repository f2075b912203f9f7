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

/**
 * RecyclerView adapter for RzItem rows using view_rz_list_item2. Its setData formats the fields
 * the same way RzItemAdapter does.
 */
public class RzListAdapter extends BaseRecyclerListAdapter<RzItem> {

    public RzListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<RzItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    /**
     * Passes straight through to the base class, and payloads are not inspected.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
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
         * All six ids must exist in view_rz_list_item2, because setData writes to every field.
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
            // A title "Alpha" with epc "X1" shows as "Alpha(X1)".
            titleRz.setText(data.getTitle()+"("+data.getEpc() + ")");
            infoRz.setText(data.getInfo());
            // The percent sign and the second-line labels are added here. Amounts 2 and 3 are
            // converted by NumberUtils.amountConversion, and rz_jd_1 is not.
            moneyRz.setText(data.getRz_jd_1() + "%\n融资进度");
            String finance_sel = NumberUtils.amountConversion(data.getRz_jd_2());
            String finance_cur = NumberUtils.amountConversion(data.getRz_jd_3());
            moneyRz2.setText(finance_sel+"\n融资金额");
            moneyRz3.setText(finance_cur+"\n当前融资");
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .apply(GlideUtils.getCornersImg(150, 150))
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(imgRz);
        }
    }
}
