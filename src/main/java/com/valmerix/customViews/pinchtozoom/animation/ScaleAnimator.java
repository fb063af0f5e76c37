/*
 * Animates zoom about a fixed pivot: each frame turns the animated absolute scale into a relative
 * factor, post-scales the image matrix around the pivot, then calls applyBounds and redraws.
 */
package com.valmerix.customViews.pinchtozoom.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valmerix.customViews.pinchtozoom.ZoomBase;

public final class ScaleAnimator extends BaseMatrixAnimator {
    public final float pivotX;
    public final float pivotY;

    public ScaleAnimator(final ZoomBase zoomView, final float pivotX, final float pivotY) {
        super(zoomView);

        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
        final ImageView imageView = zoomView.imageView;
        if (imageView.getDrawable() == null) return;

        final Matrix imageMatrix = imageView.getImageMatrix();
        imageMatrix.getValues(matrixValues);

        final float newScale = zoomView.clampValue((Float) animation.getAnimatedValue(), 0);
        // Index 0 holds the current x scale, so current 2 and target 3 give a factor of 1.5, which
        // postScale applies to reach 3.
        final float sFactor = newScale / matrixValues[0];
        imageMatrix.postScale(sFactor, sFactor, pivotX, pivotY);

        zoomView.applyBounds();

        imageView.invalidate();
    }
}
