/*
 * Handles choices in the document rating radio group. Poor and average store ratings of 1 and 3,
 * then swap the rating row for a comment box and give it focus. Excellent stores 5 and, while the
 * saved rating_count is below 3, shows a store-rating prompt; otherwise it shows a thank-you panel
 * with a share button. Only the excellent path sends the rating from here, through
 * apiCallForRating; the other two send nothing from this listener.
 */
package com.valmerix.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valmerix.StringResources
import com.valmerix.ViewIds

internal class RatingCheckedListener(val activity: DocViewerActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // RadioGroup reports -1 when the selection is cleared. No branch matches that value, so
        // the screen stays unchanged.
        if (checkedId == ViewIds.rbPoor) {
            activity.mContVModel.contentRating = 1
            activity.otherOption.playStoreRate.ratingLayout.visibility = View.GONE
            activity.otherOption.playStoreRate.commentLayout.visibility = View.VISIBLE
            activity.otherOption.playStoreRate.etComment.requestFocus()
        } else if (checkedId == ViewIds.rbAverage) {
            activity.mContVModel.contentRating = 3
            activity.otherOption.playStoreRate.ratingLayout.visibility = View.GONE
            activity.otherOption.playStoreRate.commentLayout.visibility = View.VISIBLE
            activity.otherOption.playStoreRate.etComment.requestFocus()
        } else if (checkedId == ViewIds.rbExcellent) {
            try {
                activity.otherOption.playStoreRate.commentLayout.visibility = View.GONE
                activity.mContVModel.contentRating = 5
                // rating_count falls back to 0 when it has never been saved, so an unset counter
                // always shows the store prompt. This listener only reads the counter and never
                // changes it.
                if (activity.mContVModel.defaultPreferences.getInt("rating_count", 0) < 3) {
                    activity.otherOption.playStoreRate.ratingOptionsLayout.visibility = View.GONE
                    activity.otherOption.playStoreRate.playStoreLayout.root.visibility = View.VISIBLE
                    (activity.otherOption.playStoreRate.playStoreLayout.btnRateNow as TextView).setOnClickListener(
                        DocViewerClickListener5(
                            activity,
                            2
                        )
                    )
                    activity.otherOption.playStoreRate.playStoreLayout.btnLater.setOnClickListener(
                        DocViewerClickListener6(
                            activity,
                            2
                        )

                    )
                    // Logs that the store prompt was shown, tagged with the document screen name.
                    val bundle = Bundle()
                    bundle.putString("Screen_Name", "Document Screen")
                    activity.mContVModel.firebaseAnalytics.logEvent(
                        "PlayStore_Rating_Shown",
                        bundle
                    )
                } else {
                    // From three ratings upward, the share panel replaces the rating options, and
                    // its share and close buttons get DocViewerClickListener2 type 3 and
                    // DocViewerClickListener7 type 1.
                    activity.otherOption.playStoreRate.ratingOptionsLayout.visibility = View.GONE
                    activity.mContVModel.firebaseAnalytics.logEvent("DocScr_share_after_rating", null)
                    activity.otherOption.playStoreRate.shareLayout.btnShare.setOnClickListener(
                        DocViewerClickListener2(
                            activity,
                            3
                        )
                    )
                    activity.otherOption.playStoreRate.shareLayout.btnClose.setOnClickListener(
                        DocViewerClickListener7(
                            activity,
                            1
                        )
                    )
                    (activity.otherOption.playStoreRate.shareLayout.shareContainer as ConstraintLayout).visibility = View.VISIBLE
                    // The button and thank-you texts are set from string resources each time the
                    // panel is shown.
                    activity.otherOption.playStoreRate.shareLayout.btnShare.text = activity.getString(StringResources.share)
                    (activity.otherOption.playStoreRate.shareLayout.tvThankYou as TextView).text =
                        activity.getString(StringResources.thank_you_for_valuable_feedback)
                    activity.otherOption.playStoreRate.shareLayout.shareView.visibility = View.VISIBLE
                }
                // Runs on both excellent paths, after the layout changes, passing the comment
                // field, an empty string and false.
                activity.apiCallForRating(activity.otherOption.playStoreRate.etComment, "", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
