/*
 * Routes a click on the content display screen by mode: mode 0 hands the view to the activity's
 * static click handler, and any other mode acts as a retry that starts loading the content again.
 */
package com.valmerix.activity

import android.view.View

class ContentDisplayClickListener4(
    val activity: ContentDisplayActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                ContentDisplayActivity.onViewClicked(activity, view)
            }

            else -> {
                // Retry: hide the button, show the progress wheel and load the content again
                val binding = activity.binding
                binding.placeholder.btnOk.visibility = View.GONE
                binding.placeholder.progressWheelSmall.visibility = View.VISIBLE
                activity.getContentDetails()
            }
        }
    }
}
