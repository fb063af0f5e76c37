/*
 * Spinner that tracks whether its dropdown is open. performClick marks a click as pending, and the
 * next time the window regains focus the flag is cleared. Nothing else reads or changes the flag.
 */
package com.valmerix.util

import android.content.Context

import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner : AppCompatSpinner {


    private var clickPending = false


    constructor(context: Context?) : super(context!!)

    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener?) {}


    /**
     * Focus coming back to the window after a click is taken as the popup having closed. Focus
     * gains with no click before them leave the flag false.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (clickPending && hasFocus) {
            // Popup is closed now.
            clickPending = false
        }
    }

    override fun performClick(): Boolean {
        // Current clicked spinner is pending by default.
        clickPending = true
        return super.performClick()
    }

    interface OnSpinnerEventsListener
}
