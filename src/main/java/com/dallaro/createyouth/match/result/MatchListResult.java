/*
 * Wraps a single list of match entries, with no next-page flag.
 */
package com.dallaro.createyouth.match.result;

import com.dallaro.createyouth.match.entity.MatchItem;

import java.util.List;

public class MatchListResult {
    private List<MatchItem> matchItems;

    public List<MatchItem> getMatchItems() {
        return matchItems;
    }
}
