/*
 * Draws the selected entry of a text list centred in the view and moves the selection as the
 * finger drags vertically. Entries come from the wheelEntries attribute or from setEntries, and
 * currentIndex marks the shown one. Each setter and each drag step ends with invalidate so onDraw
 * repaints. A drag is turned into whole steps of one text height.
 */
package com.valmerix.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valmerix.R;

/**
 * A picker that shows one entry of a list (the layout's wheelEntries) and steps through the list
 * when dragged up or down.
 */
public class WheelView extends View {
    /**
     * Starts empty rather than null, so a view inflated without wheelEntries draws nothing instead
     * of failing.
     */
    private CharSequence[] entries = new CharSequence[0];
    private int currentIndex;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        CharSequence[] given = array.getTextArray(R.styleable.WheelView_wheelEntries);
        array.recycle();
        if (given != null) {
            entries = given;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // Sized in scaled pixels, so it follows the user's font scale; the same size sets the drag
        // step and the measured height.
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setEntries(CharSequence... entries) {
        this.entries = entries;
        currentIndex = 0;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        if (index >= 0 && index < entries.length) {
            currentIndex = index;
            invalidate();
        }
    }

    public CharSequence getCurrentItem() {
        return entries.length == 0 ? null : entries[currentIndex];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence item = getCurrentItem();
        if (item != null) {
            // drawText treats y as the baseline, so adding a third of the text size roughly
            // centres the glyphs vertically.
            canvas.drawText(item.toString(), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float step = paint.getTextSize();
            // Example with a 54 px step: dragging 120 px down moves back two entries and leaves
            // lastY 12 px behind the finger, which counts toward the next step. At either end of
            // the list the loop stops and lastY no longer follows.
            while (event.getY() - lastY > step && currentIndex > 0) {
                currentIndex--;
                lastY += step;
            }
            while (lastY - event.getY() > step && currentIndex < entries.length - 1) {
                currentIndex++;
                lastY -= step;
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
