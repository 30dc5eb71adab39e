/*
 * A GridLayoutManager with no additions; spanCount gives the number of columns in vertical
 * orientation, or rows in horizontal orientation.
 */
package com.lwsipl.coollauncher.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of the app lists; callers set its orientation and scroll it like a LinearLayoutManager.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
