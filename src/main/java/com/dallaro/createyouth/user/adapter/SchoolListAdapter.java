/*
 * Binds SchoolItem rows that show a degree label chosen from the item's degree code, followed by
 * the school name.
 */
package com.dallaro.createyouth.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.user.entity.SchoolItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

/**
 * 教育学校
 */
public class SchoolListAdapter extends BaseRecyclerListAdapter<SchoolItem> {
    public SchoolListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<SchoolItem> getCreateViewHolder(ViewGroup viewGroup) {
        return new MyViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * title and school are looked up once, after super has inflated view_item_school, and setData
     * rewrites both on every bind.
     */
    private class MyViewHolder extends BaseViewHolder<SchoolItem>{
        TextView title = $(R.id.title);
        TextView school = $(R.id.school);

        public MyViewHolder(ViewGroup parent) {
            super(parent,R.layout.view_item_school);
        }

        @Override
        public void setData(SchoolItem data) {
            super.setData(data);
            // Degree codes "0" to "3" map to four labels. Any other code clears title, and a null
            // code throws NullPointerException.
            if (data.getSchoolDegree().equals("0")){
                title.setText("专科");
            }else if (data.getSchoolDegree().equals("1")){
                title.setText("本科");
            }else if (data.getSchoolDegree().equals("2")){
                title.setText("硕士");
            }else if (data.getSchoolDegree().equals("3")){
                title.setText("博士");
            }else {
                title.setText("");
            }

            // The school name is set as given, with no empty check, so a null name shows as empty
            // text.
            school.setText(data.getSchoolName());
        }
    }
}
