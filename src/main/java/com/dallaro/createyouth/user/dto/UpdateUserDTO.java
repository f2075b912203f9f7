/*
 * Builds the JSON body for changing one profile field. updateType names the field, content is its
 * new value, and the token is added at top level as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserDTO extends BaseDTO {
    /**
     * These constants are both the accepted updateType values and the keys written into data. The
     * three area keys hold the preferred province, city and district.
     */
    public static String fullname = "fullname";
    public static String email = "email";
    public static String userLogo = "userLogo";
    public static String sex = "sex";
    public static String userBirthday = "userBirthday";
    public static String userIndustryId = "userIndustryId";

    public static String userProfile = "userProfile";//个人简介

    public static String userProvince = "userProvince";//意愿城市-省
    public static String userCity = "userCity";//意愿城市-市
    public static String userDestrict = "userDestrict";//意愿城市-地区


    public static RequestBody params(String userToken, String content, String updateType) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The chain compares updateType with each constant in turn. For example, updateType
            // "sex" with content "1" gives data {"sex": "1"}.
            if (updateType.equals(fullname)) {
                data.put(fullname, content);
            } else if (updateType.equals(email)) {
                data.put(email, content);
            } else if (updateType.equals(userLogo)) {
                data.put(userLogo, content);
            } else if (updateType.equals(sex)) {
                data.put(sex, content);
            } else if (updateType.equals(userBirthday)) {
                data.put(userBirthday, content);
            } else if (updateType.equals(userIndustryId)) {
                data.put(userIndustryId, content);
            } else if (updateType.equals(userProfile)) {
                data.put(userProfile, content);
            } else if (updateType.equals(userProvince)) {
                data.put(userProvince, content);
            } else if (updateType.equals(userCity)) {
                data.put(userCity, content);
            } else if (updateType.equals(userDestrict)) {
                data.put(userDestrict, content);
            }

            // An updateType that matches no constant leaves data empty. A null updateType throws
            // NullPointerException, which the catch does not handle.
            json.put("data", data);
            json.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());
    }
}
