/*
 * Watches the course search box. Unless the text is longer than three characters and ends in a
 * space, it hides the search layout and the empty-state view and clears the course list.
 */
package com.valmerix.Course

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout

class SearchTextWatcher(
    private val searchLayout: RelativeLayout,
    private val activity: CourseActivity,
    private val emptyStateView: View
) :
    TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // So "math " takes the first branch, while "math", "ab " or an empty box clear the list.
        if (editable.isNotEmpty() && editable.length > 3 && editable[editable.length - 1] == ' ') {
            // Trims the query; the trimmed text is not used further.
            val text = editable.toString()
            var start = 0
            var startFound: Boolean = false
            var end = text.length - 1
            // Two pointers skip characters at or below a space from each end: "  ab  " ends with
            // start 2 and end 3, giving ab.
            while (start <= end) {
                val isWhitespace: Boolean = text[if (!startFound) start else end] <= ' '
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true
                    } else {
                        start++
                    }
                } else if (!isWhitespace) {
                    break
                } else {
                    end--
                }
            }
            text.subSequence(start, end + 1).toString()
        } else {
            searchLayout.visibility = View.GONE
            // contents, contentIds and courseAdapter must be non-null, or the !! throws.
            activity.contents!!.clear()
            activity.contentIds!!.clear()
            activity.courseAdapter!!.notifyDataSetChanged()
            emptyStateView.visibility = View.GONE
        }
    }
}
