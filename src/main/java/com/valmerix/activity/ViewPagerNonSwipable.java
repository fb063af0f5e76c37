/*
 * Keeps the ViewPager paging behaviour but turns down every touch, so pages change only through
 * calls such as setCurrentItem.
 */
package com.valmerix.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A pager that only code turns: swipes are ignored. */
public class ViewPagerNonSwipable extends ViewPager {
    public ViewPagerNonSwipable(Context context) {
        super(context);
    }

    public ViewPagerNonSwipable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false means the pager never takes touches away from its children, so views inside
     * a page still get taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Returning false also drops drags that reach the pager itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
