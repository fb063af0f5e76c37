/*
 * Makes the keyboard's Done action on the phone input act like a tap on primaryText, so Done
 * submits the number; only Done is reported as handled, and other actions fall through to default
 * handling.
 */
package com.valmerix.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class PhoneInputEditorActionListener(
    private val activity: PhoneInputActivity
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // binding must be non-null when Done fires, or !! throws.
            activity.binding!!.primaryText
                .performClick()
            return true
        }

        return false
    }
}
