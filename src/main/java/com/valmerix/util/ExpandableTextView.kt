/*
 * Shortens a text view's content to a set number of lines after layout and adds a trailing label
 * with a span over it. Each constructor stores a shared context in the companion and calls
 * setupText. setupText keeps the first text it sees in tag, applies an asset font and registers a
 * one-time global layout listener. That listener measures the laid-out lines, rebuilds the text
 * from the current text and, when the text was longer than maxLines, wraps the label in an
 * ExpandToggleSpan. The expanded flag decides which label is added.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView : AppCompatTextView {

    companion object {
        /**
         * Label added when expanded is true; its length is also subtracted from the cut point so
         * the label lands near the end of the last kept line.
         */
        private val ELLIPSIZE = "Read More.."
        @JvmField
        var context: Context? = null
        private val LESS = "Read Less"
    }

    @JvmField
    val textView: ExpandableTextView
    @JvmField
    var maxLines = 3
    @JvmField
    var expanded = true

    constructor(context: Context?) : super(context!!) {
        ExpandableTextView.context = context.applicationContext ?: context
        this.textView = this
        setupText()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        ExpandableTextView.context = context.applicationContext ?: context
        this.textView = this
        setupText()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        ExpandableTextView.context = context!!.applicationContext ?: context
        this.textView = this
        setupText()
    }

    fun setupText() {
        // With empty text no font is set and no listener is registered, so a later text change
        // does nothing unless setupText is called again.
        if (textView.text.toString().isEmpty()) {
            return
        }
        // Only the first non-empty text is saved; the layout listener works from the current text,
        // not from tag.
        if (textView.tag == null) {
            textView.tag = textView.text
        }
        // Loads the font from the asset root on every call.
        textView.typeface = Typeface.createFromAsset(ExpandableTextView.context!!.assets, "lato_regular.ttf")

        textView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the listener runs once; the setText calls below trigger another
                // layout, which would otherwise run it again.
                textView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                if (textView.layout != null) {
                    // line count before the text is shortened
                    val lineCount = textView.layout.lineCount
                    // Example: maxLines 3, third line ends at 150, label length 11, so the cut is
                    // 150 - 11 + 1 = 140, never below 0. In every other case the cut is the end of
                    // the last line.
                    val lineEndIndex: Int = if (textView.layout.lineCount > maxLines) {
                        if (expanded && maxLines > 0 && textView.lineCount >= maxLines) {
                            (textView.layout.getLineEnd(maxLines - 1) - ELLIPSIZE.length + 1).coerceAtLeast(0)
                        } else {
                            textView.layout.getLineEnd(textView.layout.lineCount - 1)
                        }
                    } else {
                        textView.layout.getLineEnd(textView.layout.lineCount - 1)
                    }
                    // Text that fits is set again up to the end of its last laid-out line, with no
                    // label and no span.
                    if (textView.layout.lineCount <= maxLines) {
                        textView.text =
                            textView.text.subSequence(0, textView.layout.getLineEnd(textView.layout.lineCount - 1))
                                .toString()
                    } else if (expanded) {
                        // Example: cut 140 gives the first 140 characters, a space, then "Read
                        // More..".
                        val stringBuilder1 = StringBuilder()
                        stringBuilder1.append(textView.text.subSequence(0, lineEndIndex).toString())
                        stringBuilder1.append(" ")
                        stringBuilder1.append(ELLIPSIZE)
                        textView.text = stringBuilder1.toString()
                    } else {
                        // Here lineEndIndex is the end of the last line, so the whole laid-out
                        // text is kept and "Read Less" follows it.
                        val stringBuilder2 = StringBuilder()
                        stringBuilder2.append(textView.text.subSequence(0, lineEndIndex).toString())
                        stringBuilder2.append(" ")
                        stringBuilder2.append(LESS)
                        textView.text = stringBuilder2.toString()
                    }
                    // Without a link movement method, spans in the text do not receive taps.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    // Uses the count saved before the text was replaced, because the current
                    // layout may still describe the old text.
                    if (lineCount > maxLines) {
                        var text = textView.text.toString()
                        val spannableStringBuilder = SpannableStringBuilder(text)
                        val label = if (expanded) ELLIPSIZE else LESS
                        // indexOf finds the first occurrence, so if the body already contains the
                        // label text, the span starts there and runs to the end.
                        if (text.contains(label)) {
                            spannableStringBuilder.setSpan(
                                ExpandToggleSpan(textView),
                                text.indexOf(label),
                                text.length,
                                0
                            )
                        }
                        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
                    }
                    textView.isSelected = true
                }
            }
        })
    }
}
