/*
 * One image entry: its id, image URL and the jump link tied to it, all read-only.
 */
package com.dallaro.createyouth.home.result;

public class MatchHomePageResult {
    private String id;
    private String imageUrl;
    private String imageJumpLink;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageJumpLink() {
        return imageJumpLink;
    }
}
