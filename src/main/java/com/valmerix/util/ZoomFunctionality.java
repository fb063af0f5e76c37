package com.valmerix.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that the user can pinch to zoom, up to the maximum zoom that is set, and drag
 * while zoomed. ZoomTouchListener moves the image; the scale detector here scales it.
 */
public class ZoomFunctionality extends AppCompatImageView {
    public ScaleGestureDetector mScaleDetector;
    public Matrix matrix = new Matrix();
    public float[] m = new float[9];
    public PointF last = new PointF();
    public PointF start = new PointF();
    /** 1 while dragging, 0 otherwise. */
    public int mode = 0;
    public float saveScale = 1f;
    public float maxScale = 3f;
    /** The fitted image size, and how far the zoomed image may be moved left (right) and up (bottom). */
    public float origWidth, origHeight, right, bottom;
    public float redundantXSpace, redundantYSpace;

    public ZoomFunctionality(Context context) {
        this(context, null);
    }

    public ZoomFunctionality(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float previous = saveScale;
                saveScale = Math.max(1f, Math.min(maxScale, saveScale * factor));
                factor = saveScale / previous;
                updateBounds();
                if (origWidth * saveScale <= getWidth() || origHeight * saveScale <= getHeight()) {
                    matrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
                } else {
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
        setOnTouchListener(new ZoomTouchListener(this));
    }

    public void setMaxZoom(float maxZoom) {
        maxScale = maxZoom;
    }

    /** Fits the image to the view, centred, each time the view is measured. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return;
        float scale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        saveScale = 1f;
        redundantXSpace = (width - scale * drawable.getIntrinsicWidth()) / 2f;
        redundantYSpace = (height - scale * drawable.getIntrinsicHeight()) / 2f;
        matrix.postTranslate(redundantXSpace, redundantYSpace);
        origWidth = width - 2 * redundantXSpace;
        origHeight = height - 2 * redundantYSpace;
        updateBounds();
        setImageMatrix(matrix);
    }

    private void updateBounds() {
        right = getMeasuredWidth() * saveScale - getMeasuredWidth() - 2 * redundantXSpace * saveScale;
        bottom = getMeasuredHeight() * saveScale - getMeasuredHeight() - 2 * redundantYSpace * saveScale;
    }
}
