/*
 * One page of news entries plus hasNextPage, which tells whether more pages follow.
 */
package com.dallaro.createyouth.home.result;

import com.dallaro.createyouth.home.entity.NewsItem;

import java.util.List;

public class NewsListResult {
    private List<NewsItem> newsItems;
    private boolean hasNextPage;

    public List<NewsItem> getNewsItems() {
        return newsItems;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
