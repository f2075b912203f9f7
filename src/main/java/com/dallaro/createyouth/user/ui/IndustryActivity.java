/*
 * Lets the user pick an industry and then one of its sub-items, from data read out of the bundled
 * industryData.xml asset. initView parses the asset, fills the left list with the industries and
 * the right list with the first industry's sub-items. initData then shows a SubListFragment for
 * index 0, so parsing has to run first. Tapping an industry swaps the right list and the fragment.
 * Tapping a sub-item returns its "industry/sub-item" title and its id as the result and closes the
 * screen. subModelList and mPosition are public static, so they outlive any single instance of the
 * activity.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.user.adapter.IndustryListAdapter;
import com.dallaro.createyouth.user.adapter.SubListAdapter;
import com.dallaro.createyouth.user.entity.IndustryXmlParserHandler;
import com.dallaro.createyouth.user.entity.SubIndustryModel;
import com.dallaro.createyouth.user.entity.SuperIndustryModel;
import com.dallaro.createyouth.user.fragment.SubListFragment;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class IndustryActivity extends BaseTitleActivity {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.list2)
    RecyclerView recyclerView2;

    @BindView(R.id.fragment)
    FrameLayout frameLayout;

    private String mTitle;
    private IndustryListAdapter adapter;
    private List<SuperIndustryModel> superModelList = new ArrayList<>();
    /**
     * Holds one sub-item list per parsed industry, in the same order as superModelList, so a
     * left-list position indexes straight into it.
     */
    public static List<List<SubIndustryModel>> subModelList = new ArrayList<>();
    /**
     * Index of the selected industry. It is set on each left-list tap and reset to 0 in initData.
     */
    public static int mPosition;

    private SubListAdapter adapter2;

    public static String HY = "hy";//行业
    public static String HY_ID = "hy_id";//行业ID

    /**
     * Carries no extras. The result is delivered through setResult, so the caller only receives it
     * when it starts this screen for a result.
     */
    public static Intent createIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, IndustryActivity.class);
        return intent;
    }
    @Override
    protected int getContentResId() {
        return R.layout.activity_industry;
    }

    @Override
    public void initView() {
        getXmlData();
    }

    @Override
    public void initData() {
        setTitleText("行业");
        // Needs at least one parsed industry; get(0) throws on an empty list. Each visit starts on
        // the first industry, so the position left by an earlier visit is reset.
        mPosition = 0;
        switchFragment(SubListFragment.newInstance(mPosition,superModelList.get(0).getName()));
    }
    private void getXmlData(){
        AssetManager assetManager = getAssets();

        // Any parse or I/O error is only printed. superModelList then keeps its starting empty
        // list, and the get(0) calls that follow throw.
        try {
            InputStream inputStream = assetManager.open("industryData.xml");

            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();

            IndustryXmlParserHandler handler = new IndustryXmlParserHandler();
            parser.parse(inputStream,handler);

            inputStream.close();

            superModelList = handler.getDataList();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // getDataList may return null, so the copy is guarded. Each industry's sub-list is
        // appended in order, keeping indexes aligned with superModelList.
        if (superModelList!=null){
            for (SuperIndustryModel superIndustryModel : superModelList) {
                List<SubIndustryModel> modelList = superIndustryModel.getSubModelList();
                subModelList.add(modelList);
            }
        }
        initSuperData();
    }

    private void initSuperData(){
        adapter =new IndustryListAdapter(this);
        adapter2 =new SubListAdapter(this);
        adapter.addAll(superModelList);
        // The right list starts on the first industry's items, matching the index-0 fragment that
        // initData shows.
        adapter2.addAll(subModelList.get(0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView2.setAdapter(adapter2);

        // mTitle tracks the selected industry's name and becomes the prefix of the title that is
        // returned.
        mTitle =adapter.getItem(0).getName();

        adapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                mTitle = adapter.getItem(position).getName();
                mPosition = position;

                // Redraws every left-list row after mPosition changes.
                adapter.notifyDataSetChanged();

                // Clearing first means the right list holds only the tapped industry's items, not
                // those of the industry before it.
                adapter2.clear();
                adapter2.addAll(subModelList.get(position));


                switchFragment(SubListFragment.newInstance(position,mTitle));
            }
        });

        adapter2.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {

                // For example, industry "A" with sub-item "B" gives the title "A/B".
                String title =mTitle + "/" +adapter2.getItem(position).getName();
                String id = adapter2.getItem(position).getId();
                Intent intent = new Intent();
                intent.putExtra(HY,title);
                intent.putExtra(HY_ID,id);
                // The caller reads HY and HY_ID from the extras.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void switchFragment(Fragment fragment) {
        // replace removes whatever fragment is in R.id.fragment. commit schedules the transaction
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

}
