/*
 * Gson-mapped page of money items. The JSON array ctjjList fills moneyItems, and hasNextPage is
 * matched by its field name and stays false when the key is absent.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.MoneyItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseMoneyListResult {
    private boolean hasNextPage;
    /**
     * Same JSON key that CTResult uses for its money list.
     */
    @SerializedName("ctjjList")
    private List<MoneyItem> moneyItems;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<MoneyItem> getMoneyItems() {
        return moneyItems;
    }

    public void setMoneyItems(List<MoneyItem> moneyItems) {
        this.moneyItems = moneyItems;
    }
}
