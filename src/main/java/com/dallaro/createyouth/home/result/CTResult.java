/*
 * Gson-mapped body of the summary that YouthCreateFragment reads: three lists, each under a JSON
 * key that differs from its Java name, plus three counts. The fragment shows rzqyCount and
 * zsxmCount with the 个 suffix and divides ctjjCount by 10000 for the 亿 label.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.InvestItem;
import com.dallaro.createyouth.home.entity.MoneyItem;
import com.dallaro.createyouth.home.entity.RzItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CTResult {
    /**
     * A list whose key is missing from the JSON stays null.
     */
    @SerializedName("zsxmList")
    private List<InvestItem> investItems;
    @SerializedName("ctjjList")
    private List<MoneyItem> moneyItems;
    @SerializedName("rzqyList")
    private List<RzItem> rzItems;
    /**
     * These counts have no annotation, so Gson matches them by field name, and a missing key
     * leaves the value at 0.
     */
    private int zsxmCount;
    private int ctjjCount;
    private int rzqyCount;

    public List<InvestItem> getInvestItems() {
        return investItems;
    }

    public void setInvestItems(List<InvestItem> investItems) {
        this.investItems = investItems;
    }

    public List<MoneyItem> getMoneyItems() {
        return moneyItems;
    }

    public void setMoneyItems(List<MoneyItem> moneyItems) {
        this.moneyItems = moneyItems;
    }

    public List<RzItem> getRzItems() {
        return rzItems;
    }

    public void setRzItems(List<RzItem> rzItems) {
        this.rzItems = rzItems;
    }

    public int getZsxmCount() {
        return zsxmCount;
    }

    public void setZsxmCount(int zsxmCount) {
        this.zsxmCount = zsxmCount;
    }

    public int getCtjjCount() {
        return ctjjCount;
    }

    public void setCtjjCount(int ctjjCount) {
        this.ctjjCount = ctjjCount;
    }

    public int getRzqyCount() {
        return rzqyCount;
    }

    public void setRzqyCount(int rzqyCount) {
        this.rzqyCount = rzqyCount;
    }
}
