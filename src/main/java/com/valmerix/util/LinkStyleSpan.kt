/*
 * A clickable text span that draws its text bold in a fixed dark color, underlined only when
 * underlineText is set, and does nothing on click unless a subclass overrides onClick.
 */
package com.valmerix.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class LinkStyleSpan : ClickableSpan() {
    var underlineText = false

    override fun updateDrawState(ds: TextPaint) {
        // Link color
        ds.isUnderlineText = underlineText
        ds.color = Color.parseColor("#113251")
        ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }

    override fun onClick(widget: View) {
        // Not Implemented
    }
}
