/*
 * Builds rows for a list of MentorItem entries, reusing row views through a ViewHolder kept in the
 * view's tag and bound with ButterKnife on first inflation of view_mentor_list_item2. Each call
 * sets name and content, loads the avatar with rounded-corner options, and installs a contact
 * click handler that opens a chat screen for a logged-in user or the mobile login screen
 * otherwise.
 */
package com.dallaro.createyouth.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseListAdapter;
import com.dallaro.createyouth.common.utils.GlideUtils;
import com.dallaro.createyouth.common.utils.PrefUtils;
import com.dallaro.createyouth.home.entity.MentorItem;
import com.dallaro.createyouth.user.ui.LoginMobileActivity;
import com.dallaro.createyouth.user.ui.emchat.EaseNewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentorItemAdapter extends BaseListAdapter<MentorItem> {
    public MentorItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getZkView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertview == null) {
            convertview = this.getInflater().inflate(R.layout.view_mentor_list_item2, null);
            holder = new ViewHolder(convertview);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        MentorItem item = this.getItem(position);
        holder.mentorName.setText(item.getName());
        holder.mentorInfo.setText(item.getContent());
        Glide.with(getContext())
                .load(Config.BASE_STATIC_URL + item.getImgUrl())
                .apply(GlideUtils.getCornersImg(200, 200))
                .placeholder(R.mipmap.icon_ctd_default)
                .error(R.mipmap.icon_ctd_default)
                .into(holder.mentorImg);
        // The row position is stored on the button and read back at click time, so the handler
        // looks up the item this view was last bound to, not one a recycled view showed earlier.
        holder.btnContact.setTag(position);
        holder.btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefUtils.getInstance(getContext()).isLogin()) {
                    // The chat screen gets the mentor's id and name, both fetched from the tagged
                    // position.
                    getContext().startActivity(EaseNewActivity.createIntent(getContext(), getItem((Integer) v.getTag()).getId(), getItem((Integer) v.getTag()).getName()));
                } else {
                    // Without a login, the click goes to the login screen and opens no chat.
                    getContext().startActivity(LoginMobileActivity.createIntent(getContext()));
                }
            }
        });
        return convertview;
    }

    public class ViewHolder {
        @BindView(R.id.mentor_img)
        CircleImageView mentorImg;
        @BindView(R.id.mentor_name)
        TextView mentorName;
        @BindView(R.id.mentor_info)
        TextView mentorInfo;
        @BindView(R.id.btn_contact)
        TextView btnContact;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
