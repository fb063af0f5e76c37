/*
 * A clickable span that puts back the full text kept in the TextView's tag and then calls
 * CommonUtil.makeTextViewResizable. When isExpandable is set, it passes -1 and an empty label;
 * otherwise it passes trimLength and "...more".
 */
package com.valmerix.util

import android.view.View
import android.widget.TextView

class ReadMoreClickableSpan(
    private val isExpandable: Boolean,
    private val tv: TextView,
    private val expand: Boolean,
    private val trimLength: Int
) : LinkStyleSpan()
{
    override fun onClick(widget: View) {
        if (isExpandable) {
            // Setting the same layout params again requests a new layout before the text is
            // replaced.
            tv.setLayoutParams(tv.getLayoutParams())
            tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE)
            tv.invalidate()
            CommonUtil.makeTextViewResizable(tv, -1, "", false, expand)
        } else {
            tv.setLayoutParams(tv.getLayoutParams())
            tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE)
            tv.invalidate()
            CommonUtil.makeTextViewResizable(tv, trimLength, "...more", true, expand)
        }
    }
}
