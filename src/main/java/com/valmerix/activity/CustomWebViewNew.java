/*
 * Wraps a WebView so that vertical scroll offsets and raw touch actions reach an optional
 * ScrollListener. On a drag that moves farther sideways than up or down, it asks its parent to
 * stop intercepting touches, so the web content keeps the horizontal gesture. The drag state is
 * reset on each down and up, and the base WebView still receives every event.
 */
package com.valmerix.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebViewNew extends WebView {

   /**
    * onScrolled gets the new and previous vertical offsets; onTouchAction gets the value of
    * getAction(), which can include pointer-index bits.
    */
   public interface ScrollListener {
        void onScrolled(int scrollY, int oldScrollY);
        void onTouchAction(int action);
    }

    /**
     * When null, scroll and touch events are handled without any callback.
     */
    public ScrollListener scrollListener;

    public CustomWebViewNew(Context context) {
        super(context);
    }

    public CustomWebViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the vertical offsets are forwarded; horizontal changes are dropped.
            scrollListener.onScrolled(t, oldt);
        }
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (scrollListener != null) {
            // Call the onTouchAction method with the current action
            scrollListener.onTouchAction(event.getAction());
        }
        switch (event.getAction()) {
            // when user first touches the screen we get x and y coordinate
            case MotionEvent.ACTION_DOWN: {
                touchStartX = event.getX();
                touchStartY = event.getY();
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Example: down at (100, 200), move to (160, 220) gives deltaX 60 > deltaY 20, so
                // the parent is told not to intercept; a move to (110, 260) gives 10 < 60 and
                // changes nothing.
                float deltaX = Math.abs(event.getX() - touchStartX);
                float deltaY = Math.abs(event.getY() - touchStartY);
                if (deltaX > deltaY) {
                    // The request is made once per gesture, because isDragging stays true until
                    // the next down or up.
                    if (!isDragging) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isDragging = true;
                    }
                }

                break;
            }
        }
        // Always delegates, so the WebView still scrolls, clicks and zooms as usual.
        return super.onTouchEvent(event);
    }

    /**
     * True from the first mostly horizontal move of a gesture until the next down or up.
     */
    public boolean isDragging = false;
    public float touchStartX;
    public float touchStartY;
}
