/*
 * Web client for the document viewer's WebView. It blocks in-page navigation, and when a page
 * finishes it swaps the loading views for the content view. Each finished page also arms a
 * 20-second delayed runnable and starts the feedback countdown. If the WebView reports zero
 * content height, it loads the content item again through the activity's Google viewer URL.
 */
package com.valmerix.activity

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.DebugLogger
import com.valmerix.datamodels.ContentItem3

class DocViewerWebViewClient(
    val activity: DocViewerActivity,
) : WebViewClient() {

    /**
     * Returning true means the WebView never follows a link itself, in both the string-URL and the
     * request-based callback.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        return true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        webView: WebView,
        webResourceRequest: WebResourceRequest,
    ): Boolean {
        return true
    }

    override fun onPageStarted(webView: WebView, url: String?, bitmap: Bitmap?) {
        DebugLogger.logDebug("wvpdfcontetn  page started__", url, activity.TAG)
    }

    override fun onPageFinished(webView: WebView, url: String?) {
        val runnable: Runnable?
        val handler: Handler?
        Log.e(activity.TAG, "wvpdfcontetn  page finishedd__$url")
        activity.contentScrollable.webProgressView.setVisibility(View.GONE)
        activity.contentScrollable.webActionView.setVisibility(View.VISIBLE)
        activity.contentScrollable.webActionView.setOnClickListener(
            DocViewerClickListener11(
                activity,
                2
            )
        )
        handler = Handler(Looper.getMainLooper())
        runnable = DocViewerRunnable2(activity, 1)
        // The delay is in milliseconds, so DocViewerRunnable2 runs 20 seconds after each finished
        // page, and every finish posts another one.
        handler.postDelayed(runnable, 20000)
        activity.contentScrollable.webPlaceholderView.setVisibility(View.GONE)
        activity.contentScrollable.webLoadingView.setVisibility(View.GONE)
        activity.contentScrollable.wvContent.setVisibility(View.VISIBLE)
        // A content height of zero is taken as an empty render, so the content item's URL is
        // loaded again, wrapped in the viewer URL.
        if (activity.contentScrollable.wvContent.getContentHeight() == 0) {
            val contentScrollable = activity.contentScrollable
            val contentItem = androidx.activity.r.contentDetail(activity) as ContentItem3?
            val privacyLink: String?
            if (contentItem != null) {
                privacyLink = contentItem.getContent()
            } else {
                privacyLink = null
            }
            contentScrollable.wvContent.loadUrl(activity.buildGoogleViewerUrl(privacyLink!!))
            Log.e(activity.TAG, "wvpdfcontetn" + url)
        }
        activity.showFeedbackCountDown(androidx.activity.r.contentDetail(activity) as ContentItem3?)
    }
}
