/*
 * Handles clicks from several dialogs through one View.OnClickListener that carries three untyped
 * arguments. clickKind picks the branch in onClick, and each branch casts firstArg, secondArg and
 * thirdArg to the types it needs. The secondary constructor takes the report-problem arguments in
 * a different order and moves them into the slots that kinds 1 and 3 read. The branches submit
 * course feedback and show a short thank-you sheet, open a report-details sheet, send a typed
 * question to search, or start the subscription screen from the learn tab.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valmerix.R
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.activity.SearchResultActivity
import com.valmerix.activity.SubscriptionPaymentActivity_Depricated
import com.valmerix.databinding.ChaptersDialogBinding
import com.valmerix.databinding.DialogFeedbackBinding
import com.valmerix.databinding.DialogRelatedQuestionBinding
import com.valmerix.databinding.DialogReportProblemBinding
import com.valmerix.fragment.LearnFragment
import com.valmerix.util.CommonUtil
import com.valmerix.util.InputValidator
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ClickHandler(val clickKind: Int, val firstArg: Any, val secondArg: Any, val thirdArg: Any) :
    View.OnClickListener {

    /**
     * capturedActivity becomes firstArg, binding becomes secondArg and bottomSheet becomes
     * thirdArg, which matches kind 1 (ContentDisplayActivity) and kind 3 (DocViewerActivity).
     */
    constructor(bottomSheet: BottomSheetDialog, capturedActivity: AppCompatActivity, binding: DialogReportProblemBinding, capturedKind: Int) : this(
        capturedKind,
        capturedActivity,
        binding,
        bottomSheet
    )
    override fun onClick(view: View) {
        when (clickKind) {
            0 -> {
                val binding = firstArg as DialogFeedbackBinding
                val activity = secondArg as CourseActivity
                val bottomSheetDialog = thirdArg as BottomSheetDialog
                val editText = binding.commentInput
                val comment = editText.text.toString().trim()
                // Submitting needs a non-blank comment and firstLaunch true; otherwise, including
                // every click after a successful submit, only the toast asking for feedback
                // appears.
                if (!TextUtils.isEmpty(comment) && activity.firstLaunch) {
                    val rating = activity.ratingValue
                    activity.submitRating(editText.getText().toString().trim(), rating)
                    if (!activity.activity.isDestroyed && !activity.activity.isFinishing()) bottomSheetDialog.dismiss()
                    // Clearing firstLaunch stops a second submission from the same screen.
                    activity.firstLaunch = false
                    val viewb =
                        ChaptersDialogBinding.inflateThankYou(activity.activity.getLayoutInflater())
                    // A new thank-you sheet is built on each submit, with recyclerContainer from
                    // the inflated binding as its content.
                    val dialog = BottomSheetDialog(activity.activity)
                    viewb.rootView.setVisibility(View.VISIBLE)
                    (viewb.rootView as TextView).setText(activity.activity.getResources()
                        .getString(R.string.your_feedback_matters_to_us2))
                    dialog.setContentView(viewb.recyclerContainer)
                    dialog.show()
                    val handler = Handler()
                    // Dismisses the thank-you sheet built above two seconds after it is shown.
                    handler.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 2000)
                } else {
                    Toast.makeText(activity,
                        activity.getString(R.string.please_share_your_feedback),
                        Toast.LENGTH_SHORT).show()
                }
            }

            // The sheet is dismissed before the details sheet opens; this kind passes false and
            // the video/document label, whereas kind 3 passes true and the app label.
            1 -> {
                (thirdArg as BottomSheetDialog).dismiss()
                (firstArg as ContentDisplayActivity).showReportDetailsBottomSheet(
                    false,
                    (secondArg as DialogReportProblemBinding).tvVideoDocument.text.toString()
                )
            }

            2 -> {
                val objectBindingRef = firstArg as DialogRelatedQuestionBinding
                val docActivity = secondArg as DocViewerActivity
                val bottomSheetDialogRef = thirdArg as Ref.ObjectRef<*>
                val query = objectBindingRef.etQuestion.text.toString().trim()
                val inputValidator = InputValidator(docActivity)
                // The question must pass validateMinLength15, which is given the length error
                // message, and be non-empty after trimming; otherwise the click returns with the
                // sheet still open.
                if (!inputValidator.validateMinLength15(objectBindingRef.etQuestion,
                        docActivity.getString(R.string.error_question_length)) ||
                    TextUtils.isEmpty(query)) return

                val bundle = Bundle().apply {
                    // conId comes from the doc viewer's model, and caseAskQ 4 and isFromQuestion
                    // true go along as extras to SearchResultActivity.
                    putString("query", query)
                    putLong("conId", docActivity.mContVModel.conId)
                    putInt("caseAskQ", 4)
                    putBoolean("isFromQuestion", true)
                }
                val intent = Intent(docActivity, SearchResultActivity::class.java).apply {
                    putExtras(bundle)
                }
                (bottomSheetDialogRef.element as BottomSheetDialog).cancel()
                docActivity.startActivity(intent)
            }

            3 -> {
                val activity3 = firstArg as DocViewerActivity
                val binding3 = secondArg as DialogReportProblemBinding
                val act3 = thirdArg as BottomSheetDialog
                act3.dismiss()
                activity3.showReportDetailsBottomSheet(
                    true,
                    binding3.tvApp.text.toString()
                )
            }
            else -> {

                // Default branch: firstArg must be a LearnFragment, and the other two arguments
                // are the category id and name strings.
                val fragment = firstArg as LearnFragment
                val catId = secondArg as String
                val catName = thirdArg as String

                // The subscription source is recorded as "Learn Tab old Ad" before the payment
                // screen starts, and the same label goes in the source extra; courseId is sent as
                // the string "0".
                CommonUtil.updateSubscriptionSource(fragment.activity, "Learn Tab old Ad")
                val bundle = Bundle()
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab old Ad")
                bundle.putString("ad_text", fragment.binding.infinityOld.titleText.getText().toString())
                val intent = Intent(
                    fragment.activity,
                    SubscriptionPaymentActivity_Depricated::class.java
                )
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                val bundleAnalytics = Bundle()
                // The ad title is read a second time for the analytics bundle under Ad_Text_old.
                bundleAnalytics.putString("Ad_Text_old",
                    fragment.binding.infinityOld.titleText.getText().toString())
                fragment.firebaseAnalytics.logEvent("Learn_Tab_Infinity_old_Ad_Click",
                    bundleAnalytics)
            }
        }
    }
}
