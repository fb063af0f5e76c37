/*
 * Hides the related-question overlay as the text changes, unless the text is longer than three
 * characters and ends in a space.
 */
package com.valmerix.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valmerix.databinding.DialogRelatedQuestionBinding

class HideErrorTextWatcher(private val binding: DialogRelatedQuestionBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // For "abcd " the overlay is left as it is, while "ab " or "abcd" hides it. It is never
        // shown here.
        if (s?.isNotEmpty()==true && s.length>3 && s[s.length-1]==' ') {

        } else {
            binding.transOverlay.visibility = View.GONE
        }
    }
}
