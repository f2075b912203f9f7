/*
 * Turns a Company entity into the JSON body for creating a company. Its name, location, contact,
 * profession and logo fields go into a data object, and the entity's own token becomes the
 * top-level userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;
import com.dallaro.createyouth.user.entity.Company;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建公司-DTO
 */
public class CreateComDTO extends BaseDTO {

    public static RequestBody params(Company company) {

        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // Every field is written without a check. With org.json a null value removes the key,
            // so fields that were never set are simply absent from data.
            data.put("name", company.getName());
            data.put("province", company.getProvince());
            data.put("city", company.getCity());
            data.put("connecter", company.getConnecter());
            data.put("tel", company.getTel());
            data.put("email", company.getEmail());
            data.put("profession", company.getProfession());
            data.put("logoUrl", company.getLogoUrl());

            json.put("data", data);
            json.put("userToken", company.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RequestBody.create(JSON, json.toString());
    }
}
