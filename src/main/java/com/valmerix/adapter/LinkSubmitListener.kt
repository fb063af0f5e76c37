/*
 * Submit handler for the join dialog. After a connectivity check it reads the trimmed text from
 * the binding's input field. If the text is non-blank and URLUtil accepts it as a URL, it opens it
 * as a deep link tagged "Discuss Tab".
 */
package com.valmerix.adapter

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import com.valmerix.databinding.ProfileCardBinding
import com.valmerix.util.CommonUtil
import com.valmerix.util.InputValidator
import com.google.firebase.analytics.FirebaseAnalytics

class LinkSubmitListener(
    val menuListener: JoinCreateMenuListener,
    val binding: ProfileCardBinding
) :
    View.OnClickListener {

    public override fun onClick(view: View) {
        val activity: Activity = menuListener.clickListener.adapter.activity
        // Offline submits stop here after the toast, before the field is read.
        if (!CommonUtil.isNetworkConnected(activity)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(menuListener.clickListener.adapter.activity)
            return
        }
        FirebaseAnalytics.getInstance(menuListener.clickListener.adapter.activity)
        val url: String? = (binding.inputView as EditText).text.toString().trim()
        // Neither outcome dismisses the dialog, and input that fails either check is ignored
        // without feedback.
        if (!InputValidator.isTextBlank(binding.inputView as EditText) && URLUtil.isValidUrl(url)) {
            CommonUtil.openDeepLink(
                Uri.parse(url),
                menuListener.clickListener.adapter.activity,
                "Discuss Tab"
            )
        }
    }
}
