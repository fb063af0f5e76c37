/*
 * Turns click keys from the course screen into actions on the owning CourseActivity and its view
 * model. onCountUpdated receives a string key plus a list position and picks a branch by key:
 * rating replies, payment and plan screens, analysis, search, forum, share, enrolment, and a
 * raise-demand bottom sheet. Most branches first check connectivity, then log an analytics event,
 * then build a Bundle or Intent from view model values such as courseId, catId and isInfinity
 * before handing off to the activity. The handler keeps no state of its own; every value is read
 * from, or written back to, courseActivity and its view model at the moment of the click.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.CourseAnalysisActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.GroupChatActivity
import com.valmerix.activity.SearchCourseActivity
import com.valmerix.activity.TestCourseActivity
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.constant.AppConstants
import com.valmerix.util.CommonUtil
import com.valmerix.util.ProgressWheel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.util.AppNavigator

/**
 * Callback object held for one CourseActivity; every branch reaches the screen, its view model and
 * its Android context only through courseActivity.
 */
class CourseItemHandler(val courseActivity: CourseActivity) : CourseCallback {
    /**
     * Dispatches on key alone, and position matters only for the keys that index a list
     * ("subcourseCard", "recentView"). A key that matches no branch falls through the when and
     * does nothing, because there is no else branch.
     */
    override fun onCountUpdated(position: Int, key: String) {

        when (key) {

            "okRating" -> {
                // Clears ratingSelection before moving on, so the rating prompt closes whichever
                // path the user took.
                courseActivity.viewModel.ratingSelection.value = 0
                Log.d("oksure", courseActivity.viewModel.defaultPreferences.getInt("rating_count",0).toString())
                // rating_count is only logged here; the Play Store launch does not depend on it.
                courseActivity.rateOnPlayStore()

            }
            "Poor" -> {
                // "Poor" and "Average" both clear the prompt and open the rating dialog, passing 2
                // for "Poor" and 1 for "Average".
                courseActivity.viewModel.ratingSelection.value = 0
                courseActivity.showRatingDialog(2)
            }
            "Average" -> {
                courseActivity.viewModel.ratingSelection.value = 0
                courseActivity.showRatingDialog(1)
            }

            "Excellent" -> {
                // ratingValue is stored on the activity first, so the submitRating call at the end
                // of this branch reads 5f from it.
                courseActivity.ratingValue = 5f
                val params = Bundle()
                params.putString("Screen_Name", "Course Screen")
                courseActivity.viewModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", params)
                Log.e("feedbcK", "_count-__" + courseActivity.viewModel.defaultPreferences.getInt("rating_count", 0))
                // Branches on how many ratings are stored in preferences. With rating_count 0 or
                // 1, ratingSelection becomes 2 and the store is not opened. With 2 or more, for
                // example 3, ratingSelection becomes 1 and rateOnPlayStore runs.
                if (courseActivity.viewModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                    courseActivity.viewModel.ratingSelection.value = 2
                }else {
                    courseActivity.viewModel.ratingSelection.value = 1
                    courseActivity.rateOnPlayStore()

                }
                // Runs after both branches above, so an "Excellent" tap always submits a rating of
                // 5 with an empty text, whether or not the store was opened.
                courseActivity.submitRating("", courseActivity.ratingValue)

            }

            "cvUpgrade" -> {
                // Keys that open a network screen check connectivity first and return after a toast,
                // so no analytics event is logged and no screen opens while offline.
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                // The payment bundle takes bundleId from courseActivity.bundleId, and isInfinity
                // falls back to true while the LiveData holds no value. This branch logs its click
                // event only after openPaymentActivity returns.
                CommonUtil.trackAdClick(courseActivity.activity, "Course Bottom Floating Ad")
                val bundle = Bundle()
                bundle.putString("courseId", courseActivity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                bundle.putString("ad_text", "ValmeRix Infinity")
                bundle.putString("id", "cid=" + courseActivity.viewModel.courseId)
                bundle.putString("catId", courseActivity.viewModel.catId)
                bundle.putInt("bundleId", courseActivity.bundleId)
                bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                courseActivity.openPaymentActivity(bundle)
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_bottom_floating_act_ad_click", null)
            }
            "clPay" -> {
                // Builds the same payment bundle as "cvUpgrade" but logs no Firebase event; only
                // the ad click is tracked.
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                CommonUtil.trackAdClick(courseActivity.activity, "Course Bottom Floating Ad")
                val bundle = Bundle()
                bundle.putString("courseId", courseActivity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                bundle.putString("catId", courseActivity.viewModel.catId)
                bundle.putString("ad_text", "ValmeRix Infinity")
                bundle.putString("id", "cid=" + courseActivity.viewModel.courseId)
                bundle.putInt("bundleId", courseActivity.bundleId)
                bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                courseActivity.openPaymentActivity(bundle)
            }
            "tvCourseTypeTag" -> {
                // Only reacts while the course is not marked as purchasable
                if (courseActivity.viewModel.isPurchasable.value != false) {
                    // A null isPurchasable is treated like true here, so the tag stays inert until
                    // the view model explicitly holds false. No ad click is tracked on this path.
                    return
                }
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                val bundle = Bundle()
                bundle.putString("catId", courseActivity.viewModel.catId)
                bundle.putString("catName", courseActivity.viewModel.catName)
                bundle.putString("courseId", courseActivity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                bundle.putString("ad_text", "ValmeRix Infinity")
                bundle.putString("id", "cid=" + courseActivity.viewModel.courseId)
                bundle.putInt("bundleId", courseActivity.bundleId)
                bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                courseActivity.openPaymentActivity(bundle)
            }
            "buyNow" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                // Unlike the floating-ad keys, this takes bundleId from the loaded course details
                // (currentBundleId), or 0 when the details are not loaded yet, and it sends a null
                // ad_text.
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_BuyNow", null)
                CommonUtil.trackAdClick(courseActivity.activity,"Course Ad")
                val bundle = Bundle()
                bundle.putString("courseId", courseActivity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                bundle.putInt("bundleId", courseActivity.viewModel.courseDetails.value?.courseDetails?.currentBundleId?:0)
                bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                bundle.putString("ad_text", null)
                bundle.putString("catId", courseActivity.viewModel.catId)
                bundle.putString("id", "cid=" + courseActivity.viewModel.courseId)
                courseActivity.openPaymentActivity(bundle)

            }
            "cvAnalysis",
            "tvAnalysis" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                // Both keys share one branch, and the event name tells them apart: "cvAnalysis"
                // logs the banner event, and "tvAnalysis" logs the view-analysis event.
                courseActivity.viewModel.firebaseAnalytics.logEvent(if (key.equals("cvAnalysis")) "CourseScr_analysis_bnr_click" else "CourseScr_view_analysis_click", null)
                val intent = Intent(courseActivity.activity, CourseAnalysisActivity::class.java)
                intent.putExtra("courseId", courseActivity.viewModel.courseId)
                intent.putExtra("courseName", courseActivity.viewModel.courseTitle)
                courseActivity.startActivity(intent)
            }

            "pricingPlan" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                // Same bundle as the other floating-ad keys; here the pricing-plan event is logged
                // before the payment screen opens.
                CommonUtil.trackAdClick(courseActivity.activity, "Course Bottom Floating Ad")
                val bundle = Bundle()
                bundle.putString("courseId",courseActivity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                bundle.putString("catId", courseActivity.viewModel.catId)
                bundle.putString("ad_text", "ValmeRix Infinity")
                bundle.putString("id", "cid=" + courseActivity.viewModel.courseId)
                bundle.putInt("bundleId", courseActivity.bundleId)
                bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_otherOpt_pricingPlan", null)
                courseActivity.openPaymentActivity(bundle)
            }

            "tvgooglecal" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                courseActivity.viewModel.firebaseAnalytics.logEvent("course_other_calendar_click", null)
                // While shareUrl is still empty, shareCourse(1, 50, false) is called instead of
                // addToCalendar. The calendar entry is added only once a share link is held.
                if(TextUtils.isEmpty(courseActivity.shareUrl)){
                    courseActivity.shareCourse(1, 50, false)
                }else{
                    courseActivity.addToCalendar()
                }
            }

            "tvLeaveCourse" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                // The leave event is logged before the confirmation dialog opens, so it is
                // recorded even if the user then taps "No".
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_leave", null)
                // "Yes" leaves the course through RemoveCourseCallback's onNegative; "No" does nothing.
                TwoButtonDialog(courseActivity.activity).showTwoButtonDialog(null, "Are you sure you want to leave the course?", "Yes", "No", false, RemoveCourseCallback(courseActivity))

            }

            "relatedForum",
            "tvrelatedForum" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                val bundle = Bundle()
                // The category id and name serve as the chat group id and name, so every course in
                // one category opens the same group.
                bundle.putString("chat_group_id", courseActivity.viewModel.catId)
                bundle.putString("chat_group_name", courseActivity.viewModel.catName)
                val intent = Intent(courseActivity.activity, GroupChatActivity::class.java)
                intent.putExtras(bundle)
                courseActivity.startActivity(intent)
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_study_group", null)
            }


            "tvShareCourse" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_share", null)
                // AppConstants.sortMode decides the share UI: a value of 2 shows the popup, and
                // any other value shows the dialog.
                if (AppConstants.sortMode == 2) {
                    courseActivity.showSharePopup()
                } else {
                    courseActivity.showShareDialog()
                }
            }
            "tvAbtTheCourse" -> {


            }

