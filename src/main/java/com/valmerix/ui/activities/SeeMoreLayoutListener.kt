/*
 * Decides on the first global layout after isFirstLoad is set whether the profile description
 * needs a "see more" toggle. It does this then because lineCount is only meaningful once the text
 * has been laid out.
 */
package com.valmerix.ui.activities

import android.animation.ObjectAnimator
import android.util.Log
import android.view.ViewTreeObserver
import android.view.View

class SeeMoreLayoutListener(
    private val activity: NewCompProfileActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The flag is cleared first, so later layout passes skip this block, including the one
        // triggered by the maxLines change below.
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false
            Log.d("NewCompProfileActivity", "setProfileData: ....\$${activity.binding.tvDescription.lineCount}")

            activity.binding.apply {
                // For example, a 5-line description shows tvSeeMore and is cut to 3 lines, while
                // an exactly 3-line one hides the toggle. A zero-duration animator applies
                // maxLines at once.
                if (tvDescription.lineCount > 3) {
                    tvSeeMore.visibility = View.VISIBLE
                    Log.d("NewCompProfileActivity", "onGlobalLayout: ,,,,,>3")
                    // Collapse the description to three lines
                    ObjectAnimator.ofInt(tvDescription, "maxLines", 3).setDuration(0).start()
                } else {
                    tvSeeMore.visibility = View.GONE
                    Log.d("NewCompProfileActivity", "onGlobalLayout: ----else")
                }
            }
        }
    }
}
