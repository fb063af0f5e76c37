package com.valmerix.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.Course.CourseActivity
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.datamodels.ContentDetail
import com.valmerix.datamodels.Question
import com.valmerix.databinding.BottomPdfFeedbackDialogBinding
import com.valmerix.util.AppPopups
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
@AndroidEntryPoint
class ContentDisplayActivity : Hilt_ContentDisplayActivity() {

    private var feedbackShownCount = 0
    private var sourceType = 0
    /**
     * Posted with a delay from showFeedbackCountDown; content whose type starts with "p" gets the
     * bottom-sheet feedback flow, other content the inline rating layout. "Rating_Shown" is logged
     * in both cases, even when the daily limit suppresses the sheet.
     */
    private val showRatingDialog = Runnable {
        val bundle = Bundle()
        if (!TextUtils.isEmpty(mContVModel.getContentType()) && mContVModel.getContentType()!!
                .startsWith("p", true)
        ) {
            feedbackShownCount =
                mContVModel.defaultPreferences.getInt("feedback_pdf_show_count", 0)
            val mSDF: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val cal: Calendar = Calendar.getInstance()
            val timeMills = System.currentTimeMillis()
            cal.setTimeInMillis(timeMills)
            val currentDate1 = mSDF.format(cal.getTime())
            val savedDate1 = mContVModel.defaultPreferences.getString(
                "feedback_pdf_show_date",
                currentDate1
            ) ?: currentDate1
            try {
                val mainDate1 = mSDF.parse(savedDate1)
                val currentDate2 = mSDF.parse(currentDate1)
                val diff = currentDate2.time - mainDate1.time
                // The feedback sheet is shown at most 3 times per day
                if (diff < 86400000L) {
                    // The count itself is raised inside showFeedbackBottomSheetDialog, so the
                    // fourth run on the same day finds 3 and shows nothing.
                    if (feedbackShownCount < 3) {
                        showFeedbackBottomSheetDialog()
                        if (diff == 0L) mContVModel.defaultPreferences.edit()
                            .putString("feedback_pdf_show_date", currentDate1).apply()
                    }
                } else {
                    // A new day clears the counter before showing, so the sheet shown here counts
                    // as the first of the day.
                    mContVModel.defaultPreferences.edit()
                        .putInt("feedback_pdf_show_count", 0).apply()
                    mContVModel.defaultPreferences.edit().putString(
                        "feedback_pdf_show_date",
                        currentDate1
                    ).apply()
                    showFeedbackBottomSheetDialog()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            bundle.putString("Screen_Name", "Document Screen")
        } else {
            showRatingLayout()
            bundle.putString("Screen_Name", "Document Screen")
        }
        mContVModel.firebaseAnalytics.logEvent("Rating_Shown", bundle)
    }

    private fun onPlayStoreRatingChecked(group: RadioGroup?, checkedId: Int) {
        // Poor and Average store ratings 1 and 3 and ask for a written comment; Excellent stores 5
        // and skips the comment.
        if (checkedId == ViewIds.rbPoor) {
            mContVModel.setContentRating(1)
            binding.otherOption.playStoreRate.rgRating.visibility = View.GONE
            binding.otherOption.playStoreRate.llComment.visibility = View.VISIBLE
            binding.otherOption.playStoreRate.etComment.requestFocus()
        } else if (checkedId == ViewIds.rbAverage) {
            mContVModel.setContentRating(3)
            binding.otherOption.playStoreRate.rgRating.visibility = View.GONE
            binding.otherOption.playStoreRate.llComment.visibility = View.VISIBLE
            binding.otherOption.playStoreRate.etComment.requestFocus()
        } else if (checkedId == ViewIds.rbExcellent) {
            try {
                binding.otherOption.playStoreRate.llComment.visibility = View.GONE
                mContVModel.setContentRating(5)
                // The store rating prompt is offered only while fewer than 2 ratings are recorded;
                // after that a share offer replaces it.
                if (mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                    CommonUtil.showRatingPrompt(this, mContVModel.defaultPreferences)
                    binding.otherOption.playStoreRate.ratingCard.visibility = View.GONE
                    (binding.otherOption.playStoreRate.rating.tvRateNow as TextView).setOnClickListener {
                        binding.otherOption.playStoreRate.rating.root.visibility = View.GONE
                    }
                    binding.otherOption.playStoreRate.rating.textView.setOnClickListener {
                        binding.otherOption.playStoreRate.rating.root.visibility = View.GONE
                    }
                    val bundle = Bundle()
                    bundle.putString("Screen_Name", "Document Screen")
                    mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                } else {
                    binding.otherOption.playStoreRate.ratingCard.visibility = View.GONE
                    mContVModel.firebaseAnalytics.logEvent("VidScr_share_after_rating", null)
                    (binding.otherOption.playStoreRate.shareLayout.shareContainer as ConstraintLayout).visibility =
                        View.VISIBLE
                    binding.otherOption.playStoreRate.shareLayout.tvShare.text =
                        getString(StringResources.share)
                    (binding.otherOption.playStoreRate.shareLayout.tvMessage as TextView).text =
                        getString(StringResources.thank_you_for_valuable_feedback)
                    binding.otherOption.playStoreRate.shareLayout.shareOptions.visibility = View.VISIBLE
                    binding.otherOption.playStoreRate.shareLayout.tvShare.setOnClickListener {
                        (binding.otherOption.playStoreRate.shareLayout.shareContainer as ConstraintLayout).visibility =
                            View.GONE
                        // Builds a share link before sharing; the arguments are passed as they
                        // stand.
                        apiCallForDeepLink(0, 49, 1)
                    }
                    binding.otherOption.playStoreRate.shareLayout.ivClose.setOnClickListener {
                        (binding.otherOption.playStoreRate.shareLayout.shareContainer as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
                // An Excellent rating is sent at once with an empty comment; Poor and Average wait
                // for the comment submit.
                apiCallForRating(binding.otherOption.playStoreRate.etComment, "", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onViewAllClicked(view: View?) {
        val firebaseAnalytics: FirebaseAnalytics = mContVModel.firebaseAnalytics
        firebaseAnalytics.logEvent("VidScr_view_all_click", null)
        // Source type 2 means this screen was opened from the course screen, so finishing returns
        // there instead of stacking a new one.
        if (sourceType == 2) {
            finish()
        } else {
            val bundle = Bundle()
            Log.e("#ccc", "" + mContVModel.getContentDetailLiveData.value?.courseId)
            Log.e("#ccc", "" + mContVModel.getContentDetailLiveData.value?.baseCourseId)
            // Prefers the base course id from the loaded detail and falls back to the view model's
            // course id when the detail or that field is null.
            bundle.putString(
                "courseId",
                mContVModel.getContentDetailLiveData.value?.baseCourseId ?: mContVModel.courseId
            )
            bundle.putString("baseCourseId", mContVModel.getContentDetailLiveData.value?.baseCourseId)
            val intent = Intent(this, CourseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    // type 1 shares through WhatsApp, type 2 through Facebook, anything else through the chooser
    private fun shareWithScreenshot(type: Int, link: String?, uri: Uri?) {
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        if (type == 1) {
            intent.setPackage("com.whatsapp")
        } else if (type == 2) {
            intent.setPackage("com.facebook.katana")
        }
        intent.putExtra("android.intent.extra.TEXT", "Check out this Document: $link")
        intent.putExtra("android.intent.extra.STREAM", uri)
        intent.type = "text/plain"
        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read
        // the screenshot URI.
        intent.addFlags(1)
        // The chooser wraps the intent even when a package is set; if that package is not
        // installed the chooser has no matching target.
        startActivity(Intent.createChooser(intent, "Share using...."))
    }

    private fun showFeedbackBottomSheetDialog() {
        // Each call raises the stored daily count by one, whoever calls it, so any new caller uses
        // up the daily limit too.
        feedbackShownCount =
            mContVModel.defaultPreferences.getInt("feedback_pdf_show_count", 0)
        if (feedbackShownCount == 0) feedbackShownCount = 0
        feedbackShownCount++
        mContVModel.defaultPreferences.edit()
            .putInt("feedback_pdf_show_count", feedbackShownCount).apply()
        //--- SHOW DIALOG FOR FEEDBACK
        var dialog: BottomSheetDialog? = null
        // The dialog is a fresh local, so this check never finds a shown dialog and a new one is
        // always created.
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss() else dialog =
            BottomSheetDialog(this)
        val bindingDialog = BottomPdfFeedbackDialogBinding.inflate(layoutInflater)
        dialog!!.setContentView(bindingDialog.root)
        bindingDialog.rgRating.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            val rbPoor = ViewIds.rbPoor
            val etReview = bindingDialog.etComment
            val llComment = bindingDialog.llComment
            val rgRating = bindingDialog.rgRating
            if (checkedId == rbPoor) {
                mContVModel.setContentRating(1)
                rgRating.visibility = View.GONE
                llComment.visibility = View.VISIBLE
                etReview.requestFocus()
            } else if (checkedId == ViewIds.rbAverage) {
                mContVModel.setContentRating(3)
                rgRating.visibility = View.GONE
                llComment.visibility = View.VISIBLE
                etReview.requestFocus()
            } else if (checkedId == ViewIds.rbExcellent) {
                llComment.visibility = View.GONE
                mContVModel.setContentRating(5)
                if (mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) {
                    CommonUtil.showRatingPrompt(this, mContVModel.defaultPreferences)
                    val bundle = Bundle()
                    bundle.putString("Screen_Name", "Video Screen")
                    mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle)
                    rgRating.visibility = View.GONE
                } else {
                    Toast.makeText(
                        this@ContentDisplayActivity,
                        StringResources.feedback_success_message,
                        Toast.LENGTH_LONG
                    ).show()
                    bindingDialog.rootCard.visibility = View.GONE
                    mContVModel.firebaseAnalytics.logEvent("VidScr_share_after_rating", null)
                }
                // Rating and caching happen only for Excellent here; the other ratings are sent by
                // the submit button with the typed comment.
                apiCallForRating(etReview, "", false)
                cacheRatingForContent()
            }
        }
        bindingDialog.tvSubmit.setOnClickListener {
            dialog!!.dismiss()
            val llComment = bindingDialog.llComment
            llComment.visibility = View.GONE
            val ratingCard = bindingDialog.rootCard
            ratingCard.visibility = View.GONE
            val etReview = bindingDialog.etComment
            // The comment is trimmed; an empty box still sends the rating with an empty comment.
            apiCallForRating(etReview, etReview.text.toString().trim(), false)
            // The rating group is made visible again after sending, while the card itself stays
            // hidden.
            bindingDialog.rgRating.visibility = View.VISIBLE
            llComment.visibility = View.GONE
            CommonUtil.animateView(this@ContentDisplayActivity, ratingCard)
        }
        bindingDialog.rating.textView.setOnClickListener { v: View? -> dialog!!.dismiss() }
        (bindingDialog.rating.tvRateNow as TextView).setOnClickListener { v: View? ->
            if (mContVModel.defaultPreferences.getInt("rating_count", 0) < 2) CommonUtil.showRatingPrompt(
                this,
                mContVModel.defaultPreferences
            )
            bindingDialog.rootCard.visibility = View.GONE
            val bundle = Bundle()
            bundle.putString("Screen_Name", "Document Screen")
            mContVModel.firebaseAnalytics.logEvent("PlayStore_Rating_Given", bundle)
            dialog!!.dismiss()
        }
        // Back does not close the sheet, but a touch outside it does.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(true)
        try {
            // The show is guarded because the call can arrive from a delayed callback after the
            // activity has ended.
            if (!isFinishing && !isDestroyed) dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFeedbackCountDown(item: ContentDetail?) {
        if (item == null) return
        Log.e("Rating++", "" + item.rated)
        // A rating counts as given only if it is non-empty and starts with neither "NL" nor "0";
        // in that case no prompt is scheduled.
        if (!TextUtils.isEmpty(item.rated) && !item.rated!!
                .startsWith("NL", true) && !item.rated!!.startsWith("0", true)
        ) {
            binding.otherOption.playStoreRate.ratingContainer.visibility =
                View.GONE
        } else {
            // Ask for a rating after 3 minutes for type "p" content, after 90 seconds otherwise
            val delayTime =
                if (TextUtils.isEmpty(item.type) || !item.type!!.startsWith(
                        "p",
                        true
                    )
                ) 90000 else 180000
            // The delay is 90000 ms (1.5 min) or 180000 ms (3 min). The runnable may fire after
            // the screen closes, which is why the sheet checks isFinishing and isDestroyed before
            // showing.
            Handler(Looper.getMainLooper()).postDelayed(showRatingDialog, delayTime.toLong())
        }
    }


    fun showLimitReachedScreen(item: ContentDetail?) {
        Log.e(
            "eeeeeee",
            "__" + mContVModel.defaultPreferences.getInt(
                "doc_video_viewed",
                0
            ) + "___" + mContVModel.isActiveSubscriptionOfCourseID.value
        )
        Log.e(
            "eeeeee",
            "___" + mContVModel.defaultPreferences.getString("doc_video_view_date", "")
        )
        // Only an explicit false enters the limit check. A null subscription value takes the else
        // branch and opens the content like a subscriber.
        if (mContVModel.isActiveSubscriptionOfCourseID.value == false) {
            mContVModel.docVideoViewCount =
                mContVModel.defaultPreferences.getInt("doc_video_viewed", 0)
            // The count is raised and saved before the limit test, so the first view of a day is
            // checked as 1 and the view that brings the count to 20 is blocked.
            mContVModel.docVideoViewCount++
            mContVModel.defaultPreferences.edit()
                .putInt("doc_video_viewed", mContVModel.docVideoViewCount).apply()
            val mSDF: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val cal: Calendar = Calendar.getInstance()
            val timeMills = System.currentTimeMillis()
            cal.setTimeInMillis(timeMills)
            val currentDate = mSDF.format(cal.getTime())
            val mostRecentQuestionDate =
                mContVModel.defaultPreferences.getString("doc_video_view_date", currentDate)
            try {
                val mainDate = mSDF.parse(mostRecentQuestionDate)
                val currentDate1 = mSDF.parse(currentDate)
                val diff = currentDate1.time - mainDate.time
                // Without a subscription up to 20 views are allowed per day
                if (diff < 86400000L) {
                    // Rewriting the date on the same day also stores it when it was absent, since
                    // the default was today.
                    if (diff == 0L) mContVModel.defaultPreferences.edit()
                        .putString("doc_video_view_date", currentDate).apply()
                    if (mContVModel.docVideoViewCount < 20) {
                        Log.e("eeeeeee", "__allowed")
                        todoForContent(item)
                        // Counts content openings for the offer popup shown right after.
                        mContVModel.defaultPreferences.edit().putInt(
                            "special_offer_iteration_content",
                            mContVModel.defaultPreferences.getInt(
                                "special_offer_iteration_content",
                                0
                            ) + 1
                        ).apply()
                        CommonUtil.showOfferPopup(1, this)
                    } else {
                        Log.e("eeeeeee", "__blocked")
                        runOnUiThread(Runnable {
                            // Loading an empty URL and clearing history keeps the blocked content
                            // from staying visible or being reached with back.
                            binding.webView.loadUrl("")
                            binding.webView.clearHistory()
                            dialogLimitiexceeed()
                        })
                        val bundle = Bundle()
                        bundle.putString("Activity", "VidViewerActivity")
                        mContVModel.firebaseAnalytics.logEvent("MaxLimit_popup_view", bundle)
                    }
                } else {
                    // A new day resets the counter to 0 and moves the saved date to today.
                    mContVModel.docVideoViewCount = 0
                    mContVModel.defaultPreferences.edit()
                        .putString("doc_video_view_date", currentDate).apply()
                    mContVModel.defaultPreferences.edit()
                        .putInt("doc_video_viewed", mContVModel.docVideoViewCount).apply()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else todoForContent(item)
    }

    private fun onQuestionReceived(question: Question?) {
        try {
            if (!isFinishing && !isDestroyed) {
                // Flag 1 marks the question dialog as open and the callback sets 2 when the user
                // answers. A null question throws here and is caught below.
                mContVModel.setQFlag(1)
                AppPopups.showQuestionDialog(question!!) { view, position ->
                    mContVModel.setQFlag(2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
