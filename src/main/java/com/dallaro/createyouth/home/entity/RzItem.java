/*
 * Gson entity whose @SerializedName annotations map the server's JSON keys onto the field names
 * used in code; the getters and setters only read and write those fields.
 */
package com.dallaro.createyouth.home.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Description:认证详情实体
 */

public class RzItem {
    /**
     * Keys absent from the JSON leave the string fields null and the int fields 0.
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
     * The three finance fields are ints, so Gson throws on a fractional JSON number in any of
     * them.
     */
    @SerializedName("qcbRzJd")
    private int financeProgress;
    @SerializedName("qcbRzRzje")
    private int financeAmount;
    @SerializedName("qcbRzDqrz")
    private int financeCurrent;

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

    public int getFinanceProgress() {
        return financeProgress;
    }

    public void setFinanceProgress(int financeProgress) {
        this.financeProgress = financeProgress;
    }

    public int getFinanceAmount() {
        return financeAmount;
    }

    public void setFinanceAmount(int financeAmount) {
        this.financeAmount = financeAmount;
    }

    public int getFinanceCurrent() {
        return financeCurrent;
    }

    public void setFinanceCurrent(int financeCurrent) {
        this.financeCurrent = financeCurrent;
    }
}
