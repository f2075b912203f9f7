/*
 * Binds ReservationItem rows showing park name, address, a star rating from rank, an image, and an
 * expiry status worked out from the item's visit and appointment times against the current clock.
 * status is cleared first, the visitor-time check may then set it, and the appointment check runs
 * last. So when both times are positive, the appointment result decides the label.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.DateUtils;
import com.dallaro.createyouth.match.utils.StarUtil;
import com.dallaro.createyouth.user.entity.ReservationItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class VistorListAdapter extends BaseRecyclerListAdapter<ReservationItem> {
    public VistorListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<ReservationItem> getCreateViewHolder(ViewGroup viewGroup) {
        return new MyViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<ReservationItem>{
        RoundImageView img = $(R.id.img);
        TextView title = $(R.id.title);
        TextView address = $(R.id.address);
        TextView status = $(R.id.status);
        ImageView star1 = $(R.id.star_1);
        ImageView star2 = $(R.id.star_2);
        ImageView star3 = $(R.id.star_3);
        ImageView star4 = $(R.id.star_4);
        ImageView star5 = $(R.id.star_5);
        LinearLayout layoutStar = $(R.id.layout_star);
        TextView btn = $(R.id.btn);

        public MyViewHolder(ViewGroup parent) {
            super(parent,R.layout.view_reservation_vistor_item);
        }

        @Override
        public void setData(ReservationItem data) {
            super.setData(data);
            title.setText(data.getParkName());
            address.setText(data.getAddress());
            // This one calendar, taken at bind time, supplies the current time for both checks.
            Calendar calendar = new GregorianCalendar();
            // Cleared first so a reused row does not keep an earlier 已过期.
            status.setText("");

            // Zero or negative means no visit time and leaves status blank. A time already
            // passed marks the row expired.
            if (data.getVisitorTime()>0){
                if (calendar.getTimeInMillis()>data.getVisitorTime()){
                    status.setText("已过期");
                }else {
                    status.setText("");
                }
            }

            // An appointment counts as expired only once its calendar day is over. An appointment
            // at 09:00 checked at 15:00 the same day formats both times to the same yyyy/MM/dd
            // string and shows nothing. The same appointment checked the next morning gives
            // different strings and shows 已过期.
            if (data.getAppointmentTime()>0){
                if (calendar.getTimeInMillis()>data.getAppointmentTime()){
                    try {
                        String time1 = DateUtils.getStringByFormat(data.getAppointmentTime(), "yyyy/MM/dd");
                        String time2 = DateUtils.getStringByFormat(calendar.getTimeInMillis(), "yyyy/MM/dd");
                        if (time1.equals(time2)){
                            status.setText("");
                        }else {
                            status.setText("已过期");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    status.setText("");
                }
            }

            StarUtil.setStarNum(data.getRank(), star1, star2, star3, star4, star5);

            // The image URL is the static base joined to the item's path, and the default image
            // covers loading, failure and stale images in reused rows.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(img);
        }
    }
}
