/*
 * Shows MentorItem rows in a recycler list: each MyViewHolder inflates view_mentor_list_item once
 * and finds its four views, and setData fills name and content, loads the avatar into the circular
 * image, and sets a contact button handler. The handler starts a chat for a logged-in user and the
 * mobile login screen otherwise.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.home.entity.MentorItem;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.emchat.EaseNewActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MentorListAdapter extends BaseRecyclerListAdapter<MentorItem> {
    public MentorListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MentorItem> getCreateViewHolder(ViewGroup parent) {
        return new MyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only forwards to the base class; payloads get no partial-update handling.
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<MentorItem> {
        private TextView name;
        private TextView info;
        private CircleImageView img;
        private TextView btn;


        public MyViewHolder(ViewGroup itemview) {
            super(itemview, R.layout.view_mentor_list_item);

            img = $(R.id.mentor_img);
            name = $(R.id.mentor_name);
            info = $(R.id.mentor_info);
            btn = $(R.id.btn_contact);

        }

        @Override
        public void setData(MentorItem item) {
            super.setData(item);

            name.setText(item.getName());
            info.setText(item.getContent());
            // Unlike MentorItemAdapter, no corner options are applied and the avatar icon stands
            // in while loading and on failure.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + item.getImgUrl())
                    .placeholder(R.mipmap.icon_avatar)
                    .error(R.mipmap.icon_avatar)
                    .into(img);

            // A new listener replaces the old one on each bind.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PrefUtils.getInstance(getContext()).isLogin()) {
                        // getDataPosition is read at click time, so the item is the one currently
                        // bound; the chat gets the expert phone and name, where MentorItemAdapter
                        // passes the id.
                        getContext().startActivity(EaseNewActivity.createIntent(getContext(), getItem(getDataPosition()).getExpertPhone(), getItem(getDataPosition()).getName()));
                    } else {
                        getContext().startActivity(LoginMobileActivity.createIntent(getContext()));
                    }
                }
            });

        }
    }


}
