/*
 * WebViewClient for the document viewer that keeps all navigation out of the WebView. App links go
 * to the deep-link handler, calendar links open in an outside app when one can handle them, and
 * all other links are dropped. The page callbacks hide the loading shimmer and restore the saved
 * scroll offset for content type "t". They also pad the page bottom with injected JavaScript and
 * may reveal the end-of-content options. The committed and pageFinished flags make the commit and
 * finish handling run only once for each client instance.
 */
package com.valmerix.activity

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.CommonUtil
import com.valmerix.util.PhonePopupHelper

internal class DocViewerWebClient(
    activity: DocViewerActivity,
    contentDetails: ContentItem3,
) : WebViewClient() {
    /**
     * Set after the first onPageFinished has been handled, so later finish callbacks on this
     * client do nothing.
     */
    var pageFinished: Boolean = false
    /**
     * Set by the first onPageCommitVisible, so the shimmer is hidden and the scroll is restored
     * only once.
     */
    var committed: Boolean = false
    val contentDetails: ContentItem3
    val activity: DocViewerActivity

    init {
        this.activity = activity
        this.contentDetails = contentDetails
    }

    /**
     * String overload of the URL check. Because it always returns true, the WebView never loads
     * any link itself; links are either handed off or ignored.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.e(activity.TAG, "------override_$url")
        // A plain substring test, so any URL containing "valmerix.in" anywhere, including in its
        // query, is handed to the deep-link handler.
        if (url != null && url.contains("valmerix.in")) {
            CommonUtil.handleDeepLink(Uri.parse(url), activity, "")
        } else if (url != null && url.contains("calendar.google.com")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val pm: PackageManager = activity.packageManager
            intent.data = Uri.parse(url)
            // resolveActivity returns null when no installed app can view the URL, and the link is
            // then dropped instead of letting startActivity throw ActivityNotFoundException.
            if (intent.resolveActivity(pm) != null) {
                activity.startActivity(intent)
            }
        }
        return true
    }


    /**
     * Overload that the platform calls on API 24 and above. It makes the same two checks, but as
     * separate ifs, so a URL that matches both is deep-linked and also opened outside the app.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val sb: StringBuilder = StringBuilder()
        sb.append("------override_NN").append(request.url.toString())
        Log.e(
            activity.TAG,
            (sb.append(view?.url.toString())).toString()
        )

        val intentt: Intent
        val pm: PackageManager
        if (request.url.toString().contains("valmerix.in")) {
            CommonUtil.handleDeepLink(request.url, activity, "")
        }

        if (request.url.toString().contains("calendar.google.com")) {
            intentt = Intent()
            intentt.action = Intent.ACTION_VIEW
            pm = activity.packageManager
            intentt.data = Uri.parse(request.url.toString())
            if (intentt.resolveActivity(pm) != null) {
                activity.startActivity(intentt)
            }
        }
        return true
    }

    /**
     * Fires when the new page first becomes visible, which can be before loading finishes.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        if (!committed) {
            committed = true
            Log.e(
                activity.TAG,
                "onPageCommitVisible" + activity.mContVModel.scrollPosition
            )
            activity.contentScrollable.shimmerLayout.root.visibility = View.GONE
            // The scroll is restored only for content type "t" with a saved offset. For example, a
            // scrollPosition of 400 scrolls to y 400 and, being above 150, switches the header
            // motion layout. Every other case resets the view to the top.
            if (activity.mContVModel.scrollPosition > 0 &&
                activity.mContVModel.contentType.equals("t", ignoreCase = true)
            ) {
                activity.contentScrollable.wvContent.scrollTo(
                    0,
                    activity.mContVModel.scrollPosition
                )
                if (activity.mContVModel.scrollPosition > 150) {
                    activity.setViewMotionLayoutForHeader()
                }
            } else {
                activity.contentScrollable.wvContent.scrollTo(0, 0)
            }
        }

    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!pageFinished) {
            Log.e(
                activity.TAG,
                "finished" + contentDetails.duration + "__" + contentDetails.pagesAndDuration
            )
            // Strips the unit from the duration, e.g. "12 pages" gives "12 ". The surrounding
            // whitespace is trimmed so toInt can parse the count.
            val pages = contentDetails.duration.replace("pages", "").replace("page", "").trim()
            try {
                val i = pages.toInt()
                // With more than two pages, for example "3 pages", the page gets 370px of bottom
                // padding. With two or fewer, the activity's WebView gets 800px, unless
                // skipBottomPadding is set.
                if (i > 2) view?.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '370px'})();")
                else if (!activity.skipBottomPadding) activity.contentScrollable.wvContent.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '800px'})();")
            } catch (e: Exception) {
                // A duration that does not parse as a whole number, such as "5 min", makes toInt
                // throw and lands here, which also applies the 370px padding.
                view?.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '370px'})();")
                e.printStackTrace()
            }

            pageFinished = true
            activity.contentScrollable.shimmerLayout.infinityBannerLayout.visibility = View.GONE
            // The restore from onPageCommitVisible is applied again here, and then the rendered
            // height is measured for the end-of-content check.
            if (activity.mContVModel.contentType.equals("t", ignoreCase = true)) {
                if (activity.mContVModel.scrollPosition > 0) {
                    activity.contentScrollable.wvContent.scrollTo(
                        0,
                        activity.mContVModel.scrollPosition
                    )
                    if (activity.mContVModel.scrollPosition > 150) {
                        activity.setViewMotionLayoutForHeader()
                    }
                    // Turns the content height into screen pixels. For example, contentHeight 2000
                    // at scale 2.5 gives 5000.
                    activity.renderedContentHeight = Math.floor(
                        (activity.contentScrollable.wvContent.contentHeight.toFloat()
                                * activity.contentScrollable.wvContent.scale).toDouble()
                    ).toInt()
                    val maxScroll = activity.contentScrollable.wvContent.measuredHeight
                    Log.e(
                        "oooo",
                        "__" + activity.renderedContentHeight + "__" + activity.mContVModel.scrollPosition + "___" + maxScroll + 200
                    )
                    // Shows the end options when the restored position is near the bottom. With
                    // 5000 rendered, an 1800 viewport and the 300 margin, any scrollPosition of
                    // 2900 or more qualifies.
                    if (activity.mContVModel.scrollPosition + maxScroll + 300 >= activity.renderedContentHeight) {
                        Log.e("oooo", "__" + activity.optionsShown)
                        activity.showOtherOptions()
                    }
                    Log.e(
                        activity.TAG,
                        "onPageCommitVisible" + activity.mContVModel.scrollPosition
                    )
                } else {
                    activity.contentScrollable.wvContent.scrollTo(0, 0)
                }
            }

            // The == false comparisons make a null cache manager or null user skip the prompt. The
            // view count is only incremented for a user who is known to be unverified and known to
            // have no phone number.
            if (activity.mContVModel.userCacheManager?.getUserData()?.isPhoneVerified() == false &&
                activity.mContVModel.userCacheManager?.getUserData()?.hasPhoneNumber() == false
            ) PhonePopupHelper.incrementViewCountAndPrompt(activity)

            // The last step of the one-time finish handling, so the feedback countdown starts at
            // most once for each client.
            activity.showFeedbackCountDown(androidx.activity.r.contentDetail(activity) as ContentItem3)
        }
    }

    /**
     * For saved content the shimmer is hidden as soon as loading starts, instead of waiting for
     * the commit callback.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (activity.hasSavedContent) {
            activity.contentScrollable.shimmerLayout.root.visibility = View.GONE
        }
        Log.e(activity.TAG, "started")
    }
}
