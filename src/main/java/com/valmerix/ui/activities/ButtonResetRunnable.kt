/*
 * Restores the update button's label and blue-white text colour and then hides it, but only when
 * showUpdateButton is true. ProfileUpdateResolver posts it 500 ms after a successful update,
 * passing its animate flag.
 */
package com.valmerix.ui.activities

import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.ColorResources
import com.valmerix.StringResources

class ButtonResetRunnable(val activity: EditProfileActivityKot, val showUpdateButton: Boolean) : Runnable{
    override fun run() {
        if(showUpdateButton) {
            activity.binding.updateButton.setText(StringResources.update)
            activity.binding.updateButton.visibility = View.GONE
            activity.binding.updateButton.setTextColor(
                ContextCompat.getColor(activity, ColorResources.blue_white)
            )
        }
    }
}
