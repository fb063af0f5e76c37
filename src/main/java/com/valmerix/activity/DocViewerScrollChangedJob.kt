/*
 * Reacts to scroll changes in the DocViewerActivity web view. It stores scroll positions and
 * measured heights on the activity, and shows the extra options near the bottom while scrolling
 * down. It moves the header transition at the top and after a release past 200 pixels.
 * Non-subscribers get an unlock banner once past a quarter of the content, and every scroll shows
 * an estimated page label. pageNumberHideScheduled keeps only one delayed hide of the page card
 * pending at a time.
 */
package com.valmerix.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.valmerix.ViewIds
import com.valmerix.datamodels.ContentItem3
import kotlin.math.abs

fun DocViewerActivity.DocViewerScrollChangedJob(scrollY: Int, oldScrollY: Int) {
    this.currentScrollY = scrollY
    this.previousScrollY = oldScrollY
    Log.e(TAG, "tr _visible**__" + optionsShown + "__" + optionLayoutId + "__" + ViewIds.halfOtherOption + "___" + ViewIds.fullOtherOption + "__" + ViewIds.half_2OtherOption + "__" + ViewIds.basecontent + "__" + ViewIds.baseonlycontent)
    // contentHeight is multiplied by scale to put it in on-screen pixels, the same units as
    // measuredHeight and scrollY.
    this.renderedContentHeight = Math.floor((contentScrollable.wvContent.contentHeight * contentScrollable.wvContent.scale).toDouble()).toInt()
    this.viewportHeight =  contentScrollable.wvContent.measuredHeight
    Log.i("DocViewerActi  ","*** tr BEFORE " + scrollY + "__" + oldScrollY + "__" + lastTouchAction +" measuerdh="+viewportHeight+"__"+renderedContentHeight)
    // Near the end means fewer than 400 pixels remain below the viewport: a height of 1000, a
    // scroll of 3700 and content of 5000 give 5100 >= 5000.
    if (viewportHeight + scrollY + 400 >= renderedContentHeight) {
        if (scrollY > oldScrollY) {
            Log.e(TAG, "tr _visible**__scr moving Down" + "__touch dragging UP")
            // Options are shown again when they are hidden or when the current layout is the
            // content-only one.
            if (!optionsShown || optionLayoutId==ViewIds.baseonlycontent) {
                showOtherOptions()
            }
        }
    }
    if (currentScrollY == 0 && mContVModel.contentType == "t") {
        Log.e("DocViewerActi"," rrrrr___transitioning START")
        motionLayout?.setTransition(ViewIds.trHeader)
        motionLayout?.progress = 0.0f
        headerShown = false
    }
    // Needs the last touch to be a release, a scroll above 200 pixels, and the header flagged as
    // hidden.
    if (lastTouchAction == MotionEvent.ACTION_UP && currentScrollY>200 && !headerShown) {
        Log.e("DocViewerActi"," rrrrr___transitioning END")
        setViewMotionLayoutForHeader()
    }
    // Skipping a zero height avoids dividing before the web view reports its content height.
    if (renderedContentHeight != 0) {
        val ratio = currentScrollY.toFloat() / renderedContentHeight
        val ratio100 = 100 * ratio
        Log.i("bbbbb",""+ratio +"__"+ratio100+"__"+mContVModel.getContentDetailLiveData.value?.duration.toString())
        // unLockAdShown is set first so the banner appears at most once per view model. The ==
        // false test also skips it while the subscription value is still null.
        if (ratio100 > 25  && mContVModel.isActiveSubscriptionOfCourseID.value == false && !mContVModel.unLockAdShown) {
            mContVModel.unLockAdShown = true
            contentScrollable.shimmerLayout.infinityBannerLayout.setVisibility(View.VISIBLE);
            mContVModel.firebaseAnalytics.logEvent("DocScr_unlock_all_floating_ad_view", null);
            contentScrollable.shimmerLayout.titleText.text ="Unlock 1000+ docs, videos & tests"
            contentScrollable.shimmerLayout.infinityBannerLayout.setOnClickListener(DocViewerClickListener4(this, 0));
        }
        // Estimate the current page from the scroll ratio and the document's page count
        var duration =  mContVModel.getContentDetailLiveData.value?.duration ?: "1"
        // "pages" is removed before "page"; the other order would leave a stray "s", so "8 pages"
        // trims to "8".
        duration = duration.replace("pages","")
        duration = duration.replace("page","").trim()
        // A duration made only of the word, such as "pages", falls back to one page.
        if(TextUtils.isEmpty(duration)) duration = "1"
        // Float division gives the percent per page. For 8 pages, 100/8 = 12.5, and it stays
        // above 0 for documents with more than 100 pages.
        val ratioPage100 = 100f / duration.toInt()
        Log.e("bbbbb","__ratio-"+ratioPage100)
        val ratioCurr = abs(ratio100 / ratioPage100)
        Log.e("bbbbb","__ciuurrrratio-"+ratioCurr)
        // Pages are one-based. At 30% of an 8-page document, 30/12.5 = 2.4, which shows page 3.
        var page = (ratioCurr).toInt()+1
        Log.e("ppppp","__"+pageNumberHideScheduled)
        contentScrollable.pageNoCard.setVisibility(View.VISIBLE);
        // Without the flag every scroll event would queue its own hide. The card disappears four
        // seconds after the first scroll since the last hide.
        if (!(pageNumberHideScheduled)) {
            pageNumberHideScheduled = true;
            Handler(Looper.getMainLooper()).postDelayed({ pageNoAnimationJob() }, 4000)
        }
        Log.e("pppp","pagee"+page)
        contentScrollable.pageNumberText.setVisibility(View.VISIBLE)
        contentScrollable.pageNumberText.setText("Page " + page + "/" + duration)
        // Because the estimate can run past the last page,
        // so the label is hidden rather than showing "9/8".
        if (page > duration.toInt()) {
            contentScrollable.pageNumberText.setVisibility(View.GONE)
        }
    }
}

/**
 * Runs on the main looper after the delay; clearing the flag lets the next scroll schedule a new
 * hide.
 */
private fun DocViewerActivity.pageNoAnimationJob() {
    contentScrollable.pageNoCard.visibility = View.GONE
    pageNumberHideScheduled = false
}
