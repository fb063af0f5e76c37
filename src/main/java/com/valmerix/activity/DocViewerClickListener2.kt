/*
 * Click handler for DocViewerActivity whose key picks the action. Key 0 opens the course screen or
 * finishes, key 1 opens the ask-a-question bottom sheet for logged-in users, and key 2 opens the
 * content author's profile. Any other key hides the share layout, records the share click and
 * requests a share link. All branches run inside activity.apply, so bare names such as
 * mContVModel, prefs and finish resolve against the activity. The question sheet sits in a
 * Ref.ObjectRef shared with its cancel, submit and close listeners, so they all act on the same
 * dialog instance.
 */
package com.valmerix.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valmerix.Course.ClickDispatcher
import com.valmerix.Course.ClickHandler
import com.valmerix.Course.CourseActivity
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.datamodels.ContentItem3
import com.valmerix.util.CommonUtil
import com.valmerix.util.PhonePopupHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import com.valmerix.util.AppNavigator

internal class DocViewerClickListener2(
    private val activity: DocViewerActivity,
    private val key: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.apply {
            when (key) {
                0 -> {
                    // Every view-all tap is logged, including the one that only finishes.
                    mContVModel.firebaseAnalytics.logEvent("DocScr_view_all_click", null)
                    // A rendered content height of exactly 2 just finishes, returning to the
                    // previous screen instead of opening a new CourseActivity.
                    if (renderedContentHeight == 2) finish()
                    else {
                        var bundle = Bundle()
                        Log.e(
                            "#ccc",
                            "${(androidx.activity.r.contentDetail(this) as ContentItem3?)?.subCourseId}"
                        )
                        Log.e(
                            "#ccc",
                            "${(androidx.activity.r.contentDetail(this) as ContentItem3?)?.courseId}"
                        )
                        // courseId falls back to the view model's courseId when the live detail or
                        // its courseId is null; baseCourseId is put as is, possibly null.
                        bundle.putString(
                            "courseId", mContVModel.getContentDetailLiveData.value?.courseId
                                ?: mContVModel.courseId
                        )
                        bundle.putString(
                            "baseCourseId",
                            mContVModel.getContentDetailLiveData.value?.courseId
                        )
                        val intent = Intent(activity, CourseActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
                1 -> {
                    // The ref is created before the login check so the listeners below can read
                    // element when clicked.
                    val dialog: Ref.ObjectRef<BottomSheetDialog> =
                        Ref.ObjectRef<BottomSheetDialog>()
                    dialog.element =
                        BottomSheetDialog(activity)
                    // The cached user is refreshed before checkLoggedIn reads it.
                    mContVModel.userCacheManager?.refreshUser()
                    if (CommonUtil.checkLoggedIn(
                            prefs!!,
                            mContVModel.userCacheManager,
                            activity
                        )
                    ) {
                        // The phone-verification prompt is requested first, and the question sheet
                        // is still built and shown after it.
                        PhonePopupHelper.showPhoneVerification(activity, "")
                        mContVModel.firebaseAnalytics.logEvent("DocScr_ask_ques_click", null)
                        // The dialog created just above has never been shown, so here the else
                        // branch replaces it with another new BottomSheetDialog.
                        if (dialog.element.isShowing) dialog.element.dismiss()
                        else dialog.element = BottomSheetDialog(activity)
                        val rqstQuestionBinding = DialogRelatedQuestionBinding.inflate(layoutInflater)
                        dialog.element.setContentView(rqstQuestionBinding.root)

                        // Each edit of the question field goes to HideErrorTextWatcher, which
                        // receives the whole binding.
                        rqstQuestionBinding.etQuestion.addTextChangedListener(HideErrorTextWatcher(rqstQuestionBinding))

                        with(rqstQuestionBinding.llButtons) {
                            // Cancel, submit and close each get the same ref and binding, so they
                            // work on the one sheet shown below.
                            tvCancel.setOnClickListener(DialogClickListener(0, dialog, rqstQuestionBinding))
                            tvSubmit.setOnClickListener(ClickHandler(2, rqstQuestionBinding, activity, dialog))
                        }
                        rqstQuestionBinding.ivClose.setOnClickListener(
                            ClickDispatcher(2, dialog, rqstQuestionBinding)
                        )

                        dialog.element.setCancelable(false)
                        // A touch outside the sheet cancels it.
                        dialog.element.setCanceledOnTouchOutside(true)
                        try {
                            // The sheet is shown only while the activity is alive. An exception
                            // from show() is printed, and the sheet stays hidden.
                            if (!isFinishing && !isDestroyed) dialog.element.show()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                2 -> {
                    // The userId check reads the live content detail, while the id passed on comes
                    // from contentDetail.
                    if (!TextUtils.isEmpty(mContVModel.getContentDetailLiveData.value?.userId))
                        AppNavigator.openProfile(this, (androidx.activity.r.contentDetail(this) as ContentItem3?)?.userId)
                }
                else -> {
                    (otherOption.playStoreRate.shareLayout.shareContainer as ConstraintLayout).visibility = View.GONE
                    // The share click is recorded in default preferences before the link is
                    // generated.
                    CommonUtil.trackShareClick(
                        this, mContVModel.defaultPreferences
                    )
                    generateShareLink(0, 49)
                }
            }
        }
    }
}
