/*
 * Handles the two buttons of a two-button dialog shown over the document viewer. The positive
 * button does nothing, and the negative one opens an app link through ACTION_VIEW. The link is
 * read from default preferences, and a fixed store page is used when the stored value is empty or
 * absent.
 */
package com.valmerix.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.commondialog.TwoButtonDialog

class AppLinkDialogListener(private val activity: DocViewerActivity) : TwoButtonDialog.TwoButtonCallback {
    override fun onPositive() {
    }

    override fun onNegative() {
        val appLink =
            activity.mContVModel.defaultPreferences.getString(
                "valmerixAppLink",
                ""
            )!!
        val marketIntent = Intent(Intent.ACTION_VIEW)
        val packageManager = activity.packageManager

        // TextUtils.isEmpty treats an empty string like a missing one, so a stored "" also falls
        // back to the store page.
        if (!TextUtils.isEmpty(appLink))
            marketIntent.data = Uri.parse(appLink)
        else
            marketIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix")

        // resolveActivity returns null when no installed app handles the URI. In that case a toast
        // is shown instead of calling startActivity, which would throw ActivityNotFoundException.
        if (marketIntent.resolveActivity(packageManager) != null) {
            activity.startActivity(marketIntent)
        } else {
            Toast.makeText(
                activity,
                StringResources.something_went_wrong,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
