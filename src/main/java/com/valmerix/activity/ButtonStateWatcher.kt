/*
 * Keeps a submit button's background in step with the text field it watches: any non-empty text
 * gives the blue rounded background and empty text gives the grey one. Only afterTextChanged acts,
 * and the other two TextWatcher callbacks are left empty.
 */
package com.valmerix.activity

import android.text.Editable
import android.text.TextWatcher
import com.valmerix.DrawableResources

class ButtonStateWatcher(private val activity: DocViewerActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        // Length is checked on the raw text, so whitespace alone still counts as non-empty and
        // turns the button blue.
        if (editable.toString().length > 0) {
            activity.otherOption.inputLayout.btnSubmit
                .background = androidx.core.content.ContextCompat.getDrawable(activity, DrawableResources.btn_common_rounded_corner_blue_4)
        } else {
            activity.otherOption.inputLayout.btnSubmit
                .background = androidx.core.content.ContextCompat.getDrawable(activity, DrawableResources.btn_common_rounded_corner_grey_4)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
}
