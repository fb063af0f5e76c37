/*
 * Reacts to a rating choice in the document feedback sheet. Poor and Average store ratings 1 and 3
 * and replace the radio group with the comment box, sending nothing. Excellent stores 5 and
 * dismisses the sheet. It then either logs the Play Store prompt event or shows a thank-you toast
 * and a share prompt, and in both cases sends and caches the rating. A checkedId matching none of
 * the three does nothing.
 */
package com.valmerix.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.commondialog.TwoButtonDialog
import com.valmerix.databinding.BottomPdfFeedbackDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class RatingCheckedChangeListener(
    val activity: DocViewerActivity,
    val bottomPdfFeedbackDialogBinding: BottomPdfFeedbackDialogBinding,
    val bottomSheetDialog: Ref.ObjectRef<BottomSheetDialog>,
) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val radioGroup: View = bottomPdfFeedbackDialogBinding.rgRating
        val commentLayout: View = bottomPdfFeedbackDialogBinding.llComment
        val etComment: EditText = bottomPdfFeedbackDialogBinding.etComment
        val rbPoor = ViewIds.rbPoor
        if (checkedId == rbPoor) {
            activity.mContVModel.contentRating = 1
            radioGroup.visibility = View.GONE
            commentLayout.visibility = View.VISIBLE
            etComment.requestFocus()
        } else if (checkedId == ViewIds.rbAverage) {
            activity.mContVModel.contentRating = 3
            radioGroup.visibility = View.GONE
            commentLayout.visibility = View.VISIBLE
            etComment.requestFocus()
        } else if (checkedId == ViewIds.rbExcellent) {
            bottomSheetDialog.element.dismiss()
            commentLayout.visibility = View.GONE
            activity.mContVModel.contentRating = 5

            // The Play Store rating prompt is only counted for the first 3 ratings
            val count = activity.mContVModel.defaultPreferences.getInt("rating_count", 0)
            // Below 3, only the analytics event is logged, and the radio group is hidden. The
            // event's Screen_Name is Video Screen for content types c and v and Document Screen
            // for all others. At 3 or more, the feedback view is hidden and a share prompt
            // follows.
            if (count < 3) {
                val b = Bundle()
                if (activity.mContVModel.contentType.equals(("c"), ignoreCase = true)
                    ||
                    activity.mContVModel.contentType.equals(("v"), ignoreCase = true)
                ) b.putString("Screen_Name", "Video Screen")
                else b.putString("Screen_Name", "Document Screen")
                activity.mContVModel.firebaseAnalytics
                    .logEvent("PlayStore_Rating_Shown", b)
                radioGroup.visibility = View.GONE
            } else {
                Toast.makeText(
                    activity,
                    StringResources.feedback_success_message,
                    Toast.LENGTH_LONG
                ).show()
                // Hides the feedback layout's root view; the sheet holding it has already been
                // dismissed above.
                bottomPdfFeedbackDialogBinding.root.visibility = View.GONE
                // Content types c and v log the video share event, and every other type logs the
                // document event.
                if (((activity.mContVModel.contentType.equals(("c"), ignoreCase = true)
                            ||
                            activity.mContVModel.contentType
                                .equals(("v"), ignoreCase = true))) ||
                    !activity.mContVModel.contentType.equals(("c"), ignoreCase = true)
                    && activity.mContVModel.contentType
                        .equals(("v"), ignoreCase = true)
                ) activity.mContVModel.firebaseAnalytics
                    .logEvent("VidScr_share_after_rating", null)
                else activity.mContVModel.firebaseAnalytics
                    .logEvent("DocScr_share_after_rating", null)
                //Show share dialog
                val twoButtonDialog = TwoButtonDialog(activity)
                // Button presses on the share prompt are handled by DocViewerRatingListener.
                twoButtonDialog.showTwoButtonDialog(
                    null,
                    "Want to share it with a friend?",
                    activity.getString(StringResources.share),
                    activity.getString(StringResources.cancel),
                    false,
                    DocViewerRatingListener(activity)
                )
            }
            // Runs for Excellent on both paths, sending the comment field with an empty string and
            // false, then calling cacheRatingForContent.
            activity.apiCallForRating(etComment, "", false)
            activity.cacheRatingForContent()
        }
    }
}
