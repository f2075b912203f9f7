/*
 * Lists park reservations and visits, each row showing park name, address, a star rank, a park
 * image and an expiry label. The label comes from comparing two times on the item, the visitor
 * time and the appointment time, with the current clock. StarUtil fills the five star images from
 * the item's rank.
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

public class EnterListAdapter extends BaseRecyclerListAdapter<ReservationItem> {
    public EnterListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<ReservationItem> getCreateViewHolder(ViewGroup parent) {
        // Each new row gets a MyViewHolder, which inflates view_reservation_vistor_item.
        return new MyViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base adapter's binding.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<ReservationItem> {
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

        public MyViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_reservation_vistor_item);
        }

        @Override
        public void setData(ReservationItem data) {
            super.setData(data);
            title.setText(data.getParkName());
            address.setText(data.getAddress());

            // Now is read once, so both checks below compare against the same instant. Times are
            // epoch milliseconds, and 0 or less means unset; with both unset the status stays blank.
            Calendar rightNow = new GregorianCalendar();
            // The label is cleared first, so a recycled row never keeps an earlier item's text.
            status.setText("");
            // A visitor time counts as expired as soon as now is past it. For example, a visitor
            // time of 1000 with now at 2000 shows the expired label.
            if (data.getVisitorTime() > 0) {
                if (rightNow.getTimeInMillis() > data.getVisitorTime()) {
                    status.setText("已过期");

                } else {
                    status.setText("");
                }
            }
            // The appointment time is checked second, so when both times are set it decides the
            // final label.
            if (data.getAppointmentTime() > 0) {
                if (rightNow.getTimeInMillis() > data.getAppointmentTime()) {
                    try {
                        // A past appointment on today's calendar date still shows blank, and only
                        // one from an earlier date shows expired. For example, 09:00 today seen at
                        // 15:00 is blank, while 09:00 yesterday is expired.
                        if (DateUtils.getStringByFormat(data.getAppointmentTime(), "yyyy/MM/dd").equals(DateUtils.getStringByFormat(rightNow.getTimeInMillis(), "yyyy/MM/dd"))) {
                            status.setText("");
                        } else {
                            status.setText("已过期");
                        }
                    } catch (Exception e) {
                        // If formatting throws, the stack trace is printed and the label keeps
                        // whatever the visitor check set.
                        e.printStackTrace();
                    }
                } else {
                    status.setText("");
                }
            }

            // StarUtil gets the rank and all five star views.
            StarUtil.setStarNum(data.getRank(), star1, star2, star3, star4, star5);

            // The park image path is appended to BASE_STATIC_URL, with the default image shown
            // while loading and on failure.
            Glide.with(getContext()).load(Config.BASE_STATIC_URL + data.getImgUrl())
                    .placeholder(R.mipmap.icon_ctd_default)
                    .error(R.mipmap.icon_ctd_default)
                    .into(img);
        }
    }
}
