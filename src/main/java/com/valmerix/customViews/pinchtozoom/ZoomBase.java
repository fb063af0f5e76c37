/*
 * Shared state and helpers for keeping an ImageView's matrix in bounds: subclasses supply
 * clampValue and applyBounds, and correctValue turns a requested scale factor or translation delta
 * into the step that lands inside the clamped range. imageMatrix and imageView start unset and
 * must be assigned before the methods that read them run.
 */
package com.valmerix.customViews.pinchtozoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ZoomBase {
    public Matrix imageMatrix;
    /**
     * One buffer is refilled by every getMatrixValues call, so an array returned earlier changes
     * on the next call.
     */
    public final float[] matrixValues = new float[9];
    public float scaledWidth, scaledHeight;
    public ImageView imageView;

    public ZoomBase() {
        this.imageMatrix = null;
    }

    public abstract void applyBounds();
    public abstract float clampValue(float value, int component);

    public final float correctValue(float delta, int component) {
        float oldValue = getMatrixValues()[component];
        switch (component) {
            case Matrix.MSCALE_X:
            case Matrix.MSCALE_Y:
                // With old scale 3 and factor 2 the target 6 is clamped to 4, so 4/3 is returned
                // and applying it lands exactly on 4.
                float newValue = oldValue * delta;
                newValue = clampValue(newValue, component);
                return newValue / oldValue;
            case Matrix.MTRANS_X:
            case Matrix.MTRANS_Y:
                // With translation -100 and delta -600 the target -700 may clamp to -600, giving a
                // step of -500.
                newValue = oldValue + delta;
                newValue = clampValue(newValue, component);
                return newValue - oldValue;
            default:
                throw new IllegalArgumentException("Vector not supported");
        }
    }

    public final float[] getMatrixValues() {
        imageMatrix.getValues(matrixValues);
        return matrixValues;
    }

    public final float getMinScale() {
        final Drawable drawable = imageView.getDrawable();
        float scaleX = (float) (drawable.getIntrinsicWidth()) / (float) (imageView.getWidth());
        float scaleY = (float) (drawable.getIntrinsicHeight()) / (float) (imageView.getHeight());
        // The larger of the two ratios is inverted so the whole drawable fits: 2000x1000 in a
        // 500x500 view gives ratios 4 and 2, so the minimum scale is 0.25.
        return scaleX > scaleY ? 1 / scaleX : 1 / scaleY;
    }

    public final void updateScaledSize() {
        float[] fb = getMatrixValues();
        float sx = fb[Matrix.MSCALE_X];
        float sy = fb[Matrix.MSCALE_Y];

        final Drawable drawable = imageView.getDrawable();
        // Without a drawable both sizes become 0, which makes PinchZoomController's translation
        // clamp return half the view size.
        if (drawable != null) {
            scaledWidth = drawable.getIntrinsicWidth() * sx;
            scaledHeight = drawable.getIntrinsicHeight() * sy;
        } else {
            scaledHeight = scaledWidth = 0;
        }
    }
}
