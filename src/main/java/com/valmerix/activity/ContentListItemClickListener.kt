/*
 * Opens the next piece of content when an item in the doc viewer's up-next list is tapped. It
 * starts NextItemClickCoroutine on the activity's lifecycle scope, then reads the entry at the
 * same position from the view model's up-next list and builds a Bundle that holds the courseId on
 * every route. Locked tests and flashcards go to the payment screen with a source and loader
 * message, and unlocked ones go through AppNavigator. Every other content type opens either the
 * doc viewer or the content display screen, with the title, id, type and icon link.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import com.valmerix.R
import com.valmerix.callback.ItemClickListener
import com.valmerix.constant.AppConstants
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.AppNavigator
import com.valmerix.datamodels.contentPage.ContentPageList
import kotlinx.coroutines.launch

class ContentListItemClickListener(val activity: DocViewerActivity) :
    ItemClickListener {
    override fun onItemClick(i: Int, view: View?) {
        // The coroutine is launched and not awaited, so the navigation below does not wait for it
        // to finish.
        activity.lifecycleScope.launch {
            NextItemClickCoroutine(i, activity).execute()
        }
        // Position i must lie within the list, since get throws on an out-of-range index; a null
        // list or entry makes both the "q" and "f" checks false.
        val upNextListResponse: ArrayList<ContentPageList?>? = activity.mContVModel.upNextListResponse.value
        val upNextList = upNextListResponse?.get(i)

        val bundle = Bundle()
        bundle.putString("courseId", upNextList?.courseId)

        when {
            upNextList?.contentType == "q" -> {
                if (upNextList.isLocked) {
                    bundle.putString("source","Paid Test")
                    bundle.putString("loader","Locked Test \nPart of StudyNest Infinity Package")
                    // The test's id is passed as a "did=" string built from conId, together with
                    // the view model's current bundle id.
                    bundle.putString("id","did=${upNextList.conId}")
                    bundle.putInt("bundleId", activity.mContVModel.currentBundleId)
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                } else {
                    // TextUtils.isEmpty is also true for null, so a null quizId takes the conId
                    // path as well, and the "null" text that toString gives is never used.
                    val quizId = upNextList.quizId.toString()
                    // An empty quizId falls back to conId as a string.
                    val quizUniqueId = if (TextUtils.isEmpty(upNextList.quizId))
                        upNextList.conId.toString()
                    else quizId

                    // The last argument is the conId of the content now on screen, from the view
                    // model, not an id of the tapped item.
                    AppNavigator.openTestInstructions(
                        activity,
                        quizUniqueId,
                        upNextList.title,
                        upNextList.courseId,
                        "",
                        0,
                        1,
                        activity.mContVModel.conId.toString()
                    )
                }
            }

            // The flashcard payment bundle carries only courseId, source and loader, with no id or
            // bundleId, unlike the test route.
            upNextList?.contentType == "f" -> {
                if (upNextList.isLocked) {
                    bundle.putString("source","Paid Flashcard")
                    bundle.putString("loader","Locked Flashcard\nPart of StudyNest Infinity Package")
                    val intent = Intent(activity, PaymentBaseActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                } else {
                    val conId = upNextList.conId.toString()
                    // If the result is null or has no courseId, toString on the null yields the
                    // text "null" as the course id.
                    val contentDetails = androidx.activity.r.contentDetail(activity) as ContentItem3?

                    AppNavigator.openFlashCards(
                        activity,
                        conId,
                        (contentDetails?.courseId).toString()
                    )

                }
            }

            else -> {
                // "t" must match exactly while "p" ignores case, so "P" also opens
                // DocViewerActivity; any other type, including a null one, opens
                // ContentDisplayActivity.
                val intent = if (upNextList?.contentType.equals("t") || upNextList?.contentType
                        .equals("p", ignoreCase = true)
                ) {
                    Intent(activity, DocViewerActivity::class.java)
                } else {
                    Intent(activity, ContentDisplayActivity::class.java)
                }
                bundle.putString("cntTitle", upNextList?.title)
                bundle.putLong(
                    "conId",
                    upNextList?.conId!!
                )
                bundle.putString("contentType", upNextList?.contentType)
                if (TextUtils.isEmpty(upNextList?.iconLink)) {
                    bundle.putString("content_icon_link", upNextList?.iconLink)
                } else {
                    bundle.putString("content_icon_link", upNextList?.iconLink)
                }
                intent.putExtras(bundle)
                // When isLoggedOutCache is already true, the target starts with CLEAR_TOP and
                // CLEAR_TASK; when it is false it is set to true here, so the next click on this
                // path gets those flags.
                if (AppConstants.isLoggedOutCache) {
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else AppConstants.isLoggedOutCache = true

                // Doc viewer targets start plainly, while the other route needs the tapped view
                // for the shared element transition, so a null view starts nothing.
                if (upNextList?.contentType.equals("t") || upNextList?.contentType.equals("p", true)) {
                    activity.startActivity(intent)
                } else {
                    if (view != null) {
                        // Shared element transition on the item's icon
                        val ivIconImage: View? = view.findViewById(R.id.ivIconImage)
                        // The icon is paired with the transition name "detail_video", which the
                        // target screen must give its matching view for the animation to connect.
                        val options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                activity,
                                Pair<View, String>(ivIconImage, "detail_video")
                            )
                            .toBundle()
                        ContextCompat.startActivity(activity, intent, options)
                    }
                }
            }
        }
    }
}
