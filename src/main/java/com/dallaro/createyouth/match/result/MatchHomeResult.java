/*
 * Pairs a banner list, typed with the home package's BannerItem, with a list of match entries.
 */
package com.dallaro.createyouth.match.result;

import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.match.entity.MatchItem;

import java.util.List;

public class MatchHomeResult {
    private List<BannerItem> bannerItems;
    private List<MatchItem> matchItems;

    public List<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public List<MatchItem> getMatchItems() {
        return matchItems;
    }
}
