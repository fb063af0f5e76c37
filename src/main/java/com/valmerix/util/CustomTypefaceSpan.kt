/*
 * Span that replaces the paint's typeface for both drawing and measuring, leaving the color
 * unchanged. Bold or italic that the old style carried but the new typeface lacks is faked with
 * fake-bold text or a skew.
 */
package com.valmerix.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(newType: Typeface) : TypefaceSpan("") {
    private val typeface: Typeface

    init {
        this.typeface = newType
    }

    override fun updateDrawState(ds: TextPaint) {
        TypefaceHelper.applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        TypefaceHelper.applyTypeface(paint, typeface)
    }

    companion object TypefaceHelper {
        val defaultStyle = Typeface.NORMAL

        fun applyTypeface(paint: Paint, typeface: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            // A paint with no typeface counts as NORMAL style, so nothing is faked for it.
            if (old == null) {
                oldStyle = defaultStyle
            } else {
                oldStyle = old.style
            }

            // Old style BOLD (1) with an ITALIC (2) typeface gives 1 and not 2, which is 1, so
            // fake bold is turned on and no skew is added.
            val fake = oldStyle and typeface.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
