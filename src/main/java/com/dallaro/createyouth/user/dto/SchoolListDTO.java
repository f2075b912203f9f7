/*
 * Builds the JSON body for adding, editing or deleting one education entry, or for operation 3,
 * from a SchoolItem. The operateType argument picks which of the item's fields go into data, and
 * the token is added as userToken.
 */
package com.dallaro.createyouth.user.dto;

import com.dallaro.createyouth.http.base.BaseDTO;
import com.dallaro.createyouth.user.entity.SchoolItem;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 修改教育信息手册-DTO对象
 */
public class SchoolListDTO extends BaseDTO {

    public static RequestBody params(SchoolItem item, String operateType, String userToken) {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The branch is chosen by the operateType argument, but the value written under
            // operateType comes from item.getOperateType().
            if (operateType.equals("0")) {//添加
                data.put("operateType", item.getOperateType());

                data.put("schoolName", item.getSchoolName());
                data.put("schoolDegree", item.getSchoolDegree());
                data.put("schoolAddress", item.getSchoolAddress());

            } else if (operateType.equals("2")) {//删除
                // Deleting sends only the entry's educationId besides operateType.
                data.put("operateType", item.getOperateType());

                data.put("educationId", item.getEducationId());

            } else if (operateType.equals("1")) {//修改

                data.put("operateType", item.getOperateType());

                data.put("educationId", item.getEducationId()); //  id

                data.put("schoolName", item.getSchoolName());
                data.put("schoolDegree", item.getSchoolDegree());
                data.put("schoolAddress", item.getSchoolAddress());

            } else if (operateType.equals("3")) {
                // Operation 3 sends operateType alone. Any other value, such as "4", leaves data
                // empty, and a null argument throws NullPointerException.
                data.put("operateType", item.getOperateType());
            }

            json.put("data", data);
            json.put("userToken", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(JSON, json.toString());

    }
}
