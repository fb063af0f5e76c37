/*
 * Handles a tap on a notification row: it looks up the notification at the holder's current
 * position, logs a Notification_Click event with a readable label for its numeric type, then
 * routes by that type. Routes lead to content viewers, profiles, courses, forum questions, test
 * instructions or PaymentBaseActivity; type 19 stops after logging, and unlisted types fall back
 * to the notification's URL as a deep link. Some routed types, such as 8 or 15, have no label and
 * log a null Type.
 */
package com.valmerix.adapter

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.util.CommonUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.AppNavigator

class NotificationClickListener(
    val parent: NotificationAdapter,
    val holder: NotificationAdapter.NotificationViewHolder,
    val contentType: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A negative adapter position means the holder is no longer bound to a row, so nothing is
        // looked up or logged.
        if (holder.getAdapterPosition() < 0) return
        val activity = parent.activity
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val notification = parent.items[holder.getAdapterPosition()]
        val type = when (notification.getType()) {
            1 -> "Content Rating"
            4 -> "Following"
            7 -> "Enrolled Course"
            18 -> "Created Question"
            20 -> "Forum Answer"
            21 -> "Forum Answer Reply"
            22 -> "Forum Answer Upvote"
            43 -> "Trending Question"
            44 -> "Recommended Test"
            45 -> "Recommended Content"
            47 -> "Reply On Related Forum Answer"
            49 -> "Friend Upvoted"
            51 -> "Friend Answered"
            53 -> "Test Attempted by Friend"
            54 -> "Friend Upload"
            55 -> "Challenge for Test"
            65 -> "Forum Answered Question"
            77 -> "EMoney Added for Attempting 5 Tests"
            78 -> "EMoney Added for Attempting 10 Tests"
            79 -> "EMoney Added for Reading 10 Docs"
            80 -> "EMoney Added for Reading 20 Docs"
            75 -> "User Special Dynamic Coupon"
            else -> null
        }

        val paramsJoined = Bundle()
        paramsJoined.putString("Type", type)
        firebaseAnalytics.logEvent("Notification_Click", paramsJoined)

        when (notification.getType()) {
            1, 45, 54 -> {
                // Content
                val contentParams = Bundle()
                contentParams.putString("contentType", contentType)
                // An empty content id becomes 0; any other must parse as a Long.
                contentParams.putLong(
                    "conId",
                    if (TextUtils.isEmpty(notification.getContentId())) 0
                    else notification.getContentId().toLong()
                )
                contentParams.putString("click_src", "NotificationActivity")
                contentParams.putString("click_src_name", "Notifications")
                var intent = Intent(activity, ContentDisplayActivity::class.java)
                // contentType must be non-null for these types; "p" or "t", in any case, switches
                // the target to DocViewerActivity, while any other value keeps
                // ContentDisplayActivity.
                if (contentType!!.equals("p", ignoreCase = true)
                    || contentType.equals("t", ignoreCase = true)
                ) {
                    intent = Intent(activity, DocViewerActivity::class.java)
                }
                intent.putExtras(contentParams)
                activity.startActivity(intent)
                CommonUtil.logContentClick(activity, "NotificationActivity", contentType)
            }

            4 -> {
                // The profile opens only when the notification carries a user id; otherwise the
                // tap does nothing beyond logging.
                if (!TextUtils.isEmpty(notification.getUserId())) {
                    AppNavigator.openProfile(activity, notification.getUserId())
                }
            }

            7, 8, 9, 10, 11 -> {
                AppNavigator.openCourse(activity, notification.getContentId())
            }

            // Eleven forum-related types share one route; 23 and 50 appear here but have no
            // analytics label.
            18, 20, 21, 22, 23, 43, 49, 50, 47, 65, 51 -> {
                // Forum
                AppNavigator.openQuestion(activity, notification.getContentId(), false)
            }

            // Type 19 is logged but opens nothing.
            19 -> {
                return
            }

            15, 16 -> {
                AppNavigator.openCourse(activity, notification.getContentId())
            }

            // Test notifications pass empty strings for the last two arguments, so no course id is
            // given.
            44, 53, 55 -> {
                // Test
                AppNavigator.openTestInstructions(activity, notification.getContentId(), "", "")
            }

            75 -> {
                // Payment Screen
                CommonUtil.logPaymentSource(activity, "Notification Screen Dynamic Coupon")
                val bundle = Bundle()
                // The payment screen gets placeholder "0" category and course values plus the
                // notification's invite code.
                bundle.putString("catId", "0")
                bundle.putString("catName", "0")
                bundle.putString("courseId", "0")
                bundle.putString("inviteCode", notification.getInviteCode())
                val intent1 = Intent(activity, PaymentBaseActivity::class.java)
                intent1.putExtras(bundle)
                // Only when REORDER_TASKS is granted is FLAG_ACTIVITY_REORDER_TO_FRONT set, which
                // brings an existing PaymentBaseActivity in the task to the front instead of
                // starting another; the 77 to 80 branch never sets it.
                if (ActivityCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.REORDER_TASKS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    intent1.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                activity.startActivity(intent1)
            }

            77, 78, 79, 80 -> {
                // Same payment launch as type 75 but with a different logged source and no invite
                // code or reorder flag.
                CommonUtil.logPaymentSource(activity, "Notification Screen EMoney Added")
                val bundle = Bundle()
                bundle.putString("catId", "0")
                bundle.putString("catName", "0")
                bundle.putString("courseId", "0")
                val intent1 = Intent(activity, PaymentBaseActivity::class.java)
                intent1.putExtras(bundle)
                activity.startActivity(intent1)
            }

            else -> {
                // Deep link
                if (!TextUtils.isEmpty(notification.getUrl())) {
                    // Unknown types rely on the URL; an empty URL leaves the tap with only the
                    // analytics event.
                    CommonUtil.handleDeepLink(Uri.parse(notification.getUrl()), activity, "Notifications")
                }
            }
        }
    }
}
