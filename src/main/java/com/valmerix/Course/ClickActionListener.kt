/*
 * Turns one view click into one of ten actions, picked by the integer type. Each branch casts
 * context and payload to the types it needs, for example a screen, adapter or fragment paired with
 * a dialog, holder, string, content item or binding. A mismatched pair throws ClassCastException
 * when the view is clicked, not when the listener is built. Branches keep no state of their own:
 * what they change lives on the cast objects, such as an adapter's click counter and its saved
 * preference or a viewer's background theme. Any other type value calls o1.updateStarRating with
 * 4, the payload as an Activity and the context as a FeedbackDialogBinding.
 */
package com.valmerix.Course

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.valmerix.AnimResources
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.adapter.CourseAdapter4
import com.valmerix.adapter.CourseCategoryAdapter2
import com.valmerix.adapter.CourseListAdapter4
import com.valmerix.adapter.ContentSearchAdapter
import com.valmerix.databinding.FeedbackDialogBinding
import com.valmerix.databinding.ReferAndEarnBinding
import com.valmerix.datamodels.Content
import com.valmerix.fragment.LearnFragmentNew
import com.valmerix.ui.FlashCardActivityNew
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.AppNavigator

/**
 * Click listener whose action is picked by [type]; [context] and [payload] hold the values that action works on.
 */
