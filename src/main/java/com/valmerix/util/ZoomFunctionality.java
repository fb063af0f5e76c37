package com.valmerix.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.valmerix.customViews.pinchtozoom.PinchToZoomTouchListener;

/** An image view that the user can pinch to zoom, up to the maximum zoom that is set. */
public class ZoomFunctionality extends AppCompatImageView {
    private final PinchToZoomTouchListener touchListener;

    public ZoomFunctionality(Context context) {
        this(context, null);
    }

    public ZoomFunctionality(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new PinchToZoomTouchListener(context);
        setOnTouchListener(touchListener);
    }

    public void setMaxZoom(float maxZoom) {
        touchListener.maxScale = maxZoom;
    }
}
