/*
 * Handles taps in a share bottom sheet: mode 0 only dismisses it, while any other mode logs the
 * share event to Firebase Analytics, dismisses the sheet and then opens the coupon-code share
 * popup.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.util.AppPopups
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class ShareDialogClickListener(
    val dialog: BottomSheetDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                FirebaseAnalytics.getInstance(AppPopups.appContext).logEvent("Popup_LearnEarn_share_click", null)
                dialog.dismiss()
                AppPopups.PopupBuilders.shareCouponCode()
            }
        }
    }
}
