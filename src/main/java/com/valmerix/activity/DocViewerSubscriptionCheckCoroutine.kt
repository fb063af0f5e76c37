/*
 * Runs the free-content gate when a document opens. It decides whether the user has an active
 * subscription for the course, and then either hides the premium layout or shows the monthly
 * price. For non-subscribers it counts the view against a daily limit kept in default preferences,
 * with the count under doc_video_viewed and the day under doc_video_view_date in MM/dd/yyyy form.
 * When the view is allowed, or the user subscribes, DocViewerSaveContentCoroutine is launched on
 * the IO dispatcher for the given content.
 */
package com.valmerix.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valmerix.StringResources
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.CommonUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class DocViewerSubscriptionCheckCoroutine(
    private val activity: DocViewerActivity,
    private val content:ContentItem3
) {
    operator fun invoke() {
            // An empty courseId leaves the earlier value in place, which may be null. A null value
            // shows the price here but takes the final else path, so the content is saved without
            // being counted.
            if (!TextUtils.isEmpty(activity.mContVModel.courseId)) activity.mContVModel.isActiveSubscriptionOfCourseID.value =
                CommonUtil.hasActiveSubscription(activity.mContVModel.userCacheManager!!,activity.mContVModel.courseId)
            if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == true) {
                activity.otherOption.premiumPriceLayout.visibility = View.GONE
            } else {
                activity.otherOption.reportLayout.visibility = View.VISIBLE
                // Defaults apply when nothing is stored, giving " ₹99 per month" from "99" and the
                // rupee sign.
                val price = activity.mContVModel.defaultPreferences.getString("per_month_cost", "99")
                val currency = activity.mContVModel.defaultPreferences.getString(
                    "total_emoney_currency",
                    "\u20B9"
                )
                activity.otherOption.pmonthPriceText.setText(" $currency$price per month")
                activity.otherOption.premiumPriceLayout.visibility = View.VISIBLE
            }
            Log.e(
                "eeeeeee",
                "__" + activity.mContVModel.defaultPreferences.getInt("doc_video_viewed", 0) + "___" + activity.mContVModel.isActiveSubscriptionOfCourseID.value.toString()
            )
            Log.e(
                "eeeeee",
                "___" + activity.mContVModel.defaultPreferences.getString("doc_video_view_date", "")
            )
            if (activity.mContVModel.isActiveSubscriptionOfCourseID.value == false) {
                // The stored count is loaded and incremented before the date check, so the view
                // being opened is counted. For example, a stored 18 becomes 19 and passes the < 20
                // check, while a stored 19 becomes 20 and is blocked.
                activity.mContVModel.docVideoViewCount =
                    activity.mContVModel.defaultPreferences.getInt("doc_video_viewed", 0)
                activity.mContVModel.docVideoViewCount++
                activity.mContVModel.defaultPreferences.edit()
                    .putInt("doc_video_viewed", activity.mContVModel.docVideoViewCount).apply()
                val simpleDateFormat: SimpleDateFormat =
                    SimpleDateFormat("MM/dd/yyyy", Locale.US)
                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                val todayDate: String = simpleDateFormat.format(calendar.time)
                // With no stored date the default is today, so the difference is zero and the new
                // day starts now.
                val prevDate: String = activity.mContVModel.defaultPreferences.getString(
                    "doc_video_view_date",
                    todayDate
                )!!
                try {
                    val date1: Date = simpleDateFormat.parse(prevDate)!!
                    val date2: Date = simpleDateFormat.parse(todayDate)!!

                    // Both dates are parsed from day-only strings, so the difference is usually a
                    // whole number of days in milliseconds: 0 for the same day and 86,400,000 for
                    // the next.
                    val difference: Long = date2.time - date1.time
                    Log.e(
                        "eeeeeee",
                        "__" + activity.mContVModel.docVideoViewCount + "___" + difference + "__" + prevDate + "__" + todayDate
                    )

                    // Free users may open up to 20 documents or videos a day
                    if (difference < (24 * 60 * 60 * 1000)) {
                        // The date is written back only when it equals today. A negative
                        // difference, from a stored date later than today, also passes the check
                        // above but leaves the stored date unchanged.
                        if (difference == 0L)
                            activity.mContVModel.defaultPreferences.edit()
                                .putString("doc_video_view_date", todayDate).commit()
                        Log.e("eeeeeee", "__allowed" + activity.mContVModel.docVideoViewCount)
                        if (activity.mContVModel.docVideoViewCount < 20) {
                            activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                DocViewerSaveContentCoroutine(activity, content).invoke(this)
                            }
                            // Each allowed view adds one to special_offer_iteration_content.
                            // apply() updates the in-memory preferences at once, so the new value
                            // is already present when CommonUtil.checkSpecialOffer(1, activity)
                            // runs.
                            activity.mContVModel.defaultPreferences.edit().putInt(
                                "special_offer_iteration_content",
                                activity.mContVModel.defaultPreferences.getInt(
                                    "special_offer_iteration_content",
                                    0
                                ) + 1
                            ).apply()
                            CommonUtil.checkSpecialOffer(1, activity)
                        } else {
                            // Over the limit, the limit layout is shown with its title and message
                            // and a popup event is logged. Its action and close buttons get
                            // DocViewerClickListener9 and DocViewerClickListener10, both with type
                            // 1.
                            Log.e("eeeeeee", "__blocked")
                            (activity.contentScrollable.limitLayout.rootLayout as LinearLayout).visibility =
                                View.VISIBLE

                            val bundle = Bundle()
                            bundle.putString("Activity", "DocViewerActivity")
                            activity.mContVModel.firebaseAnalytics
                                .logEvent("MaxLimit_popup_view", bundle)

                            (activity.contentScrollable.limitLayout.messageText as TextView).setText(StringResources.content_limit_message)
                            activity.contentScrollable.limitLayout.titleText.setText(StringResources.maximum_content_limit_reached)
                            activity.contentScrollable.limitLayout.actionButton.setOnClickListener(
                                DocViewerClickListener9(activity, 1)
                                )
                            activity.contentScrollable.limitLayout.closeButton.setOnClickListener(
                                DocViewerClickListener10(activity, 1)
                            )
                        }
                    } else {
                        // A new day has started, so the count starts again
                        activity.mContVModel.docVideoViewCount = 0
                        // The count goes back to 0 and today's date is stored as the start of the
                        // new day.
                        activity.mContVModel.defaultPreferences.edit()
                            .putInt("doc_video_viewed", activity.mContVModel.docVideoViewCount).apply()
                        activity.mContVModel.defaultPreferences.edit()
                            .putString("doc_video_view_date", todayDate).apply()
                    }
                } catch (e: Exception) {
                    // A parse failure is only printed, so neither a save nor the limit layout
                    // follows. The incremented count has already been written by then.
                    e.printStackTrace()
                }
            } else {
                // Subscribers skip the counting and go straight to the save.
                activity.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    DocViewerSaveContentCoroutine(activity, content).invoke(this)
                }
            }
    }
}
