/*
 * Turns an UpdateCompany entity into the JSON body for editing company details. org_id is always
 * sent, and every other field is sent only when it has text, so fields left unset stay out of the
 * request.
 */
package com.dallaro.createyouth.user.dto;

import android.text.TextUtils;

import com.dallaro.createyouth.http.base.BaseDTO;
import com.dallaro.createyouth.user.entity.UpdateCompany;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新基本信息-DTO
 */
public class UpdateCompanyDTO extends BaseDTO {

    /**
     * @param company 公司对象
     */
    public static RequestBody params(UpdateCompany company) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            // org_id is written without the emptiness check used for the fields below. If it is
            // null, org.json drops the key.
            data.put("org_id", company.getOrg_id());
            // Each optional field is skipped when TextUtils.isEmpty reports null or "". For
            // example, a brief of "" is omitted rather than sent as an empty string.
            if (!TextUtils.isEmpty(company.getBrief())) {
                data.put("brief", company.getBrief());
            }
            if (!TextUtils.isEmpty(company.getFinancing())) {
                data.put("financing", company.getFinancing());
            }
            if (!TextUtils.isEmpty(company.getPosition())) {
                data.put("position", company.getPosition());
            }
            if (!TextUtils.isEmpty(company.getPosition())) {
                data.put("position", company.getPosition());
            }
            if (!TextUtils.isEmpty(company.getImgUrl())) {
                data.put("imgUrl", company.getImgUrl());
            }
            if (!TextUtils.isEmpty(company.getLogoUrl())) {
                data.put("logoUrl", company.getLogoUrl());
            }
            if (!TextUtils.isEmpty(company.getName())) {
                data.put("name", company.getName());
            }
            if (!TextUtils.isEmpty(company.getEmail())) {
                data.put("email", company.getEmail());
            }
            if (!TextUtils.isEmpty(company.getTel())) {
                data.put("tel", company.getTel());
            }
            if (!TextUtils.isEmpty(company.getProfession())) {
                data.put("profession", company.getProfession());
            }
            if (!TextUtils.isEmpty(company.getProvince())) {
                data.put("province", company.getProvince());
            }
            if (!TextUtils.isEmpty(company.getCity())) {
                data.put("city", company.getCity());
            }
            if (!TextUtils.isEmpty(company.getConnecter())) {
                data.put("connecter", company.getConnecter());
            }

            // userToken comes from the entity itself, not from a separate argument.
            json.put("data", data);
            json.put("userToken", company.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any JSONException is only printed, and the body is still built from the keys added
        // before it.
        return RequestBody.create(JSON, json.toString());
    }
}
