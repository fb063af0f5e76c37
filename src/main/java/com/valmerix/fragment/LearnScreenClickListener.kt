/*
 * Variant 0 only logs an event. Other variants log, then look up the app's launch intent. A
 * missing launch intent throws inside the try, which moves control to a browser-style VIEW intent.
 * When no activity can handle that intent, a toast is shown.
 */
package com.valmerix.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.valmerix.StringResources

/**
 * Click listener for the learn screen.
 * variant 0: logs the watermark footer click; otherwise switches to the ValmeRix app,
 * falling back to its Play Store listing.
 */
class LearnScreenClickListener(val fragment: LearnFragmentNew, val variant: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                fragment.firebaseAnalytics!!.logEvent("LearnScr_Watermark_Footer_click", null)
            }
            else -> {
                fragment.firebaseAnalytics!!.logEvent("LearnScr_SwitchER_click", null)
                val packageManager = fragment.requireActivity().packageManager
                // requireActivity throws if the fragment is detached, so this check only covers a
                // null package manager.
                if (packageManager != null) {
                    try {
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher entry, and !! turns that into the exception caught
                        // below.
                        val launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.valmerix")!!
                        fragment.startActivity(launchIntentForPackage)
                    } catch (e: Exception) {
                        val intent = Intent("android.intent.action.VIEW")
                        // url is always null here, so the else branch chooses the Play Store
                        // listing.
                        val url = null as? String
                        if (!TextUtils.isEmpty(url)) {
                            intent.data = Uri.parse(url)
                        } else {
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix")
                        }
                        // resolveActivity is null when nothing handles the VIEW intent; the toast
                        // then replaces a startActivity call that would throw
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(packageManager) != null) {
                            fragment.startActivity(intent)
                        } else {
                            val activity = fragment.activity
                            Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}
