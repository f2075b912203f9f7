/*
 * Fills list rows from RzItem entries for a BaseListAdapter-backed list. getZkView inflates
 * view_rz_list_item only when no recycled view is passed in, keeps the ButterKnife-bound
 * ViewHolder in the view's tag, and on each call rewrites all five texts and starts a Glide image
 * load. The money texts are built as value plus label lines, and the two amounts go through
 * NumberUtils.amountConversion.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.NumberUtils;
import com.dallaro.createyouth.home.entity.RzItem;

public class RzItemAdapter extends BaseListAdapter<RzItem> {
    public RzItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a fresh row, so the layout is inflated and bound. Otherwise the
        // holder saved in the tag is reused.
        if(convertView == null){
            convertView = getInflater().inflate(R.layout.view_rz_list_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RzItem item = getItem(position);
        // Title and epc are joined as title(epc), so a title "A" with epc "B1" shows "A(B1)".
        viewHolder.titleRz.setText(item.getTitle()+"("+item.getEpc()+")");
        viewHolder.infoRz.setText(item.getInfo());
        // Each money field shows the value on the first line and a fixed label on the second. The
        // progress value is shown raw with a percent sign, so 45 becomes "45%".
        viewHolder.moneyRz.setText(item.getFinanceProgress() + "%\n融资进度");
        // Only the two amounts pass through NumberUtils.amountConversion before display.
        String financeAmount = NumberUtils.amountConversion(item.getFinanceAmount());
        String financeCurrent = NumberUtils.amountConversion(item.getFinanceCurrent());
        viewHolder.moneyRz2.setText(financeAmount+"\n融资金额");
        viewHolder.moneyRz3.setText(financeCurrent+"\n当前融资");
        // This row loads its image at 200, 200 through GlideUtils.getCornersImg, with the default
        // icon as placeholder and error image.
        Glide.with(getContext()).load(Config.BASE_STATIC_URL + item.getImgUrl())
                .apply(GlideUtils.getCornersImg(200, 200))
                .placeholder(R.mipmap.icon_ctd_default)
                .error(R.mipmap.icon_ctd_default)
                .into(viewHolder.imgRz);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.img_rz)
        ImageView imgRz;
        @BindView(R.id.title_rz)
        TextView titleRz;
        @BindView(R.id.info_rz)
        TextView infoRz;
        @BindView(R.id.money_rz)
        TextView moneyRz;
        @BindView(R.id.money_rz_2)
        TextView moneyRz2;
        @BindView(R.id.money_rz_3)
        TextView moneyRz3;
        /**
         * ButterKnife fills the six annotated fields through the generated
         * RzItemAdapter$ViewHolder_ViewBinding, and they are null before this call.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
