/*
 * Draws a five-star rating across five given ImageViews. For a count from 0 to 5, the first that
 * many stars get the filled icon and the rest get the empty icon.
 */
package com.dallaro.createyouth.match.utils;

import android.widget.ImageView;

import com.dallaro.createyouth.R;

public class StarUtil {

    /**
     * 设置Star的图片icon
     */
    public static void setStarNum(int starNum, ImageView star1, ImageView star2, ImageView star3,
                                   ImageView star4, ImageView star5) {
        // Each branch sets all five images, so reused views never keep a star from an earlier
        // rating. For starNum 3, star1 to star3 show icon_star_default and star4 and star5 show
        // icon_star_empty. A starNum below 0 or above 5 matches no branch and leaves every image
        // unchanged. All five views must be non-null for any value in range.
        if (starNum == 5) {
            star1.setImageResource(R.mipmap.icon_star_default);
            star2.setImageResource(R.mipmap.icon_star_default);
            star3.setImageResource(R.mipmap.icon_star_default);
            star4.setImageResource(R.mipmap.icon_star_default);
            star5.setImageResource(R.mipmap.icon_star_default);
        } else if (starNum == 4) {
            star1.setImageResource(R.mipmap.icon_star_default);
            star2.setImageResource(R.mipmap.icon_star_default);
            star3.setImageResource(R.mipmap.icon_star_default);
            star4.setImageResource(R.mipmap.icon_star_default);
            star5.setImageResource(R.mipmap.icon_star_empty);
        } else if (starNum == 3) {
            star1.setImageResource(R.mipmap.icon_star_default);
            star2.setImageResource(R.mipmap.icon_star_default);
            star3.setImageResource(R.mipmap.icon_star_default);
            star4.setImageResource(R.mipmap.icon_star_empty);
            star5.setImageResource(R.mipmap.icon_star_empty);
        } else if (starNum == 2) {
            star1.setImageResource(R.mipmap.icon_star_default);
            star2.setImageResource(R.mipmap.icon_star_default);
            star3.setImageResource(R.mipmap.icon_star_empty);
            star4.setImageResource(R.mipmap.icon_star_empty);
            star5.setImageResource(R.mipmap.icon_star_empty);
        } else if (starNum == 1) {
            star1.setImageResource(R.mipmap.icon_star_default);
            star2.setImageResource(R.mipmap.icon_star_empty);
            star3.setImageResource(R.mipmap.icon_star_empty);
            star4.setImageResource(R.mipmap.icon_star_empty);
            star5.setImageResource(R.mipmap.icon_star_empty);
        }else if (starNum == 0) {//0星的时候
            star1.setImageResource(R.mipmap.icon_star_empty);
            star2.setImageResource(R.mipmap.icon_star_empty);
            star3.setImageResource(R.mipmap.icon_star_empty);
            star4.setImageResource(R.mipmap.icon_star_empty);
            star5.setImageResource(R.mipmap.icon_star_empty);
        }

    }
}
