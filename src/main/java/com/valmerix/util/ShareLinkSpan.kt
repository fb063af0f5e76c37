/*
 * Clickable span that, when tapped, opens the url of the wrapped URLSpan through
 * CommonUtil.openUrl, using the clicked view's context.
 */
package com.valmerix.util

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.valmerix.callback.EmptyCallback

class ShareLinkSpan(private val owner: EmptyCallback, private val urlSpan: URLSpan) :
    ClickableSpan() {

    override fun onClick(view: View) {
        val url = urlSpan.url
        CommonUtil.openUrl(view.context, url)
    }
}