class ClickActionListener(
    @JvmField val type: Int,
    @JvmField val context: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = context
        val b = payload
        when (type) {
            // The sheet is closed before sharing starts. With no cached shareUrl, shareCourse(0,
            // 49, true) builds the link. Otherwise the cached URL goes straight to the screenshot
            // share.
            0 -> {
                val bottomSheetDialog = b as BottomSheetDialog
                (activity as CourseActivity).let {
                    it.viewModel.firebaseAnalytics.logEvent("Share_popup1_share", null)
                    bottomSheetDialog.dismiss()
                    if (TextUtils.isEmpty(it.shareUrl)) it.shareCourse(0, 49, true) else it.takeAndShareScreenshot(
                        0,
                        it.shareUrl
                    )
                }
            }
            // This is the same share step for the content screen. The event is logged through
            // FirebaseAnalytics.getInstance instead of a view model, and the link comes from
            // apiCallForDeepLink(0, 49, 1).
            1 -> (activity as ContentDisplayActivity).let {
                FirebaseAnalytics.getInstance(it).logEvent("Share_popup1_share", null)
                (b as BottomSheetDialog).dismiss()
                it.apiCallForDeepLink(0, 49, 1)
            }
            2 -> {
                val bottomSheetDialog = b as BottomSheetDialog
                (activity as DocViewerActivity).let {
                    // The sheet is dismissed only when theme 3 was already selected, so a first
                    // pick leaves it open. Either way the theme is set to 3, the event is logged
                    // and the web view is set up again.
                    if (it.backgroundTheme == 3) bottomSheetDialog.dismiss()
                    it.backgroundTheme = 3
                    it.mContVModel.firebaseAnalytics.logEvent("DocScr_frmt_calm", null)
                    it.setupWebView()
                }
            }
            3 -> (b as String).let {
                val homeActivity = activity as HomeActivity
                // setPackage limits the send to the WhatsApp package. If no app matches,
                // startActivity throws ActivityNotFoundException, which the catch turns into a
                // short toast instead of a crash.
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    setPackage("com.whatsapp")
                    putExtra(Intent.EXTRA_TEXT, it)
                }
                try {
                    homeActivity.startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        homeActivity, "Whatsapp have not been installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            4 -> {
                val fragment = activity as PlansPurchaseFragment
                val couponAppliedDialog = b as Dialog
                // isAdded is checked first because requireActivity throws on a detached fragment.
                // The dialog is dismissed only if the activity is neither finishing nor destroyed
                // and the dialog is still showing.
                if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed && couponAppliedDialog.isShowing) couponAppliedDialog.dismiss()
            }
            5 -> {
                val adapter = activity as CourseCategoryAdapter2
                val holder = b as CourseCategoryAdapter2.CourseCategoryHolder
                val position = holder.getAdapterPosition()
                // getAdapterPosition gives -1 for a holder that is no longer bound, and a stale
                // index can pass the list's end. Both are ignored. Otherwise the selection moves
                // and notifyDataSetChanged redraws every row, so the old and new selected rows
                // both update before the callback gets the position.
                if (position > -1 && position < adapter.categories.size) {
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    adapter.callback.onItemClick(position, view)
                }
            }
            6 -> (activity as CourseListAdapter4).let {
                val holder = b as RecyclerView.ViewHolder
                // clickCount stops at 2. Clicks go 0→1 and then 1→2, and the second one hides the
                // header. Later clicks leave it at 2 but still save it and forward the click.
                if (it.clickCount < 2) it.clickCount++
                if (it.clickCount == 2) {
                    val binding = (holder as CourseListAdapter4.ListViewHolder).binding
                    // The Lottie animation is cancelled before the header is hidden, so it does
                    // not keep running while the header is gone.
                    if ((binding.headerView as LottieAnimationView).isAnimating) (binding.headerView as LottieAnimationView).cancelAnimation()
                    (binding.headerView as LottieAnimationView).setVisibility(View.GONE)
                }
                // The count is saved under my_course_list_click_count after every click, even when
                // it did not change.
                it.preferences.edit().putInt("my_course_list_click_count", it.clickCount).apply()
                it.callback.onItemClick(holder.bindingAdapterPosition, view)
            }
            7 -> {
                // The row's course id is read from the holder position, so a -1 or stale
                // position outside the courses list is ignored.
                val position = (b as CourseAdapter4.CourseViewHolder).getAdapterPosition()
                if (position < 0 || position >= (activity as CourseAdapter4).courses!!.size) return
                val courseId: String = (activity as CourseAdapter4).courses!!.get(
                    position
                ).id.toString()
                // The course opens before the analytics event is logged. The analytics call
                // asserts the adapter's activity is non-null.
                AppNavigator.openCourse(activity.activity, courseId)
                FirebaseAnalytics.getInstance((activity as CourseAdapter4).activity!!)
                    .logEvent("PackageScr_courses_click", null)
            }
            8 -> {
                val showAnalytics = (activity as ContentSearchAdapter).showStats
                val analytics = activity.analytics
                // Types p and t count as doc clicks and all others as video clicks, except that
                // when showStats is true every click logs QuesScr_similar_content_click.
                if ((b as Content?)!!.getType().equals("p", ignoreCase = true) || (b as Content?)!!.getType().equals("t", ignoreCase = true)) {
                    if (showAnalytics) {
                        analytics.logEvent("QuesScr_similar_content_click", null)
                    } else {
                        analytics.logEvent("SearchScr_contentTab_doc_click", null)
                    }
                } else {
                    if (showAnalytics) {
                        analytics.logEvent("QuesScr_similar_content_click", null)
                    } else {
                        analytics.logEvent("SearchScr_contentTab_video_click", null)
                    }
                }
                // DocViewerActivity is the default target. v or c in any case picks
                // ContentDisplayActivity, and only a lowercase f picks FlashCardActivityNew,
                // because == is case-sensitive. So "V" opens ContentDisplayActivity, but "F" falls
                // back to DocViewerActivity.
                var gotoClass: Class<*> = DocViewerActivity::class.java
                if ((b as Content?)!!.getType().equals("v", ignoreCase = true) || (b as Content?)!!.getType().equals("c", ignoreCase = true)) {
                    gotoClass = ContentDisplayActivity::class.java
                }
                if ((b as Content?)!!.getType() == "f") {
                    gotoClass = FlashCardActivityNew::class.java
                    Log.d(
                        "TAG",
                        "onClick: ---------" + (b as Content?)!!.getConId() + "-------" + (b as Content?)!!.getGuid()
                    )
                }
                val intent = Intent(activity.activity, gotoClass)
                val bundle = Bundle()
                bundle.putLong("conId", (b as Content?)!!.getConId())
                bundle.putString("contentType", (b as Content?)!!.getType())
                bundle.putString("click_src", "Search Content")
                bundle.putString("click_src_name", "Search")
                bundle.putInt("sourceType", 6)
                bundle.putBoolean("isInfinity", (b as Content?)!!.getIsInfinity())
                bundle.putString("baseCourseId", (b as Content?)!!.getBaseCourseId())
                // isInfinity and baseCourseId are also put on the intent itself, so the flashcard
                // screen gets them even though it does not receive the bundle.
                intent.putExtra("isInfinity", (b as Content?)!!.getIsInfinity())
                intent.putExtra("baseCourseId", (b as? Content)!!.getBaseCourseId())
                // A flashcard screen gets the content id as a string under content_ID with an
                // empty content_TYPE. Every other screen gets the bundle, which holds conId as a
                // long and sourceType 6.
                if ((b as Content?)!!.getType() == "f") {
                    intent.putExtra("content_ID", (b as? Content)!!.getConId().toString())
                    intent.putExtra("content_TYPE", "")
                } else intent.putExtras(bundle)
                activity.activity?.startActivity(intent)
                // The click is logged under the source name "Search Content" after the screen
                // launch is requested.
                CommonUtil.logContentClick(
                    activity.activity,
                    "Search Content",
                    (b as Content?)!!.getType()
                )
            }
            9 -> {
                activity as LearnFragmentNew
                val binding = b as ReferAndEarnBinding?
                val anim2: Animator =
                    AnimatorInflater.loadAnimator(activity.getContext(), AnimResources.anim_share_icons)
                val anim3 =
                    AnimatorInflater.loadAnimator(activity.getContext(), AnimResources.anim_share_icons)
                val anim4 =
                    AnimatorInflater.loadAnimator(activity.getContext(), AnimResources.anim_share_icons)
                // All three icons use the same share-icon animator, started at 0, 600 and 1200 ms.
                // Each icon needs its own inflated Animator because setTarget gives an animator a
                // single target.
                anim3.setStartDelay(600L)
                anim4.setStartDelay(1200L)
                anim2.setTarget(binding!!.imageTwo)
                anim3.setTarget(binding.imageThree)
                anim4.setTarget(binding.imageFour)
                anim2.start()
                anim3.start()
                anim4.start()
            }
            else -> androidx.compose.foundation.text.o1.updateStarRating(4, b as Activity, activity as FeedbackDialogBinding)
        }
    }

}
