/*
 * Animates panning: each frame reads the image matrix, turns the animated absolute x and y
 * translations into deltas from the current ones, post-translates by them and redraws.
 */
package com.valmerix.customViews.pinchtozoom.animation;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valmerix.customViews.pinchtozoom.ZoomBase;

public final class TranslateAnimator extends BaseMatrixAnimator {
    public TranslateAnimator(final ZoomBase zoomView) {
        super(zoomView);
    }

    @Override
    public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
        final ImageView imageView = zoomView.imageView;
        final Matrix imageMatrix = imageView.getImageMatrix();

        imageMatrix.getValues(matrixValues);

        // Requires float property holders named translateX and translateY; matrix indices 2 and 5
        // are the current translations, so current 40 and clamped target 100 give dx 60.
        final float newTranslateX = zoomView.clampValue((Float) animation.getAnimatedValue("translateX"), 2);
        final float newTranslateY = zoomView.clampValue((Float) animation.getAnimatedValue("translateY"), 5);
        final float dx = newTranslateX - matrixValues[2];
        final float dy = newTranslateY - matrixValues[5];

        imageMatrix.postTranslate(dx, dy);

        imageView.invalidate();
    }
}
