/*
 * Handles clicks in the document viewer's options area: mode 0 hands the click on to the options
 * button, and any other mode hides the overlay container.
 */
package com.valmerix.activity

import android.view.View

class DocViewerClickListener7(
    private val activity: DocViewerActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // performClick runs the button's own click listener, so both paths do the same
                // work.
                activity.otherOption.btnOptions.performClick()
            }
            else -> {
                activity.otherOption.layoutOverlay.overlayContent.overlayContainer.visibility = View.GONE
            }
        }
    }

}
