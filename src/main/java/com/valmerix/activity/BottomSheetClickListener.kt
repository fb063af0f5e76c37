/*
 * Reacts to a tap inside a bottom sheet dialog. The type given at construction picks the action:
 * cancel, a plain dismiss, or, for type 2, a share event that is logged before the dialog is
 * dismissed and the coupon share popup is opened.
 */
package com.valmerix.activity

import android.os.Bundle
import android.view.View

import com.valmerix.util.AppPopups
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

class BottomSheetClickListener(
    val bottomSheetDialog: BottomSheetDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Type 0 cancels the dialog; types 1 and above all dismiss it.
        when(type) {
            0 -> {
                // cancel also notifies the dialog's cancel listener before it dismisses the
                // dialog.
                bottomSheetDialog.cancel()
                return
            }
            1 -> {
                bottomSheetDialog.dismiss()
            }
            2 -> {
                val momoB = AppPopups.appContext

                val f1: Bundle? = null

                FirebaseAnalytics.getInstance(momoB).logEvent("Share_popup1_share", f1)

                bottomSheetDialog.dismiss()

                AppPopups.PopupBuilders.shareCouponCode()
                return
            }
            else -> {
                bottomSheetDialog.dismiss()
            }
        }
    }
}
