/*
 * Parses a region XML asset, chosen by type, into a list of provinces, then fills three static
 * lists with matching shape. mCities.get(i) holds the cities of province i, and
 * mDistricts.get(i).get(j) holds the districts of city j in that province. Each call clears all
 * three lists first, so the data reflects only the latest call.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.blankj.utilcode.util.LogUtils;
import com.dallaro.createyouth.user.entity.CasXmlParserHandler;
import com.dallaro.createyouth.user.entity.CityModel;
import com.dallaro.createyouth.user.entity.DistrictModel;
import com.dallaro.createyouth.user.entity.ProvinceModel;
import com.dallaro.createyouth.user.entity.XmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class RegionUtils {

    private static InputStream input;
    private static XmlParserHandler handler;
    public static List<ProvinceModel> mProvinces = new ArrayList<ProvinceModel>();
    public static List<List<CityModel>> mCities = new ArrayList<List<CityModel>>();
    public static List<List<List<DistrictModel>>> mDistricts = new ArrayList<List<List<DistrictModel>>>();


    /**
     * type selects one of three assets: createCtd&userInfos uses CasXmlParserHandler, while
     * project and school use XmlParserHandler on different files.
     */
    public static void initCompanyUserData(Context ctx, String type) {
        mProvinces.clear();
        mCities.clear();
        mDistricts.clear();
        AssetManager asset = ctx.getAssets();
        try {
            if (type.equals("createCtd&userInfos")) {
                input = asset.open("cas_regionData.xml");
                handler = new CasXmlParserHandler();
            } else if (type.equals("project")) {
                input = asset.open("project_regionData.xml");
                handler = new XmlParserHandler();
            }else if(type.equals("school")){
                input = asset.open("school_regionData.xml");
                handler = new XmlParserHandler();
            }
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            parser.parse(input, handler);
            input.close();
            // mProvinces is replaced by the handler's list rather than filled in, so any earlier
            // reference to the old list keeps the cleared, empty one.
            mProvinces = handler.getDataList();
            LogUtils.v("mProvinces", "" + mProvinces.size());
            handler = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // For example, two provinces where the first has three cities give mCities a size of 2 and
        // mDistricts.get(0) a size of 3.
        if (mProvinces != null) {
            for (ProvinceModel mProvince : mProvinces) {
                List<CityModel> mCitiesList = mProvince.getCityList();
                mCities.add(mCitiesList);
                List<List<DistrictModel>> provinceDistricts = new ArrayList<>();
                for (CityModel mCity : mCitiesList) {
                    List<DistrictModel> mDistrictsList = mCity.getDistrictList();
                    provinceDistricts.add(mDistrictsList);
                }
                mDistricts.add(provinceDistricts);
            }
        }

    }


}
