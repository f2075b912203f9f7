/*
 * Bundles four read-only lists in one response: banners, news, investment entries and mentors.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.BannerItem;
import com.dallaro.createyouth.home.entity.InvestItem;
import com.dallaro.createyouth.home.entity.MentorItem;
import com.dallaro.createyouth.home.entity.NewsItem;

import java.util.List;

public class SquareResult {
    private List<BannerItem> bannerItems;
    private List<NewsItem> newsItems;
    /**
     * ctItems holds InvestItem objects, the same type that ShowListResult pages through.
     */
    private List<InvestItem> ctItems;
    private List<MentorItem> mentorItems;

    public List<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public List<InvestItem> getCtItems() {
        return ctItems;
    }

    public List<MentorItem> getMentorItems() {
        return mentorItems;
    }
}
