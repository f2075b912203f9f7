/*
 * Holds one organization row parsed by Gson. Annotated fields take their values from JSON keys
 * that differ from the Java names, and the other fields must match their JSON key exactly. Every
 * value, including flags and counts, is kept as a String, so any conversion is left to callers.
 */
package com.dallaro.createyouth.resource.entity;

import com.google.gson.annotations.SerializedName;

public class CtdItem {
    /**
     * These flags are Strings, so callers compare text rather than test a boolean.
     */
    private String isJoin;
    private String isAdmin;
    private String isAdopt;
    /**
     * The minimum and maximum are Strings, with no ordering check between them.
     */
    private String numberMin;
    private String numberMax;
    private String orgId;
    /**
     * The JSON key "orgName" fills ctdName. Renaming this Java field is harmless, but changing the
     * annotation value stops the field from being filled.
     */
    @SerializedName("orgName")
    private String ctdName;
    /**
     * The JSON key "logoUrl" fills imgUrl.
     */
    @SerializedName("logoUrl")
    private String imgUrl;
    /**
     * Filled from "setUpTimeStr" as already formatted text, not parsed to a date.
     */
    @SerializedName("setUpTimeStr")
    private String ctdCreateTime;
    /**
     * With no annotation, this field is filled only by a JSON key named exactly ctdPersons.
     */
    private String ctdPersons;
    /**
     * The keys "financing", "profession" and "province" fill ctdScale, ctdStyle and ctdSite in
     * turn.
     */
    @SerializedName("financing")
    private String ctdScale;
    @SerializedName("profession")
    private String ctdStyle;
    @SerializedName("province")
    private String ctdSite;
    /**
     * Filled from "inquiryTheme", the same key RequestListDTO filters by.
     */
    @SerializedName("inquiryTheme")
    private String ctdSendRequest;
    /**
     * Filled from "capandproName"; Gson matches keys case-sensitively.
     */
    @SerializedName("capandproName")
    private String ctdHaveAble;
    public String getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getIsAdopt() {
        return isAdopt;
    }

    public void setIsAdopt(String isAdopt) {
        this.isAdopt = isAdopt;
    }

    public String getNumberMin() {
        return numberMin;
    }

    public void setNumberMin(String numberMin) {
        this.numberMin = numberMin;
    }

    public String getNumberMax() {
        return numberMax;
    }

    public void setNumberMax(String numberMax) {
        this.numberMax = numberMax;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCtdName() {
        return ctdName;
    }

    public void setCtdName(String ctdName) {
        this.ctdName = ctdName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCtdPersons() {
        return ctdPersons;
    }

    public void setCtdPersons(String ctdPersons) {
        this.ctdPersons = ctdPersons;
    }

    public String getCtdScale() {
        return ctdScale;
    }

    public void setCtdScale(String ctdScale) {
        this.ctdScale = ctdScale;
    }

    public String getCtdCreateTime() {
        return ctdCreateTime;
    }

    public void setCtdCreateTime(String ctdCreateTime) {
        this.ctdCreateTime = ctdCreateTime;
    }

    public String getCtdStyle() {
        return ctdStyle;
    }

    public void setCtdStyle(String ctdStyle) {
        this.ctdStyle = ctdStyle;
    }

    public String getCtdSite() {
        return ctdSite;
    }

    public void setCtdSite(String ctdSite) {
        this.ctdSite = ctdSite;
    }

    public String getCtdSendRequest() {
        return ctdSendRequest;
    }

    public void setCtdSendRequest(String ctdSendRequest) {
        this.ctdSendRequest = ctdSendRequest;
    }

    public String getCtdHaveAble() {
        return ctdHaveAble;
    }

    public void setCtdHaveAble(String ctdHaveAble) {
        this.ctdHaveAble = ctdHaveAble;
    }
}
