package com.valmerix.util

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.valmerix.activity.FAQActivity
import com.valmerix.callback.EmptyCallback

class ShareLinkSpan(owner: FAQActivity.FaqContentHandler.ShareLinkCallback, private val urlSpan: URLSpan) :
    ClickableSpan() {
    private val owner: EmptyCallback = owner

    override fun onClick(view: View) {
        val url = urlSpan.url
        (owner as FAQActivity.FaqContentHandler.ShareLinkCallback).shareLink(url)
    }
}
