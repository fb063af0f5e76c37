/*
 * Tints the feedback dialog's submit button after each edit of the comment: blue when the text
 * holds any non-whitespace character, grey otherwise. Only afterTextChanged acts, and the other
 * two callbacks are empty.
 */
package com.valmerix.Course

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.valmerix.DrawableResources
import com.valmerix.databinding.DialogFeedbackBinding

/** Shows the feedback submit button blue while the comment has text, grey otherwise. */
class FeedbackButtonWatcher(private val binding: DialogFeedbackBinding, private val activity: Activity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text such as "   " trims to empty, so the button stays grey.
        val drawable = if (s.toString().trim().isNotEmpty()) DrawableResources.btn_common_rounded_corner_blue_4
        else DrawableResources.btn_common_rounded_corner_grey_4
        binding.submitButton.background = ContextCompat.getDrawable(activity, drawable)
    }
}
