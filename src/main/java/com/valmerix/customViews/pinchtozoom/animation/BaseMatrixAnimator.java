/*
 * Base for animation-frame listeners that rewrite a ZoomBase's image matrix, sharing the target
 * view and a nine-float buffer reused every frame.
 */
package com.valmerix.customViews.pinchtozoom.animation;

import android.animation.ValueAnimator;

import com.valmerix.customViews.pinchtozoom.ZoomBase;

public abstract class BaseMatrixAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomBase zoomView;
    public final float[] matrixValues = new float[9];

    public BaseMatrixAnimator(final ZoomBase zoomView) {
        this.zoomView = zoomView;
    }
}
