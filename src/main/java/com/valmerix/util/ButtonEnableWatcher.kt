/*
 * Only afterTextChanged acts: it recomputes the enabled state from the whole trimmed text after
 * each edit, so input of spaces alone keeps submit disabled.
 */
package com.valmerix.util

import android.text.Editable
import android.text.TextWatcher
import com.valmerix.databinding.FeedbackDialogBinding

/** Enables the feedback dialog's submit button while the note has text. */
class ButtonEnableWatcher(private val binding: FeedbackDialogBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.submitText.isEnabled = s.toString().trim().isNotEmpty()
    }
}
