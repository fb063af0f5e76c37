/*
 * One touch listener class serves two targets chosen by type. Type 0 drives the content page's
 * bottom bar: a quick tap toggles the bar, and a release schedules a hide 4 seconds later when
 * none is pending. Any other type treats the target as a SearchView and, when its soft input mode
 * is adjust-nothing, clears focus and hides the keyboard.
 */
package com.valmerix.activity;

import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.search.SearchView;

public final class TouchEventListener implements android.view.View.OnTouchListener {
    public final int type;
    public final KeyEvent.Callback target;

    public TouchEventListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                ContentPageActivity_Depricated activity = (ContentPageActivity_Depricated) this.target;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.touchDownTime = System.currentTimeMillis();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A short press counts as a tap
                    if (System.currentTimeMillis() - activity.touchDownTime < ViewConfiguration.getTapTimeout()) {
                        Rect rect = new Rect();
                        activity.contentView.getHitRect(rect);
                        // The bar is shown only when the page is not full screen, the bar is
                        // enabled and the bar is not visible; in every other case a tap hides it.
                        if (!activity.isFullScreen && activity.isBottomBarEnabled && activity.bottomBar.getVisibility() != View.VISIBLE) {
                            activity.bottomBar.setVisibility(View.VISIBLE);
                        } else {
                            activity.bottomBar.setVisibility(View.GONE);
                        }
                    }
                    // hideScheduled allows only one pending hide at a time. A release during the
                    // wait does not postpone it, so the bar can hide less than 4 s after the last
                    // tap.
                    if (!activity.hideScheduled) {
                        activity.hideScheduled = true;
                        new Handler().postDelayed(() -> {
                            activity.hideScheduled = false;
                            activity.bottomBar.setVisibility(View.GONE);
                        }, 4000L);
                    }
                }
                // The event is always passed to the view's own onTouchEvent, and its result is
                // returned as this listener's.
                return view.onTouchEvent(motionEvent);
            }
            default:
                SearchView searchView = (SearchView) this.target;
                if (searchView.getSoftInputMode() != android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    return false;
                }
                searchView.clearFocusAndHideKeyboard();
                // Returning false on both paths leaves the touch to the view's normal handling.
                return false;
        }
    }
}
