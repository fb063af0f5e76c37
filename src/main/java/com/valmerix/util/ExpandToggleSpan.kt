package com.valmerix.util

import android.view.View

/**
 * The "Read More.." / "Read Less" label of an ExpandableTextView: a tap flips expanded and lays the
 * full text, kept in the tag, out again.
 */
class ExpandToggleSpan(private val textView: ExpandableTextView) : LinkStyleSpan() {
    override fun onClick(widget: View) {
        textView.expanded = !textView.expanded
        textView.text = textView.tag.toString()
        textView.setupText()
    }
}
