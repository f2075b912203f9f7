package com.dallaro.createyouth.home.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Description:认证详情实体
 */

public class RzItem {
    /**
     * Gson maps fields by these JSON keys, not by the field names. Renaming a field is harmless,
     * but editing a key breaks parsing.
     */
    @SerializedName("qcbRzDm")
    private String epc;

    @SerializedName("qcbRzJc")
    private String title;
    @SerializedName("qcbRzZstp")
    private String imgUrl;
    @SerializedName("qcbRzTjjg")
    private String info;
    /**
     * If a key is missing from the JSON, the int field keeps its default of 0.
     */
    @SerializedName("qcbRzJd")
    private int rz_jd_1;
    @SerializedName("qcbRzRzje")
    private int rz_jd_2;
    @SerializedName("qcbRzDqrz")
    private int rz_jd_3;

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getRz_jd_1() {
        return rz_jd_1;
    }

    public void setRz_jd_1(int rz_jd_1) {
        this.rz_jd_1 = rz_jd_1;
    }

    public int getRz_jd_2() {
        return rz_jd_2;
    }

    public void setRz_jd_2(int rz_jd_2) {
        this.rz_jd_2 = rz_jd_2;
    }

    public int getRz_jd_3() {
        return rz_jd_3;
    }

    public void setRz_jd_3(int rz_jd_3) {
        this.rz_jd_3 = rz_jd_3;
    }
}
