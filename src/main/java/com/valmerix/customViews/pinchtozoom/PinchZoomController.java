/*
 * Bounds a zoomable image's matrix: scale is held between ZoomBase's fit-to-view minimum and 4x,
 * and translation either centres an image smaller than the view or stops a larger one from
 * exposing space past its edges. applyBounds refreshes the scaled size first because the
 * translation clamps read scaledWidth and scaledHeight.
 */
package com.valmerix.customViews.pinchtozoom;

import android.graphics.Matrix;

public final class PinchZoomController extends ZoomBase {

    public final float maxScale = 4f;

    @Override

    public final float clampValue(float value, int matrixIndex) {

        // Both scale components share one range: with a minimum of 0.5, a value of 6 becomes 4 and
        // 0.2 becomes 0.5.
        switch (matrixIndex) {

            case Matrix.MSCALE_X:

            case Matrix.MSCALE_Y:

                float minScale = getMinScale();
                float newScaleFactor = value;
                newScaleFactor = Math.min(newScaleFactor, maxScale);
                newScaleFactor = Math.max(newScaleFactor, minScale);
                return newScaleFactor;

            case Matrix.MTRANS_X:
                return clampAxisTranslation(value, (float) imageView.getWidth(), scaledWidth);

            case Matrix.MTRANS_Y:
                return clampAxisTranslation(value, (float) imageView.getHeight(), scaledHeight);

            default:
                // Skew and perspective cells of the matrix are rejected.
                throw new IllegalArgumentException("Vector not supported");

        }
    }

    private float clampAxisTranslation(float value, float imgViewSize, float imageSize) {
        if (imageSize < imgViewSize) { // image smaller than the view
            // The requested value is ignored here: an image 200 wide in a 400-wide view always
            // gets offset 100.
            return imgViewSize / (float) 2
                    - imageSize / (float) 2; // center

        } else {
            float minT = 0; // can't drag over edges
            // An image 1000 wide in a 400-wide view allows -600 to 0, so 50 becomes 0 and -700
            // becomes -600.
            float maxT = -(imageSize - imgViewSize); // can't drag over edges
            value = Math.min(value, minT);
            value = Math.max(value, maxT);
            return value;
        }
    }


    @Override

    public final void applyBounds() {

        updateScaledSize();
        float[] fb = getMatrixValues();
        fb[Matrix.MTRANS_X] = clampValue(fb[Matrix.MTRANS_X], Matrix.MTRANS_X);
        fb[Matrix.MTRANS_Y] = clampValue(fb[Matrix.MTRANS_Y], Matrix.MTRANS_Y);
        // Only the translation entries are clamped; the scale entries are written back unchanged.
        imageMatrix.setValues(fb);

    }

}
