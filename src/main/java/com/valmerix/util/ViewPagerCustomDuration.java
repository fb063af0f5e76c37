/*
 * A ViewPager with only its two standard constructors, so it inflates from layouts and behaves
 * like a plain ViewPager.
 */
package com.valmerix.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerCustomDuration extends ViewPager {
    public ViewPagerCustomDuration(Context context) {
        super(context);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
