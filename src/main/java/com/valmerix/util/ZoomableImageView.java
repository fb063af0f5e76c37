package com.valmerix.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A custom ImageView class that supports zooming, panning.
 */
public class ZoomableImageView extends AppCompatImageView implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Pinch events feed this detector, which drives scale changes through ScaleListener.
     */
    public ScaleGestureDetector scaleDetector;
    public Matrix matrix;
    public GestureDetector gestureDetector;

    // Holds the values of the image matrix
    public float[] matrixValues;

    // The 3 states (events) which the user is trying to perform
    private final int MODE_NONE = 0;
    private final int MODE_DRAG = 1;
    private final int MODE_ZOOM = 2;
    /**
     * Set to drag on first touch down and to zoom when a pinch begins; pans only happen in drag
     * mode.
     */
    public int touchMode = MODE_NONE;

    // Scale
    public float scale = 1f;  // The current scale of the image
    /**
     * Scale is relative to the fit-to-screen matrix, so 1 means fitted and 4 means four times
     * that.
     */
    public final float minScale = 1f;  // Minimum scale value
    public final float maxScale = 4f;  // Maximum scale value
    public float contentWidth = 0;     // The width of the content (may differ from view width when zoomed out)
    public float contentHeight = 0;    // The height of the content (may differ from view height when zoomed out)
    public int viewWidth = 0;      // The width of the view (may differ from content width when zoomed in)
    public int viewHeight = 0;     // The height of the view (may differ from content height when zoomed in)

    public final PointF lastTouch = new PointF();
    public final PointF startTouch = new PointF();

    public ZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Initialize the pinch detector.
     */
    public final void init(Context context) {
        // Clickable so the view keeps receiving the touch stream after the initial down event.
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // Matrix scale type is required or the view ignores the image matrix set above.
        setScaleType(ScaleType.MATRIX);

        gestureDetector = new GestureDetector(context,this);
        setOnTouchListener(this);
    }

    /**
     * Triggered on each measurement of the ZoomableImageView.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Get the width & height of the view
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Refits only while not zoomed, so a remeasure does not discard the user's zoom.
        if (scale == 1f) {
            fitToScreen();
        }
    }

    /**
     * Scale the image to fit inside the screen bounds.
     */
    public final void fitToScreen() {
        scale = 1;  // Reset scale

        // Returns early on a missing or zero-sized drawable to avoid dividing by zero below.
        if (getDrawable() == null ||
                getDrawable().getIntrinsicWidth() == 0 ||
                getDrawable().getIntrinsicHeight() == 0) {
            return;     // Nothing to fit
        }

        // Get the intrinsic width & height of the drawable
        float bmWidth = getDrawable().getIntrinsicWidth();
        float bmHeigth = getDrawable().getIntrinsicHeight();

        // Scaling of the matrix
        float scaleX = viewWidth / bmWidth;
        float scaleY = viewHeight / bmHeigth;
        // The smaller ratio keeps the whole image visible, e.g. view 1000x2000 and image 500x500
        // give ratios 2 and 4, so 2.
        float sY = Math.min(scaleX, scaleY);

        // Set the matrix to scale with previous measurements
        matrix.setScale(sY, sY);

        // Center the image
        float redundantYSpace = viewHeight - (sY * bmHeigth);
        float redundantXSpace = viewWidth - (sY * bmWidth);
        redundantYSpace /= 2;
        redundantXSpace /= 2;
        matrix.postTranslate(redundantXSpace, redundantYSpace);

        // Set values for the content width/height
        contentWidth = viewWidth - (2*redundantXSpace);
        contentHeight = viewHeight - (2*redundantYSpace);

        setImageMatrix(matrix);
    }

    /**
     * Method to run when touch events happen on the image.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Both detectors see every event before this method looks at the action.
        scaleDetector.onTouchEvent(motionEvent);
        gestureDetector.onTouchEvent(motionEvent);
        PointF curr = new PointF(motionEvent.getX(), motionEvent.getY());

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(curr);
                startTouch.set(lastTouch);
                touchMode = MODE_DRAG;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    // Get the diffs between the last & current touch
                    float dx = curr.x - lastTouch.x;
                    float dy = curr.y - lastTouch.y;

                    // An axis whose scaled content still fits the view is not panned, which keeps
                    // it centred.
                    matrix.postTranslate(
                            (contentWidth * scale <= viewWidth) ? 0 : dx,
                            (contentHeight * scale <= viewHeight) ? 0 : dy);
                    fixTranslation();

                    // Update the lastTouch variable
                    lastTouch.set(curr.x, curr.y);
                }
                break;

            // Lifting the second pinch finger ends the gesture, so the remaining finger does not
            // drag until the next down.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = MODE_NONE;
                break;
        }

        setImageMatrix(matrix);
        // Returning false lets other handlers process the event too.
        return false;
    }

    /**
     * The ScaleListener class which listens for pinch zoom events.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = MODE_ZOOM;
            return true;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float oldScale = scale;
            // Multiplies the running scale, then clamps to 1..4 and recomputes the factor so the
            // matrix matches the clamped scale, e.g. scale 3.5 times 1.5 gives 5.25, clamped to 4,
            // factor 4/3.5.
            scale = scale * scaleFactor;

            // Keep the scale within the thresholds
            if (scale > maxScale) {
                scale = maxScale;
                scaleFactor = maxScale / oldScale;
            } else if (scale < minScale) {
                scale = minScale;
                scaleFactor = minScale / oldScale;
            }

            // While content fits on an axis, zoom around the view centre to keep it centred;
            // otherwise zoom around the fingers.
            if (contentWidth * scale <= viewWidth ||
                    contentHeight * scale <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2f, viewHeight / 2f);
            } else {
                matrix.postScale(scaleFactor, scaleFactor,
                        detector.getFocusX(), detector.getFocusY());
            }

            fixTranslation();
            return true;
        }
    }

    /**
     * Ensures that the image never moves beyond the view bounds.
     */
    public final void fixTranslation() {
        // Reads the current translation and shifts it back into the allowed range on each axis.
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTranslation(transX, viewWidth, contentWidth * scale);
        float fixTransY = getFixTranslation(transY, viewHeight, contentHeight * scale);

        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    private float getFixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        // Smaller content may sit anywhere inside the view; larger content must cover it, so
        // translation is between view minus content and 0.
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        // Returns the correction to add, e.g. trans -50 with range 0..100 returns 50.
        if (trans < minTrans) {
            return -trans + minTrans;
        } else if (trans > maxTrans) {
            return -trans + maxTrans;
        } else {
            return 0;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Double tap resets both scale and position to the fitted view.
        fitToScreen();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
