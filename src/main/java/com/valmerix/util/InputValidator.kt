/*
 * Checks text typed into EditText fields and reports a failure in a modal dialog, then puts the
 * cursor at the end of the field and focuses it. Each validate method returns false at the first
 * rule that fails, so a call shows at most one dialog. Some failures also log Firebase Analytics
 * events, depending on the type of the activity passed in. The analytics instance is created once
 * per validator from that same activity.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import com.valmerix.R
import com.valmerix.activity.LoginActivity
import com.valmerix.activity.LoginOtpActivity
import com.valmerix.commondialog.MessageDialog
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.ui.activities.EditProfileActivityKot
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.regex.Pattern

class InputValidator(@JvmField val activity: Activity) {

    @JvmField
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

    /**
     * Whitespace-only input counts as blank, because trim with it <= ' ' drops spaces and control
     * characters, so "   " fails and shows errorMsg.
     */
    fun requireNotBlank(et: EditText, errorMsg: String): Boolean {
        if (et.text.toString().trim { it <= ' ' }.isEmpty()) {
            showError(et, errorMsg)
            return false
        }
        return true
    }

    /**
     * The trimmed value is checked in two steps: a blank field gets the empty-field message, and
     * any other text must match the whole Android EMAIL_ADDRESS pattern.
     */
    fun validateEmail(et: EditText): Boolean {
        val email = et.text.toString().trim { it <= ' ' }
        if (isTextBlank(et)) {
            showError(et, activity.getString(R.string.error_email_field_empty))
            return false
        }
        // On LoginActivity an invalid email opens a two-button dialog instead of the plain error;
        // its labelled "Try with Phone Number" button (onNegative) opens LoginOtpActivity.
        if (!TextUtils.isEmpty(email) &&
            !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (activity is LoginActivity) {
                analytics.logEvent("LoginScr_invalid_popup_view", null)
                TwoButtonDialog(activity).showTwoButtonDialog(
                    null,
                    activity.getString(R.string.error_invalid_email),
                    "Try with Phone Number",
                    "Try with another Email Id",
                    true,
                    object : TwoButtonDialog.TwoButtonCallback {
                        // The positive choice only logs the click and starts nothing, so the user
                        // remains on the current screen.
                        override fun onPositive() {
                            analytics.logEvent("LoginScr_invalid_popup_click", null)
                        }
                        override fun onNegative() {
                            analytics.logEvent("LoginScr_invalid_popup_click", null)
                            activity.startActivity(
                                Intent(activity, LoginOtpActivity::class.java)
                            )
                        }
                    }
                )
                // This branch does not go through showError, so it repeats its focus steps here to
                // leave the cursor at the end of the bad email.
                et.setSelection(et.text.toString().length)
                et.isHovered = true
                et.requestFocus()
            } else {
                showError(et, activity.getString(R.string.error_invalid_email))
            }
            return false
        }
        return true
    }

    /**
     * The name is cleaned before any check: runs of two or more spaces become one, and runs of
     * dots become one dot. The cleaned text is written back into the field even if a later rule
     * fails. For example, "Ann  Lee.." becomes "Ann Lee.".
     */
    fun validateName(et: EditText): Boolean {
        var name: String? = et.text.toString().trim { it <= ' ' }
        name = name!!.replace("[ ]{2,}".toRegex(), " ").replace("\\.+".toRegex(), ".")
        et.setText(name.trim())
        if (isTextBlank(et)) {
            showError(et, activity.getString(R.string.error_name_field_empty))
            return false
        }
        // Letters from any script are allowed, plus space, dot, apostrophe and hyphen. Digits or
        // other symbols fail, so "Ann2 Lee" is rejected.
        if (!TextUtils.isEmpty(name) &&
            !Pattern.compile("^[\\p{L} .'-]+$").matcher(name).matches()) {
            showError(et, activity.getString(R.string.error_name_special_number_character))
            return false
        }
        // Length is counted on the cleaned string, spaces and dots included, so 3 to 24 characters
        // pass.
        if (!TextUtils.isEmpty(name) && name.length < 3) {
            showError(et, activity.getString(R.string.error_name_two_character_long))
            return false
        }
        if (!TextUtils.isEmpty(name) && name.length > 24) {
            showError(et, activity.getString(R.string.error_name_twenty_four_character))
            return false
        }
        // A full name needs at least two space-separated parts. "Ann" passes the length rule but
        // splits into one part and fails, while "Ann Lee" gives two parts.
        if (name.trim().split(" ").size <= 1) {
            showError(et, "Please enter your Full Name")
            return false
        }
        return true
    }

    /**
     * matches() needs the whole trimmed string to fit Android's PHONE pattern, so a number
     * followed by extra text fails.
     */
    fun validatePhone(et: EditText): Boolean {
        val phone = et.text.toString().trim { it <= ' ' }
        if (isTextBlank(et)) {
            showError(et, activity.getString(R.string.error_phone_number_field_empty))
            return false
        }
        if (!TextUtils.isEmpty(phone) &&
            !Pattern.compile(Patterns.PHONE.toString()).matcher(phone).matches()) {
            showError(et, activity.getString(R.string.error_invalid_phone_number))
            return false
        }
        return true
    }

    /**
     * The field fails if it is empty or shorter than 15 characters after trimming, so 14
     * characters fail and 15 pass. On EditProfileActivityKot the failure is logged before the
     * dialog appears.
     */
    fun validateMinLength15(et: EditText, msg: String): Boolean {
        val value = et.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(value) || value.length < 15) {
            if (activity is EditProfileActivityKot) {
                analytics.logEvent("MyProfile_Edit_Error_popup_view", null)
            }
            showError(et, msg)
            return false
        }
        return true
    }

    /**
     * This checks the untrimmed msg string itself, not a field, and shows no dialog. It returns
     * false for length 5 with "abc", and logs only on EditProfileActivityKot.
     */
    fun hasMinLength(length: Int, msg: String): Boolean {
        if (TextUtils.isEmpty(msg) || msg.length < length) {
            if (activity is EditProfileActivityKot) {
                analytics.logEvent("MyProfile_Edit_Error_popup_view", null)
            }
            return false
        }
        return true
    }

    /**
     * The dialog's button callback is empty. The field is focused at once, with the cursor after
     * its last character.
     */
    fun showError(et: EditText, message: String) {
        MessageDialog(activity).showTitledMessageDialog(
            null, message, activity.getString(R.string.okay), true
        ) { }
        et.setSelection(et.text.toString().length)
        et.isHovered = true
        et.requestFocus()
    }

    companion object {
        /**
         * It trims the same way as the validators, so it can be used without an instance to test
         * any field.
         */
        @JvmStatic
        fun isTextBlank(et: EditText) = et.text.toString().trim { it <= ' ' }.isEmpty()
    }
}
