/*
 * One page of investment entries plus a hasNextPage flag saying whether more follow.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.InvestItem;

import java.util.List;

public class ShowListResult {
    private List<InvestItem> investItems;
    private boolean hasNextPage;

    public List<InvestItem> getInvestItems() {
        return investItems;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
