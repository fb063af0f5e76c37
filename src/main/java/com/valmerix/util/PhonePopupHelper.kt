/*
 * Shows the phone-number prompt dialog and decides when it is due. incrementViewCountAndPrompt
 * counts views in the "phonenumber" preferences and calls showPhoneDialog on a schedule.
 * showPhoneVerification first tries the Truecaller profile flow and otherwise builds the same
 * layout with a caller-chosen title. Both methods store their dialog in currentDialog, which
 * dismissCurrentDialog closes and clears. Cancelling either dialog logs an analytics event and
 * writes exclude_count as 3.
 */
package com.valmerix.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.valmerix.Course.PracticeAndPhoneClickListener
import com.valmerix.StringResources
import com.valmerix.activity.ReportProblemClickListener
import com.valmerix.databinding.FilterDialogBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.truecaller.android.sdk.TruecallerSDK

object PhonePopupHelper {
    /**
     * Holds the dialog created most recently by either show method; a new dialog replaces the
     * reference without dismissing the previous one.
     */
    @JvmField
    var currentDialog: AlertDialog? = null

    @JvmStatic
    fun incrementViewCountAndPrompt(activity: Activity) {
        val prefs = activity.getSharedPreferences("phonenumber", Activity.MODE_PRIVATE)
        // Once dontaskagain is true, views are neither counted nor prompted.
        if (prefs.getBoolean("dontaskagain", false)) return

        val editor = prefs.edit()
        // A missing count reads as 0, so the first view stores 1.
        val viewCount = prefs.getLong("view_count", 0) + 1
        editor.putLong("view_count", viewCount)

        // Every third view below 15 shows a cancelable prompt; from 15 on it is shown every time and can't be canceled
        when {
            // Views 3, 6, 9 and 12 match this branch; view 15 fails the bound here and falls
            // through to the next branch.
            viewCount % 3L == 0L && viewCount < 15 -> showPhoneDialog(activity, true)
            viewCount >= 15 -> showPhoneDialog(activity, false)
        }

        // The count is applied after the dialog call, so it is saved even when showPhoneDialog
        // returns early for a closing activity.
        editor.apply()
    }

    @JvmStatic
    fun showPhoneDialog(activity: Activity, cancellable: Boolean) {
        // Nothing is built for a finishing or destroyed activity; the same check is repeated right
        // before show().
        if (activity.isDestroyed || activity.isFinishing) return

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle().apply { putString("ScreenName", activity.localClassName) }
        val binding = FilterDialogBinding.inflatePhoneNumber(activity.layoutInflater)

        binding.title.setText(StringResources.phone_number_verification_2)
        (binding.cancelSubmit as CardView).setOnClickListener(
            ReportProblemClickListener(
                mFirebaseAnalytics, bundle, activity, cancellable
            )
        )

        val dialogBuilder = AlertDialog.Builder(activity).apply {
            setView(binding.linearLayout)
            // When false, back presses and outside touches don't close the dialog, so the cancel
            // listener below is not reached that way.
            setCancelable(cancellable)
        }

        currentDialog = dialogBuilder.create().apply {
            // Runs on cancel, not on dismiss, so closing through dismissCurrentDialog logs nothing
            // and leaves exclude_count unchanged.
            setOnCancelListener {
                try {
                    FirebaseAnalytics.getInstance(activity).logEvent("Phone_No_Popup_Cancel", bundle)
                    activity.getSharedPreferences("phonenumber", Activity.MODE_PRIVATE)
                        .edit().putLong("exclude_count", 3).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                mFirebaseAnalytics.logEvent("Phone_No_Popup_Shown", null)
                currentDialog!!.show()
                // The transparent inset replaces the window background and leaves a 20-pixel clear
                // margin around the layout.
                currentDialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showPhoneVerification(activity: Activity, text: String?) {
        try {
            val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
            // The Truecaller path runs only when the SDK is usable and the default preferences
            // don't mark the number as verified; it returns before any dialog is built.
            if (TruecallerSDK.getInstance().isUsable &&
                !defaultPreferences.getBoolean("number_already_verified", false)
            ) {
                FirebaseAnalytics.getInstance(activity).logEvent("Phone_truecaller_view", null)
                TruecallerSDK.getInstance().getUserProfile(
                    activity as FragmentActivity
                )
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle().apply { putString("ScreenName", activity.localClassName) }
        val binding = FilterDialogBinding.inflatePhoneNumber(activity.layoutInflater)

        // A null or empty text falls back to the default verification string.
        val title = if (TextUtils.isEmpty(text)) activity.getString(
            StringResources.phone_number_verification
        ) else text
        binding.title.text = title

        (binding.cancelSubmit as CardView).setOnClickListener(
            PracticeAndPhoneClickListener(mFirebaseAnalytics, bundle, activity, 1)
        )

        val dialogBuilder = AlertDialog.Builder(activity).apply {
            setView(binding.linearLayout)
            // Unlike showPhoneDialog, this dialog is always cancelable.
            setCancelable(true)
        }

        currentDialog = dialogBuilder.create().apply {
            setOnCancelListener {
                try {
                    FirebaseAnalytics.getInstance(activity).logEvent("Phone_No_Popup_Cancel", bundle)
                    activity.getSharedPreferences("phonenumber", Activity.MODE_PRIVATE)
                        .edit().putLong("exclude_count", 3).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                mFirebaseAnalytics.logEvent("Phone_No_Popup_Shown", null)
                currentDialog!!.show()
                currentDialog!!.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dismissCurrentDialog() {
        try {
            currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            currentDialog = null
        }
    }
}
