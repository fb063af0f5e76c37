/*
 * Turns a clicked banner-ad redirection link into a Uri and passes it to CommonUtil.handleDeepLink
 * with this activity and the fixed label "Learn Tab Banner Ad".
 */
package com.valmerix.util

import android.app.Activity
import android.net.Uri
import com.valmerix.callback.UrlCallback

class BannerAdClickHandler(private val activity: Activity) : UrlCallback {

    override fun onUrlClick(redirectionLink: String) {
        val uri = Uri.parse(redirectionLink)
        CommonUtil.handleDeepLink(
            uri,
            this.activity,
            "Learn Tab Banner Ad"
        )
    }
}
