/*
 * Read-only title, text and image for a share. The image getter keeps the field's spelling,
 * getSharetImg.
 */
package com.dallaro.createyouth.user.result;

public class ShareResult {
    private String shareTitle;
    private String shareContent;
    private String sharetImg;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getSharetImg() {
        return sharetImg;
    }
}
