/*
 * Handles a tap on an item in a content page's list. It pauses the page's web view, logs a
 * next-click event with the tapped index, then routes by the item's content type. Flashcards ("f")
 * and tests ("q") open through AppNavigator. When the item is locked, they open
 * PaymentBaseActivity instead and finish the current page. Every other type releases the YouTube
 * player and starts a new ContentPageActivity_Depricated for the tapped item. All state is read
 * from the passed activity, and p indexes items directly.
 */
package com.valmerix.activity

import com.valmerix.util.AppNavigator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.valmerix.callback.ItemClickListener
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.util.ArrayList

/**
 * p must be a valid index into items. An out-of-range position throws at the type lookup, after
 * the web view has already been paused.
 */
class ContentPageItemClickListener(
    val activity: ContentPageActivity_Depricated,
    val items: ArrayList<ContentPageList>
) : ItemClickListener {

    override fun onItemClick(p: Int, v: View?) {
        // onPause is invoked by reflection, so a failing call is only printed and pauseTimers
        // still runs. pauseTimers stops JavaScript timers for all web views in the process, not
        // just this one.
        if (activity.htmlWebView != null) {
            try {
                Class.forName("android.webkit.WebView").getMethod("onPause").invoke(activity.htmlWebView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.htmlWebView!!.pauseTimers()
        }
        val type = items[p].getContentType()
        val bundle = Bundle()
        bundle.putString("Clicked_Index", p.toString())
        // Only types c and v log DocScr_next_click. Any other type, including an empty or null
        // one, logs VidScr_next_click.
        if (!TextUtils.isEmpty(type) && (type.equals("c", ignoreCase = true) || type.equals(
                "v",
                ignoreCase = true
            ))
        ) {
            FirebaseAnalytics.getInstance(activity.activityContext)
                .logEvent("DocScr_next_click", bundle)
        } else {
            FirebaseAnalytics.getInstance(activity.activityContext)
                .logEvent("VidScr_next_click", bundle)
        }
        val contentPageList = items[p]

        // run only groups the routing. Because run is inline, each return inside it exits
        // onItemClick itself, so at most one destination is opened per tap.
        run {
            if (!TextUtils.isEmpty(type) && type.equals("f", ignoreCase = true)) {
                // A locked flashcard goes to the payment screen instead. It carries its course,
                // the page's category and bundle, and an id of "did=" followed by the content id.
                // The page is then finished.
                if (contentPageList.isLocked()) {
                    CommonUtil.logClickSource(activity.activityContext, "Paid Content")
                    val extras = Bundle()
                    extras.putString("courseId", contentPageList.getCourseId())
                    extras.putString("catId", activity.catId)
                    extras.putString("catName", activity.catName)
                    extras.putString("source", "Paid Flashcard")
                    extras.putString("loader", "Locked Flashcard\nPart of ValmeRix Infinity Package")
                    extras.putString("id", "did=" + contentPageList.getContentId())
                    extras.putInt("bundleId", activity.bundleId)
                    extras.putBoolean("isInfinity", activity.isInfinity2)
                    val intent1 = Intent(activity.activityContext, PaymentBaseActivity::class.java)
                    intent1.putExtras(extras)
                    activity.startActivity(intent1)
                    activity.finish()
                    return
                }
                AppNavigator.openFlashCards(
                    activity.activityContext,
                    contentPageList.getContentId().toString(),
                    contentPageList.getCourseId().toString()
                )
                return
            }
            if (!TextUtils.isEmpty(type) && type.equals("q", ignoreCase = true)) {
                if (contentPageList.isLocked()) {
                    CommonUtil.logClickSource(activity.activityContext, "Paid Content")
                    val extras = Bundle()
                    extras.putString("courseId", contentPageList.getCourseId())
                    extras.putString("catId", activity.catId)
                    extras.putString("catName", activity.catName)
                    extras.putString("source", "Paid Test")
                    extras.putString("loader", "Locked Test \nPart of ValmeRix Infinity Package")
                    extras.putString("id", "did=" + contentPageList.getContentId())
                    extras.putInt("bundleId", activity.bundleId)
                    extras.putBoolean("isInfinity", activity.isInfinity2)
                    val intent1 = Intent(activity.activityContext, PaymentBaseActivity::class.java)
                    intent1.putExtras(extras)
                    activity.startActivity(intent1)
                    activity.finish()
                    return
                }
                // The test id falls back to the content id when it is null or empty. The position
                // passed on is the item's index in docsVideosList, or -1 if the item is not in
                // that list.
                var id = contentPageList.getTestId()
                if (TextUtils.isEmpty(contentPageList.getTestId())) {
                    id = contentPageList.getContentId().toString()
                }
                AppNavigator.openTestInstructions(
                    activity.activityContext,
                    id,
                    contentPageList.getTitle(),
                    contentPageList.getCourseId(),
                    Gson().toJson(activity.docsVideosList),
                    activity.docsVideosList.indexOf(contentPageList),
                    1,
                    activity.contentId.toString()
                )
                return
            }
            // Every type other than f or q ends up here. The player is released and cleared before
            // the new page starts.
            if (activity.youTubePlayer != null) {
                (activity.youTubePlayer as com.google.android.youtube.player.YouTubePlayer).release()
                activity.youTubePlayer = null
            }

            CommonUtil.logContentClick(activity.activityContext, "Doc/Video Screen", type)
            val intent =
                Intent(activity.activityContext, ContentPageActivity_Depricated::class.java)

            val contentExtras = Bundle()
            contentExtras.putLong("conId", contentPageList.getContentId())
            contentExtras.putString("contentType", type)
            // The new page gets the whole docsVideosList as JSON, the tapped item's index in that
            // list, and this page's contentId as sourceId.
            val assignment = Gson().toJson(activity.docsVideosList)
            contentExtras.putString("docsVideosList", assignment)
            contentExtras.putInt("position", activity.docsVideosList.indexOf(contentPageList))
            contentExtras.putString("click_src", "Doc/Video Screen")
            contentExtras.putString("click_src_name", "Previous Video")
            contentExtras.putString("hierarchy", activity.contentName)
            contentExtras.putInt("bundleId", activity.bundleId)
            contentExtras.putInt("sourceType", 1)
            contentExtras.putString("sourceId", activity.contentId.toString())
            intent.putExtras(contentExtras)
            // isContentPageOpen is a global flag. When it is already set, the launch adds
            // CLEAR_TOP and CLEAR_TASK. Otherwise the page starts plainly and the flag is set;
            // nothing here resets it.
            if (AppConstants.isContentPageOpen) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            } else {
                activity.startActivity(intent)
                AppConstants.isContentPageOpen = true
            }
        }
    }
}
