/*
 * Stores the signed-in user's profile, token and status flags in the private SharedPreferences
 * file qcyAPP through one process-wide instance. getInstance builds that instance on its first
 * call, and later calls reuse it whatever context they pass. Each setter writes a single key with
 * the shared editor and commits at once. Each getter falls back to a fixed default when its key is
 * absent. HXIMUtils reads and writes the Hyphenate registration flag here.
 */
package com.dallaro.createyouth.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装类
 */
public class PrefUtils {

    public static final String SP_NAME = "qcyAPP";
    public static final String IS_LOGIN = "is_login";
    public static final String IS_HAVE_MSG = "is_have_msg";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    /**
     * Created lazily by getInstance and null until the first call.
     */
    private static PrefUtils sInstance;
    private SharedPreferences sp;
    /**
     * One editor is reused for every write. Each setter commits right after its put, so no pending
     * change is left over between calls.
     */
    private SharedPreferences.Editor editor;

    // 用户信息
    private static final String HUAN_XIN = "huan_xin";//环信是否注册
    private static final String USER_INDUSTRY_ID = "user_industry_id";//所属区块编号
    private static final String USER_INDUSTRY_NAME = "user_industry_name";//所属区块名称
    private static final String USER_PROFILE = "user_profile";//个人简介
    private static final String USER_BIRTHDAY = "user_birthday";//个人生日
    private static final String USER_SEX = "user_sex";//个人性别
    private static final String USER_EMAIL = "user_email";//个人邮箱
    private static final String USER_SCHOOL = "user_school";//个人所在学校
    private static final String USER_ROLE = "user_role";//个人角色
    private static final String USER_CITY = "user_city";//个人所在城市
    private static final String USER_COMPANY = "user_company";//个人公司名称
    private static final String USER_LOGO = "user_logo";//个人logo路径
    private static final String MOBILE_PHONE = "mobilePhone";//个人手机
    private static final String USER_NAME = "user_name";//个人姓名
    private static final String ABLE = "able";//个人能力
    private static final String REQUSET = "requset";//个人需求
    private static final String VOCATION = "vocation";//个人职业

    /**
     * Only the preferences object is kept, not the context.
     */
    private PrefUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * The context matters only on the first call; after that the cached instance is returned and
     * the argument is unused.
     */
    public static PrefUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PrefUtils(context);
        }
        return sInstance;
    }

    /**
     * 个人基本信息
     */

    public int getUserId() {
        // -1 means no user id has been saved yet, or the file was cleared.
        return sp.getInt(USER_ID, -1);
    }

    public void setUserId(int accId) {
        editor.putInt(USER_ID, accId);
        // commit writes to disk synchronously before returning, so a read right after it sees the
        // new value. The same put-then-commit pattern is used by every setter below.
        editor.commit();
    }

    public String getUserIndustryId() {
        // String getters here return an empty string when the key is missing, so callers cannot
        // tell a saved empty value from an unset one.
        return sp.getString(USER_INDUSTRY_ID, "");
    }

    public void setUserIndustryId(String userIndustryId) {
        editor.putString(USER_INDUSTRY_ID, userIndustryId);
        editor.commit();
    }

    public String getRequset() {
        return sp.getString(REQUSET, "");
    }

    public void setRequset(String requset) {
        editor.putString(REQUSET, requset);
        editor.commit();
    }

    public String getAble() {
        return sp.getString(ABLE, "");
    }

    public void setAble(String able) {
        editor.putString(ABLE, able);
        editor.commit();
    }

    public String getUserIndustryName() {
        return sp.getString(USER_INDUSTRY_NAME, "");
    }

    public void setUserIndustryName(String userIndustryName) {
        editor.putString(USER_INDUSTRY_NAME, userIndustryName);
        editor.commit();
    }

    public String getUserProfile() {
        return sp.getString(USER_PROFILE, "");
    }

    public void setUserProfile(String userProfile) {
        editor.putString(USER_PROFILE, userProfile);
        editor.commit();
    }

    public String getUserBirthday() {
        return sp.getString(USER_BIRTHDAY, "");
    }

    public void setUserBirthday(String userBirthday) {
        editor.putString(USER_BIRTHDAY, userBirthday);
        editor.commit();
    }

    public String getUserSex() {
        return sp.getString(USER_SEX, "");
    }

    public void setUserSex(String userSex) {
        editor.putString(USER_SEX, userSex);
        editor.commit();
    }

    public String getUserEmail() {
        return sp.getString(USER_EMAIL, "");
    }

    public void setUserEmail(String userEmail) {
        editor.putString(USER_EMAIL, userEmail);
        editor.commit();
    }

    public String getUserSchool() {
        return sp.getString(USER_SCHOOL, "");
    }

    public void setUserSchool(String userSchool) {
        editor.putString(USER_SCHOOL, userSchool);
        editor.commit();
    }

    public String getUserRole() {
        return sp.getString(USER_ROLE, "");
    }

    public void setUserRole(String userRole) {
        editor.putString(USER_ROLE, userRole);
        editor.commit();
    }

    public String getUserCity() {
        return sp.getString(USER_CITY, "");
    }

    public void setUserCity(String userCity) {
        editor.putString(USER_CITY, userCity);
        editor.commit();
    }

    public String getUserCompany() {
        return sp.getString(USER_COMPANY, "");
    }

    public void setUserCompany(String userCompany) {
        editor.putString(USER_COMPANY, userCompany);
        editor.commit();
    }

    public String getUserLogo() {
        return sp.getString(USER_LOGO, "");
    }

    public void setUserLogo(String userLogo) {
        editor.putString(USER_LOGO, userLogo);
        editor.commit();
    }

    public String getMobilePhone() {
        return sp.getString(MOBILE_PHONE, "");
    }

    public void setMobilePhone(String mobilePhone) {
        editor.putString(MOBILE_PHONE, mobilePhone);
        editor.commit();
    }

    public String getUserName() {
        return sp.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        editor.putString(USER_NAME, userName);
        editor.commit();
    }

    public String getVocation() {
        return sp.getString(VOCATION, "");
    }

    public void setVocation(String vocation) {
        editor.putString(VOCATION, vocation);
        editor.commit();
    }

    public boolean isHuanXinRegister() {
        // False until HXIMUtils.initRegister finishes a Hyphenate account creation and calls
        // setHuanXinRegister(true).
        return sp.getBoolean(HUAN_XIN, false);
    }

    public void setHuanXinRegister(boolean bool) {
        editor.putBoolean(HUAN_XIN, bool);
        editor.commit();
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public int getIsHaveMsg(){
        // Stored as an int flag that defaults to 0 when it has never been set.
        return sp.getInt(IS_HAVE_MSG,0);
    }
    public void setIsHaveMsg(int flag){
        editor.putInt(IS_HAVE_MSG,flag);
        editor.commit();
    }

    public boolean isLogin() {
        // False before the first setIsLogin(true), and false again after clear.
        return sp.getBoolean(IS_LOGIN, false);
    }

    public void setIsLogin(boolean flag) {
        editor.putBoolean(IS_LOGIN, flag);
        editor.commit();
    }

    public void clear() {
        // Removes every key in the file, including the token, the user id and the Hyphenate flag.
        // The next initRegister therefore goes through account creation again.
        editor.clear();
        editor.commit();
    }
}
