/*
 * Lists the schools of one province and returns the one the user taps. initView takes the province
 * index from the "position" extra and copies SchoolInfoActivity.mSchools at that index into a
 * CityListAdapter. A row tap sets RESULT_OK with the school name under KEY_SCHOOL_NAME and
 * finishes. Two other loaders fill the same adapter: one reparses the XML asset into the shared
 * static lists, and the other asks the server for a province's schools.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseRecyclerListAdapter;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.http.RetrofitFactory;
import com.dallaro.createyouth.http.base.BaseEntity;
import com.dallaro.createyouth.http.base.BaseObserver;
import com.dallaro.createyouth.user.adapter.CityListAdapter;
import com.dallaro.createyouth.user.dto.SchoolDTO;
import com.dallaro.createyouth.user.entity.CityModel;
import com.dallaro.createyouth.user.entity.ProvinceModel;
import com.dallaro.createyouth.user.entity.SchoolItem;
import com.dallaro.createyouth.user.entity.SchoolXmlParserHandler;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class SchoolNameActivity extends BaseTitleActivity {
    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * Kept so toasts inside the network observer, where this is the observer, can reach the
     * activity.
     */
    private Context context;
    private CityListAdapter adapter;
    /**
     * SchoolInfoActivity reads the picked name from the result under this key.
     */
    public static String KEY_SCHOOL_NAME="school";

    @Override
    protected int getContentResId()
    {
        // Reuses the area list layout; only a RecyclerView with id list is bound.
        return R.layout.activity_user_area;
    }

    @Override
    public void initView() {
        context=this;
        adapter=new CityListAdapter(this);
        // A missing extra reads as 0; the index must exist in mSchools, so SchoolInfoActivity has
        // to have loaded the lists in this process first, or get throws.
        adapter.addAll(SchoolInfoActivity.mSchools.get(getIntent().getIntExtra("position",0)));
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnMyItemClickListener(new BaseRecyclerListAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int position, BaseViewHolder holder) {
                Intent intent=new Intent();
                // position here is the tapped row in the adapter, not the province index.
                intent.putExtra(KEY_SCHOOL_NAME,adapter.getItem(position).getName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Runs the same asset parse as SchoolInfoActivity.initProvinceData, then fills the adapter with
     * the list at position.
     */
    private void initSchoolData(int position) {
        // Replaces the shared mProvinces and appends to mSchools, so SchoolInfoActivity sees the
        // same changes.
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("schoolData.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            SchoolXmlParserHandler handler = new SchoolXmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            SchoolInfoActivity.mProvinces = handler.getDataList();
            LogUtils.v("mProvinces",SchoolInfoActivity.mProvinces.size()+"");
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        if (SchoolInfoActivity.mProvinces != null)
        {
            for (ProvinceModel item:SchoolInfoActivity.mProvinces){
                List<CityModel> schools = item.getCityList();
                SchoolInfoActivity.mSchools.add(schools);
            }
        }
        // addAll appends to whatever the adapter already holds.
        adapter.addAll(SchoolInfoActivity.mSchools.get(position));
        adapter.notifyDataSetChanged();
    }

    /**
     * 这里是获取学校的方法
     */
    private void getSchoolData(String provinceId){
        RetrofitFactory.getInstance().API().listProvinceAndSchool(SchoolDTO.params(provinceId))
                .compose(this.<BaseEntity<List<SchoolItem>>>setThread())
                .subscribe(new BaseObserver<List<SchoolItem>>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<List<SchoolItem>> schoolItemBaseEntity) throws Exception {
                      // Only a successful response adds rows; a null or empty list shows a toast
                      // and leaves the adapter unchanged.
                      if (schoolItemBaseEntity.isSuccess()){
                          if (schoolItemBaseEntity.getData()==null||schoolItemBaseEntity.getData().size()==0){
                              ToastUtils.showToast(context,"无学校");
                          }else {
                              for (int i=0;i<schoolItemBaseEntity.getData().size();i++){
                                  // Each SchoolItem becomes a CityModel with the school id and
                                  // name, so the adapter's row type matches the XML data.
                                  CityModel cityModel=new CityModel();
                                  cityModel.setId(schoolItemBaseEntity.getData().get(i).getSchoolId());
                                  cityModel.setName(schoolItemBaseEntity.getData().get(i).getSchoolName());
                                  adapter.add(cityModel);
                              }
                              adapter.notifyDataSetChanged();
                          }

                      }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<SchoolItem>> entity) throws Exception {
                        super.onCodeError(entity);
                        // Shows the server message; the empty-string concatenation turns a null
                        // message into the text "null" rather than throwing.
                        ToastUtils.showToast(context,""+entity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network and other failures show the exception message.
                        ToastUtils.showToast(context,e.getMessage());

                    }
                });

    }

    @Override
    public void initData() {


    }

    /**
     * position is the province index into SchoolInfoActivity.mSchools, not a list row.
     */
    public static Intent createIntent(Context context, int position){
        Intent intent=new Intent();
        intent.putExtra("position",position);
        intent.setClass(context,SchoolNameActivity.class);
        return intent;
    }
}
