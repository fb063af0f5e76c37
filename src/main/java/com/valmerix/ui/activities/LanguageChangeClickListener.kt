/*
 * Applies the language picked in a bottom-sheet dialog, closes the dialog, restarts the app at
 * SplashActivity and finishes the edit-profile screen.
 */
package com.valmerix.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.valmerix.activity.SplashActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import com.valmerix.util.LocaleHelper

class LanguageChangeClickListener(
    private val checkIdSelect: Ref.IntRef,
    private val activity: EditProfileActivityKot,
    private val languageDialog: BottomSheetDialog,
    private val prefs: SharedPreferences
) : View.OnClickListener {
    override fun onClick(v: View) {
        val NO_REQUEST = EditProfileActivityKot.NO_REQUEST
        // Index 0 selects English and 1 selects Hindi; any other value keeps the current locale,
        // but the restart below still happens.
        when (checkIdSelect.element) {
            0 -> {
                //on English
                LocaleHelper.setLocale(activity, "en")
            }
            1 -> {
                LocaleHelper.setLocale(activity, "hi")
            }
        }
        languageDialog.dismiss()
        val intent = Intent(activity, SplashActivity::class.java)
        activity.startActivity(intent)
        // Lowers the stored launch counter by one; with no stored value it reads 0 and writes -1.
        val count = prefs.getLong("launch_count", 0) - 1
        // commit() writes synchronously, so the new count is saved before finish() runs.
        prefs.edit().putLong("launch_count", count).commit()
        activity.finish()
    }
}
