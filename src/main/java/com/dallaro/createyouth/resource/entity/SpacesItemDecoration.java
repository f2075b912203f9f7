/*
 * Gives every RecyclerView item the same inset on its left and right sides, in pixels; top and
 * bottom are not touched.
 */
package com.dallaro.createyouth.resource.entity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项左右各留 space 像素的间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In a horizontal list, two neighbouring items end up 2 × space apart, e.g. 16 px for
        // space 8.
        outRect.left = space;
        outRect.right = space;
    }
}
