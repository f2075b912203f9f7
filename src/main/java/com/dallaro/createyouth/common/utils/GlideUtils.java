/*
 * Holds a single Glide request options factory.
 */
package com.dallaro.createyouth.common.utils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * 按 width x height 加载、居中裁剪并带圆角
     */
    public static RequestOptions getCornersImg(int width, int height) {
        // CenterCrop runs before RoundedCorners, so the 8-pixel radius is applied to the cropped
        // width x height bitmap.
        return new RequestOptions()
                .override(width, height)
                .transforms(new CenterCrop(), new RoundedCorners(8));
    }
}
