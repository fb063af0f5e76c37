/*
 * Span that draws text in a given typeface and in black. Its companion's applyTypeface is used for
 * both drawing and measuring, so text width matches what is drawn. Any bold or italic from the old
 * paint style that the new typeface lacks is simulated.
 */
package com.valmerix.util

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypeFace(newType: Typeface) : TypefaceSpan("") {
    private val typeface: Typeface
    private val color: Int

    init {
        typeface = newType
        color = Color.BLACK
    }

    override fun updateDrawState(ds: TextPaint) {
        // Color is set only for drawing; updateMeasureState leaves it alone.
        ds.color = color
        TypefaceHelper.applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        TypefaceHelper.applyTypeface(paint, typeface)
    }

    override fun getSpanTypeId(): Int {
        return super.getSpanTypeId()
    }

    companion object TypefaceHelper {
        val defaultStyle: Int = Typeface.NORMAL

        fun applyTypeface(paint: Paint, typeface: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            if (old == null) {
                oldStyle = defaultStyle
            } else {
                oldStyle = old.style
            }

            // Bits that the old style has but the new typeface lacks must be faked. Old
            // BOLD_ITALIC (3) over a NORMAL (0) typeface gives 3, so fake bold is set and a -0.25
            // skew is added.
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
