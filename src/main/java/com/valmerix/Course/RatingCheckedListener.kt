/*
 * Handles the choice made in the feedback sheet's rating radio group, and every change logs a
 * click event. The excellent choice stores 5, may reveal the store rating card and submits at
 * once. Average and poor store 3 and 1, hide the rating group and show the comment area in its
 * place.
 */
package com.valmerix.Course

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.databinding.DialogFeedbackBinding
import com.valmerix.databinding.MultiLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class RatingCheckedListener(
    activity: CourseActivity,
    feedbackBinding: DialogFeedbackBinding,
    bottomSheet: BottomSheetDialog
) :
    RadioGroup.OnCheckedChangeListener {
    private val bottomSheet: BottomSheetDialog
    private val activity: CourseActivity
    private val feedbackBinding: DialogFeedbackBinding

    //On Dialog clicks
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        activity.viewModel.firebaseAnalytics.logEvent(
            "CourseScr_rating_block_click",
            null
        )
        // The three checks are independent ifs, so an id that matches none of them only logs the
        // click.
        if (checkedId == ViewIds.rbExcellent) {
            activity.ratingValue = 5f
            val bundle = Bundle()
            bundle.putString("Screen_Name", "Course Screen")
            activity.viewModel.firebaseAnalytics.logEvent(
                "PlayStore_Rating_Shown",
                bundle
            )
            // rating_count defaults to 0. The card is shown only while the count is below 2; at 2
            // or more the sheet is dismissed after submitting.
            val timesOpened: Int = activity.appRaterPreferences!!.getInt("rating_count", 0)
            val cardBinding: MultiLayoutBinding = feedbackBinding.ratingIncluded
            if (timesOpened < 2) {
                cardBinding.getLinearContainer().visibility = View.VISIBLE
            }
            // The card's label and its accessory view both get click handlers with action 1, tied
            // to this sheet; the accessory is cast to TextView and must be one.
            cardBinding.label.setOnClickListener(CourseActionClickListener2(1, activity, bottomSheet))
            (cardBinding.accessory as TextView).setOnClickListener(ActionClickListener2(1, activity, bottomSheet))
            // An excellent rating is sent right away with an empty comment and the sheet closes
            // unless the store rating card is shown; the lower ratings keep the sheet open for a comment.
            activity.submitRating("", activity.ratingValue)
            if (timesOpened >= 2) {
                bottomSheet.dismiss()
            }
        }
        if (checkedId == ViewIds.rbAverage) {
            activity.ratingValue = 3f
            // The average and poor branches differ only in the value stored; both replace the
            // rating buttons with the comment layout.
            feedbackBinding.ratingGroup.visibility = View.GONE
            feedbackBinding.titleText.text =
                activity.getString(StringResources.please_share_your_feedback)
            feedbackBinding.commentLayout.visibility = View.VISIBLE
        }
        if (checkedId == ViewIds.rbPoor) {
            activity.ratingValue = 1f
            feedbackBinding.titleText.text =
                activity.getString(StringResources.please_share_your_feedback)
            feedbackBinding.ratingGroup.visibility = View.GONE
            feedbackBinding.commentLayout.visibility = View.VISIBLE
        }
    }

    init {
        this.activity = activity
        this.feedbackBinding = feedbackBinding
        this.bottomSheet = bottomSheet
    }
}
