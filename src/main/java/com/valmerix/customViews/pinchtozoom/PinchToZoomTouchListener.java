/*
 * Each touch records the touched view as the target and feeds the event to one
 * ScaleGestureDetector. Its onScale callback then rescales that view's image matrix around the
 * pinch focus point.
 */
package com.valmerix.customViews.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Scales the touched image view with a two-finger pinch, between its fitted size and maxScale
 * times that size.
 */
public class PinchToZoomTouchListener implements View.OnTouchListener {
    public float maxScale = 3.0f;
    private final ScaleGestureDetector detector;
    private ImageView target;
    private float scale = 1.0f;

    public PinchToZoomTouchListener(Context context) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleDetector) {
                // Clamps the scale to [1, maxScale]. At scale 2.5 with a factor of 1.5, the
                // product 3.75 becomes 3.0, and postScale then applies 3.0 / 2.5 = 1.2.
                float next = Math.max(1.0f, Math.min(maxScale, scale * scaleDetector.getScaleFactor()));
                Matrix matrix = new Matrix(target.getImageMatrix());
                matrix.postScale(next / scale, next / scale, scaleDetector.getFocusX(), scaleDetector.getFocusY());
                scale = next;
                // ImageView applies setImageMatrix only when the scale type is MATRIX.
                target.setScaleType(ImageView.ScaleType.MATRIX);
                target.setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        target = (ImageView) view;
        detector.onTouchEvent(event);
        // Returning true keeps the later events of the gesture coming to this listener.
        return true;
    }
}
