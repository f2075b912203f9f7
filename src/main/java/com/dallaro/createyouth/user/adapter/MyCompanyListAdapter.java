/*
 * Binds CompanyItem rows showing the company name, its profession, a fixed 管理员 label and two
 * images, a logo and a background. Both images are loaded from Config.BASE_STATIC_URL joined to
 * the item's relative path.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallaro.createyouth.Config;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.user.entity.CompanyItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

/**
 * 我的企业
 */
public class MyCompanyListAdapter extends BaseRecyclerListAdapter<CompanyItem> {
    public MyCompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CompanyItem> getCreateViewHolder(ViewGroup viewGroup) {
        return new MyViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    private class MyViewHolder extends BaseViewHolder<CompanyItem>{
        ImageView bg = $(R.id.bg);
        TextView company = $(R.id.company);
        TextView style = $(R.id.style);
        TextView persons = $(R.id.persons);
        ImageView avatar = $(R.id.avatar);

        public MyViewHolder(ViewGroup parent) {
            super(parent,R.layout.view_my_company_item);
        }

        @Override
        public void setData(CompanyItem data) {
            super.setData(data);
            company.setText(data.getName());
            // A null or empty profession clears the text so a reused row shows nothing stale.
            if (!TextUtils.isEmpty(data.getProfession())){
                style.setText(data.getProfession());
            }else {
                style.setText("");
            }
            // The label is the same for every row and does not depend on the item.
            persons.setText("管理员");

            // The default image is shown while the request loads and if it fails, which also
            // replaces any image left over in a reused row.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + data.getLogo_url())
                    .placeholder(R.mipmap.icon_ctd)
                    .error(R.mipmap.icon_ctd)
                    .into(avatar);

            // The background follows the same pattern with its own default image, and it is kept
            // apart from the logo default.
            Glide.with(getContext())
                    .load(Config.BASE_STATIC_URL + data.getImg_url())
                    .placeholder(R.mipmap.bg_ctd)
                    .error(R.mipmap.bg_ctd)
                    .into(bg);
        }
    }
}
