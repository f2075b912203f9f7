/*
 * Collects one school entry (region, school name and degree) for a new or existing record and
 * hands it back to the caller. initView parses the school XML asset into the shared static lists,
 * then prefills the three rows from intent extras. Each row opens a picker with its own request
 * code, and onActivityResult writes the pick into that row's text. The school picker reads the
 * static lists by province index, so the region must be set first. On save, the row texts are
 * checked, the degree label is mapped back to its code, and the entry leaves either as an activity
 * result or as an EventBus event.
 */
package com.dallaro.createyouth.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.R;
import com.dallaro.createyouth.common.base.BaseTitleActivity;
import com.dallaro.createyouth.common.utils.ToastUtils;
import com.dallaro.createyouth.user.entity.CityModel;
import com.dallaro.createyouth.user.entity.ProvinceModel;
import com.dallaro.createyouth.user.entity.SchoolItem;
import com.dallaro.createyouth.user.entity.SchoolXmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.greenrobot.eventbus.EventBus;

public class SchoolInfoActivity extends BaseTitleActivity {
    @BindView(R.id.area_is)
    TextView areaIs;
    @BindView(R.id.layout_area)
    RelativeLayout layoutArea;
    @BindView(R.id.school_is)
    TextView schoolIs;
    @BindView(R.id.layout_school)
    RelativeLayout layoutSchool;
    @BindView(R.id.title_is)
    TextView titleIs;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    /**
     * Degree labels shown in titleIs, each paired with the code sent back; the pairs map both
     * ways, so code "2" shows TITLE_3 and TITLE_3 saves as "2".
     */
    public static final String TITLE_1="专科";
    public static final String TITLE_1_VALUE="0";
    public static final String TITLE_2="本科";
    public static final String TITLE_2_VALUE="1";
    public static final String TITLE_3="硕士";
    public static final String TITLE_3_VALUE="2";
    public static final String TITLE_4="博士";
    public static final String TITLE_4_VALUE="3";
    private String city;
    private String school;
    private String title;
    private String educationId;
    public static final int TITLE_UPDATE=-2;
    /**
     * Request codes let onActivityResult tell which of the three pickers has returned.
     */
    private static final int SCHOOL_AREA_REQUEST_CODE=123;
    private static final int SCHOOL_NAME_REQUEST_CODE=124;
    private static final int SCHOOL_TITLE_REQUEST_CODE=125;
    private String titleValue;
    /**
     * Static so SchoolNameActivity can read them; after one parse, mSchools.get(i) holds the
     * school list of mProvinces.get(i), and that index is the position passed between the screens.
     */
    public static List<ProvinceModel> mProvinces = new ArrayList<ProvinceModel>();
    public static List<List<CityModel>> mSchools = new ArrayList<List<CityModel>>();
    /**选中省的位置*/
    private int position=-1;
    /**
     * Set from the region picker's result.
     */
    private String provinceId;

    /**
     * Opens an empty form; with no educationId the screen runs in add mode.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SchoolInfoActivity.class);
        return intent;
    }

    /**
     * Prefills the form; a non-empty id switches to edit mode, in which saving posts an event
     * instead of setting a result. title is a degree code "0" to "3", not a label.
     */
    public static Intent createIntent(Context context, String city,String school,String title,String id) {
        Intent intent = new Intent();
        intent.putExtra("city",city);
        intent.putExtra("school",school);
        intent.putExtra("title",title);
        intent.putExtra("educationId",id);
        intent.setClass(context, SchoolInfoActivity.class);
        return intent;
    }
    @Override
    public void initView() {
        // Must run before getPosition, which searches mProvinces.
        initProvinceData();
        title=getIntent().getStringExtra("title");
        school=getIntent().getStringExtra("school");
        city=getIntent().getStringExtra("city");
        educationId=getIntent().getStringExtra("educationId");
        if (TextUtils.isEmpty(educationId)){
            setTitleText("添加学校");
        }else {
            setTitleText("编辑学校");
            // Only edit mode resolves the province index from the prefilled region; in add mode
            // position stays -1 until the region picker returns.
            getPosition(city);
        }
        // Codes outside "0" to "3" leave the degree row blank.
        if (!TextUtils.isEmpty(title)){
            if (title.equals("0")){
                titleIs.setText(TITLE_1);
            }else if (title.equals("1")){
                titleIs.setText(TITLE_2);
            }else if (title.equals("2")){
                titleIs.setText(TITLE_3);
            }else if (title.equals("3")){
                titleIs.setText(TITLE_4);
            }
        }
        if (!TextUtils.isEmpty(school)){
            schoolIs.setText(school);
        }
        if (!TextUtils.isEmpty(city)){
            areaIs.setText(city);
        }
    }

    /**
     * Linear search for the first province whose name equals the region text; with no match or an
     * empty list, position keeps its previous value.
     */
    private void getPosition(String city) {
        if (mProvinces==null||mProvinces.size()<=0){
            return;
        }
        for (int i=0;i<mProvinces.size();i++){
            if (city.equals(mProvinces.get(i).getName())){
                position=i;
                return;
            }
        }
    }

