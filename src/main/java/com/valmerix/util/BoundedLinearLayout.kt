package com.valmerix.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valmerix.R

/**
 * A [LinearLayout] that caps its width and height at the `bounded_width` and `bounded_height`
 * attributes (in pixels) when those are greater than 0.
 */
class BoundedLinearLayout : LinearLayout {

    private val boundedWidth: Int
    private val boundedHeight: Int

    constructor(context: Context) : super(context) {
        // Without attributes both bounds are 0, which turns capping off.
        this.boundedWidth = 0
        this.boundedHeight = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoundedLinearLayout)
        boundedWidth = typedArray.getDimensionPixelSize(
            R.styleable.BoundedLinearLayout_bounded_width,
            0
        )
        boundedHeight = typedArray.getDimensionPixelSize(
            R.styleable.BoundedLinearLayout_bounded_height,
            0
        )
        // The typed array is recycled once both values are read and must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * When the incoming width/height is larger than the declared bound, the bound is used instead,
     * keeping the incoming [MeasureSpec] mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        // Only a bound smaller than the offered size is applied; e.g. bound 300 px with 500 px
        // offered gives 300 px, but 800 px offered keeps 500 px.
        val finalWidthSpec = if (boundedWidth > 0 && boundedWidth < widthSize) {
            View.MeasureSpec.makeMeasureSpec(
                boundedWidth,
                View.MeasureSpec.getMode(widthMeasureSpec)
            )
        } else {
            widthMeasureSpec
        }

        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // Same rule for height; a bound of 0 or less leaves the spec unchanged.
        val finalHeightSpec = if (boundedHeight > 0 && boundedHeight < heightSize) {
            View.MeasureSpec.makeMeasureSpec(
                boundedHeight,
                View.MeasureSpec.getMode(heightMeasureSpec)
            )
        } else {
            heightMeasureSpec
        }

        super.onMeasure(finalWidthSpec, finalHeightSpec)
    }
}
