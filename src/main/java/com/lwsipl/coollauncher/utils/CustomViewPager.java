/*
 * Adds nothing to ViewPager and has only the Context constructor, with no constructor for XML
 * inflation.
 */
package com.lwsipl.coollauncher.utils;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager: page 0 is the all-apps drawer, page 1 the home page.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }
}