            "subcourseCard" -> {
                // Needs no connectivity check here; the list position is passed through unchanged
                // to the activity.
                courseActivity.onSubcourseClick(position)
            }
            "tvViewMore" -> {
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_Options_view_more", null)
                // Only flips a view model flag; the screen reacts to showMoreOptions elsewhere.
                courseActivity.viewModel.showMoreOptions.value = true
            }

            "recentView" -> {
                val bundle = Bundle()
                // The tapped index travels as a string in the analytics bundle, for example
                // position 3 becomes "3".
                bundle.putString("Clicked_Index", position.toString())
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_continue_learning", bundle)
                // If recentlyViewedCourses is null, course is null and the code still goes on. The type
                // comparisons are false, so ContentDisplayActivity opens with conId 0 and a null
                // contentType. A position outside the list throws instead.
                val course = courseActivity.viewModel.recentlyViewedCourses.value?.get(position)
                val intent: Intent
                // Types "t" and "p", in either case, go to DocViewerActivity, so "T" opens the
                // document viewer. Any other type, for example "v", opens ContentDisplayActivity.
                if (course?.type.equals("t", ignoreCase = true) || course?.type.equals("p", ignoreCase = true)) {
                    intent = Intent(courseActivity, DocViewerActivity::class.java)
                } else {
                    intent = Intent(courseActivity, ContentDisplayActivity::class.java)
                }
                val bundleLink = Bundle()
                bundleLink.putLong("conId", course?.conId ?: 0)
                bundleLink.putString("contentType", course?.type)
                bundleLink.putString("click_src", "Course screen Recently Viewed")
                bundleLink.putString("click_src_name", "Course screen")
                intent.putExtras(bundleLink)
                courseActivity.startActivity(intent)
                // The tracked label is the content type, or an empty string when the course entry
                // has no type.
                CommonUtil.trackEvent(courseActivity, "Learn Tab Recently Viewed", course?.type ?: "")
            }
            "InfinityAd" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                val bundle = Bundle()
                bundle.putString("catId", courseActivity.viewModel.catId)
                bundle.putString("catName", courseActivity.viewModel.catName)
                bundle.putString("courseId",courseActivity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                // When isPurchasable is true or null, ad_text is null and no ad click is tracked.
                // Only an explicit false tracks the click and sends an empty ad_text.
                if(courseActivity.viewModel.isPurchasable.value != false){
                    bundle.putString("ad_text", null)
                }else{
                    CommonUtil.trackAdClick(courseActivity.activity, "Course Ad")
                    bundle.putString("ad_text", "")
                }
                bundle.putString("id", "cid=" + courseActivity.viewModel.courseId)
                bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                // Reads bundleId from the course details' bundleId, not currentBundleId as
                // "buyNow" does, with 0 before the details load.
                bundle.putInt("bundleId", courseActivity.viewModel.courseDetails.value?.courseDetails?.bundleId ?: 0)
                courseActivity.openPaymentActivity(bundle)
                val bund1 = Bundle()
                bund1.putString("Ad_Text", null)
                courseActivity.viewModel.firebaseAnalytics.logEvent("Course_Screen_Infinity_Ad_Click", bund1)
            }
            "EnrollCourse" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                // shouldRestartOnBack is set before enrolment starts, so the flag is in place even
                // if enrollCourse2 fails.
                courseActivity.shouldRestartOnBack = true
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_AddToMyCourses", null)
                courseActivity.enrollCourse2()
            }
            "tvCourseReminder" -> {
                // Opens without a connectivity check, unlike the network keys.
                courseActivity.showReminderDialog()
            }

            "tvRaisedemand" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_improve_raise_demand_click", null)
                // This bundle is used twice: first for the Raise_Demand_Click event, then handed
                // to the submit listener.
                val bundle = Bundle()
                bundle.putString("Course_Name", courseActivity.viewModel.courseTitle)
                courseActivity.viewModel.firebaseAnalytics.logEvent("Raise_Demand_Click", bundle)
                val dialog = BottomSheetDialog(courseActivity.activity)
                // The sheet's layout is inflated with no parent; the views below are looked up
                // inside dialogView, never in the activity.
                val dialogView = LayoutInflater.from(courseActivity.activity).inflate(R.layout.dialog_raise_demand, null)
                val rlLayout = dialogView.findViewById<RelativeLayout>(R.id.rlLayout)
                val progressBar = dialogView.findViewById<ProgressWheel>(R.id.progress_wheel)
                val radioGroup = dialogView.findViewById<RadioGroup>(R.id.rgType)
                val etTopicName = dialogView.findViewById<EditText>(R.id.etTopicName)
                val lrButtons = dialogView.findViewById<LinearLayout>(R.id.lrButtons)
                val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
                val tvSubmit = dialogView.findViewById<TextView>(R.id.tvSubmit)
                // The topic field starts at 5 lines. Choosing a content type (document, video,
                // test) shrinks it to 2 and shows the buttons.
                etTopicName.minLines = 5
                val etMessage = dialogView.findViewById<EditText>(R.id.etMessage)
                etMessage.visibility = View.GONE
                val tvType = dialogView.findViewById<TextView>(R.id.tvType)
                // Placeholder heading shown until a radio button is picked; the change listener
                // below overwrites it.
                tvType.text = "What else do you need in this Course?"
                tvCancel.setOnClickListener { dialog.dismiss() }
                // The analytics bundle with Course_Name is passed on to RaiseDemandClickListener together
                // with the form views.
                tvSubmit.setOnClickListener(RaiseDemandClickListener(courseActivity, bundle, radioGroup, etTopicName, dialog))
                val tvTopicLabel = dialogView.findViewById<TextView>(R.id.tvTopicLabel)
                // Each pick first resets tvType to the subject text, then the matching case sets
                // the label and field. The three report options (rbfeature, rbErrorInMaterial,
                // rbError) keep five lines and show the buttons. rbPositiveFeedback only hides the
                // topic field. Any other id switches to the topic-name label with two lines.
                radioGroup.setOnCheckedChangeListener { _, checkedId ->
                    val rb = radioGroup.findViewById<RadioButton>(checkedId)
                    tvType.text = tvType.context.getString(R.string.demand_subject_text)
                    when (rb.id) {
                        R.id.rbfeature -> {
                            tvType.text = tvType.context.getString(R.string.demand_subject_text)
                            tvType.visibility = View.VISIBLE
                            tvTopicLabel.text = tvType.context.getString(R.string.demand_tell_us_more_courseScr_text)
                            etTopicName.visibility = View.VISIBLE
                            etTopicName.minLines = 5
                            lrButtons.setVisibility(View.VISIBLE)
                        }
                        R.id.rbErrorInMaterial -> {
                            tvType.text = tvType.context.getString(R.string.reason_for_reporting_this_course_text)
                            tvType.visibility = View.VISIBLE
                            etTopicName.setVisibility(View.VISIBLE)
                            etTopicName.minLines = 5
                            lrButtons.setVisibility(View.VISIBLE)
                            tvTopicLabel.text = tvType.context.getString(R.string.demand_tell_us_more_courseScr_text)
                        }
                        R.id.rbError -> {
                            tvType.text = tvType.context.getString(R.string.reason_for_reporting_this_course_text)
                            tvType.visibility = View.VISIBLE
                            etTopicName.setVisibility(View.VISIBLE)
                            etTopicName.minLines = 5
                            lrButtons.setVisibility(View.VISIBLE)
                            tvTopicLabel.text = tvType.context.getString(R.string.demand_tell_us_more_courseScr_text)
                        }
                        // Leaves lrButtons and the label as they were, so the buttons shown by an
                        // earlier pick stay visible.
                        R.id.rbPositiveFeedback -> etTopicName.visibility = View.GONE
                        else -> {
                            tvType.text = tvType.context.getString(R.string.demand_subject_text)
                            tvTopicLabel.text = tvType.context.getString(R.string.demand_type_a_topic_name_text)
                            etTopicName.visibility = View.VISIBLE
                            etTopicName.minLines = 2
                            lrButtons.setVisibility(View.VISIBLE)
                        }
                    }
                }
                val transOverLay = dialogView.findViewById<View>(R.id.trans_overlay)
                // Tapping the transparent overlay hands the results container and the tapped view
                // to collapse3.
                transOverLay.setOnClickListener { v: View -> courseActivity.collapse3(rlLayout, v) }
                val rvSuggestions = dialogView.findViewById<RecyclerView>(R.id.rvSuggestions)
                rvSuggestions.setLayoutManager(LinearLayoutManager(courseActivity.activity))
                // The suggestion list reuses the activity's courseAdapter, so it shows whatever
                // that adapter holds rather than a list built for this sheet.
                rvSuggestions.setAdapter(courseActivity.courseAdapter)
                // Typing in the topic field drives SearchTextWatcher, which receives the results
                // container, the activity and the overlay.
                etTopicName.addTextChangedListener(SearchTextWatcher(rlLayout, courseActivity, transOverLay))
                dialog.setContentView(dialogView)
                try {
                    // The sheet is shown only while the activity is neither finishing nor
                    // destroyed. Button styling runs after show, and any exception from either
                    // call is printed and dropped.
                    if (!courseActivity.isFinishing && !courseActivity.isDestroyed) {
                        dialog.show()
                        courseActivity.styleDialogButtons()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "ExpiryBanner" -> {
                // Renewal starts with no connectivity check or analytics event in this branch.
                courseActivity.renewCourse()
            }
            "cancelFeedbak" -> {
                // Dismissing feedback only resets ratingSelection to 0; nothing is submitted.
                courseActivity.viewModel.ratingSelection.value = 0
            }

            "tvCreateDynamic" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_dynamic_test_click", null)
                val intent = Intent(courseActivity.activity, TestCourseActivity::class.java)
                intent.putExtra("name", courseActivity.viewModel.courseTitle)
                // courseId is passed as a string extra and bundleId as an Int extra, and the test
                // screen opens with a fade transition.
                intent.putExtra("courseId",courseActivity.viewModel.courseId.toString())
                intent.putExtra("bundleId", courseActivity.bundleId)
                courseActivity.startActivity(intent)
                courseActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }

            "cvViewPlans1" -> {
                // Connectivity and ad tracking use courseActivity.context here, where most other
                // branches pass courseActivity.activity.
                if (!CommonUtil.isInternetAvailable(courseActivity.context)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_ViewPlans_click", null)
                CommonUtil.trackAdClick(courseActivity.context, "Course Ad")
                val bundle = Bundle()
                bundle.putString("courseId", courseActivity.viewModel.courseId)
                bundle.putString("source", "Course Ad")
                bundle.putInt("bundleId", courseActivity.viewModel.courseDetails.value?.courseDetails?.currentBundleId?:0)
                bundle.putBoolean("isInfinity", courseActivity.viewModel.isInfinity.value ?: true)
                // ad_text is written only when isPurchasable is true or null. With false the key
                // is simply absent from the bundle.
                if(courseActivity.viewModel.isPurchasable.value != false) {
                    bundle.putString("ad_text", null)
                }
                bundle.putString("id", "cid=" + courseActivity.viewModel.courseId)
                bundle.putString("catId", courseActivity.viewModel.catId)
                courseActivity.openPaymentActivity(bundle)
            }
            "tvSearchCourse","searchBar" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.context)
                    return
                }
                // One branch serves both entry points. The event name depends on the key, and only
                // "searchBar" gets the slide-up transition.
                courseActivity.viewModel.firebaseAnalytics.logEvent(if (key.equals("tvSearchCourse")) "CourseScr_search_course" else "CourseScr_top_searchBar_click", null)
                val intent = Intent(courseActivity.activity, SearchCourseActivity::class.java)
                intent.putExtra("courseId",courseActivity.viewModel.courseId)
                intent.putExtra("isInfinity",courseActivity.viewModel.isInfinity.value ?: true)
                intent.putExtra("bundleId", courseActivity.bundleId)
                courseActivity.startActivity(intent)
                if(key.equals("searchBar"))courseActivity.overridePendingTransition(R.anim.anim_slide_up_2, R.anim.fade_out_2)
            }
            "tvUserName" -> {
                if (!CommonUtil.isInternetAvailable(courseActivity.activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(courseActivity.activity)
                    return
                }
                // The about-course event is logged only when a user id is cached; the profile
                // opens either way.
                if (!TextUtils.isEmpty(courseActivity.userCacheManager!!.userId)) {
                    courseActivity.viewModel.firebaseAnalytics.logEvent("CourseScr_about_course_click", null)
                }
                // Opens the profile of the user id stored in the course details, which may be null
                // before the details load.
                AppNavigator.openProfile(courseActivity.activity, courseActivity.viewModel.courseDetails.value?.courseDetails?.userId)
            }

        }

    }

    /**
     * The value argument is ignored; only the position is forwarded to the activity's content
     * click handler.
     */
    override fun onSelectionChanged(position: Int, value: Int) {
        courseActivity.onContentClick(position)
    }

}