    /**
     * 解析省份及学校的XML数据
     */

    private void initProvinceData()
    {
        // Any failure in opening or parsing is caught and only printed, so mProvinces keeps
        // whatever it held before.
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
            mProvinces = handler.getDataList();
            LogUtils.v("mProvinces",mProvinces.size()+"");
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        // Appends each province's school list in province order, so indexes in mSchools line up
        // with those in mProvinces.
        if (mProvinces != null)
        {
            for (ProvinceModel item:mProvinces){
                List<CityModel> schools = item.getCityList();
                mSchools.add(schools);
            }
        }
    }
    @Override
    public void initData() {
        // The activity itself handles all three row clicks in onClick.
        layoutArea.setOnClickListener(this);
        layoutSchool.setOnClickListener(this);
        layoutTitle.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return setEnsureText(menu, "保存", true);
    }

    @Override
    protected void baseGoEnsure() {
        super.baseGoEnsure();
        // Checks run in row order and stop at the first empty row, showing its toast; nothing is
        // returned and the screen stays open.
        if (TextUtils.isEmpty(areaIs.getText().toString())){
            ToastUtils.showToast(this,"请选择学校所在地区");
        }else if (TextUtils.isEmpty(schoolIs.getText().toString())){
            ToastUtils.showToast(this,"请选择学校");
        }else if (TextUtils.isEmpty(titleIs.getText().toString())){
            ToastUtils.showToast(this,"请选择学历");
        }else {
            Intent intent=new Intent();
            intent.putExtra("area",areaIs.getText().toString());
            intent.putExtra("school",schoolIs.getText().toString());
            // Only the four labels are recognised; the code is derived from the label text, not
            // from anything the degree picker returned.
            if (titleIs.getText().toString().equals(TITLE_1)){
                titleValue=TITLE_1_VALUE;
            }else if (titleIs.getText().toString().equals(TITLE_2)){
                titleValue=TITLE_2_VALUE;
            }else if (titleIs.getText().toString().equals(TITLE_3)){
                titleValue=TITLE_3_VALUE;
            }else if (titleIs.getText().toString().equals(TITLE_4)){
                titleValue=TITLE_4_VALUE;
            }
            intent.putExtra("title",titleValue);
            // Add mode returns the extras area, school and title to the caller; edit mode posts a
            // SchoolItem carrying the record id on the default EventBus and sets no result.
            if (TextUtils.isEmpty(educationId)){
                setResult(RESULT_OK,intent);
            }else {
                SchoolItem schoolItem=new SchoolItem();
                schoolItem.setEducationId(educationId);
                schoolItem.setSchoolName(schoolIs.getText().toString());
                schoolItem.setSchoolAddress(areaIs.getText().toString());
                schoolItem.setSchoolDegree(titleValue);
                EventBus.getDefault().post(schoolItem);
            }
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.layout_area:
                // The region picker is started with "school" as its argument.
                startActivityForResult(AreaActivity.createIntent(this,"school"),SCHOOL_AREA_REQUEST_CODE);
                break;
            case R.id.layout_school:
                // The school list depends on the chosen province, so an area has to be picked
                // first; a prefilled region that matched no province counts as not picked.
                if (!TextUtils.isEmpty(areaIs.getText().toString()) && position >= 0){
                    startActivityForResult(SchoolNameActivity.createIntent(this,position),SCHOOL_NAME_REQUEST_CODE);
                }else {
                    ToastUtils.showToast(this,"请先选择学校所在地区");
                }
                break;
            case R.id.layout_title:
                startActivityForResult(GetEduActivity.createIntent(this),SCHOOL_TITLE_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_school_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case SCHOOL_AREA_REQUEST_CODE:
                if (data!=null){
                    // Only the presence of data is checked, not the result code; a missing
                    // position extra reads as 0, the first province.
                    position=data.getIntExtra(AreaActivity.PROVINCE_POSITION,0);
                    areaIs.setText(data.getStringExtra(Area2Activity.PROVINCE));
                    provinceId=data.getStringExtra(Area2Activity.PROVINCE_ID);
                    // Clears the school because it belonged to the previously chosen province.
                    schoolIs.setText("");
                }
                break;
            case SCHOOL_NAME_REQUEST_CODE:
                // Name and degree results are read only on RESULT_OK, so backing out of those
                // pickers keeps the current text.
                if (resultCode== RESULT_OK){
                  String  school=data.getStringExtra(SchoolNameActivity.KEY_SCHOOL_NAME);
                  schoolIs.setText(school);
                }
                break;
            case SCHOOL_TITLE_REQUEST_CODE:
                if (resultCode== RESULT_OK){
                  String title=data.getStringExtra(GetEduActivity.EDU_TITLE);
                  titleIs.setText(title);
                }
                break;
        }
    }
}
