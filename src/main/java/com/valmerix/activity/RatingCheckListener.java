/*
 * Reacts to a choice in the feedback dialog's rating group by writing the matching score into the
 * page activity's selectedRating. Poor and average only swap the radio group for the comment box
 * and submit nothing here. Excellent submits a score of 5 at once with an empty comment, then
 * either shows the in-dialog rating view or thanks the user and offers sharing, depending on a
 * stored count.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.databinding.BottomPdfFeedbackDialogBinding;

public final class RatingCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ContentPageActivity_Depricated pageActivity;
    public final BottomPdfFeedbackDialogBinding binding;

    public RatingCheckListener(ContentPageActivity_Depricated contentPageActivity_Depricated, BottomPdfFeedbackDialogBinding bottomPdfFeedbackDialogBinding) {
        this.pageActivity = contentPageActivity_Depricated;
        this.binding = bottomPdfFeedbackDialogBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The three checks are separate ifs, each against one id; an id matching none of them
        // changes nothing.
        int i2 = ViewIds.rbPoor;
        ContentPageActivity_Depricated contentPageActivity_Depricated = this.pageActivity;
        BottomPdfFeedbackDialogBinding bottomPdfFeedbackDialogBinding = this.binding;
        if (i == i2) {
            // Poor stores 1 and average stores 3; focus moves to the comment field so a comment
            // can be typed at once.
            contentPageActivity_Depricated.selectedRating = 1;
            bottomPdfFeedbackDialogBinding.rgRating.setVisibility(View.GONE);
            bottomPdfFeedbackDialogBinding.llComment.setVisibility(View.VISIBLE);
            bottomPdfFeedbackDialogBinding.etComment.requestFocus();
        }
        if (i == ViewIds.rbAverage) {
            contentPageActivity_Depricated.selectedRating = 3;
            bottomPdfFeedbackDialogBinding.rgRating.setVisibility(View.GONE);
            bottomPdfFeedbackDialogBinding.llComment.setVisibility(View.VISIBLE);
            bottomPdfFeedbackDialogBinding.etComment.requestFocus();
        }
        if (i == ViewIds.rbExcellent) {
            bottomPdfFeedbackDialogBinding.llComment.setVisibility(View.GONE);
            contentPageActivity_Depricated.selectedRating = 5;
            // rating_count is only read here, never written: with 0 or 1 the rating view is shown
            // and logged, with 2 or more the toast and share dialog path runs.
            if (contentPageActivity_Depricated.prefs.getInt("rating_count", 0) < 2) {
                bottomPdfFeedbackDialogBinding.rating.getRoot().setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                // A content type of "c" or "v", in any case, counts as the video screen; anything
                // else is logged as the document screen. The same test picks the share event name
                // below.
                if (!contentPageActivity_Depricated.contentType2.equalsIgnoreCase("c") && !contentPageActivity_Depricated.contentType2.equalsIgnoreCase("v")) {
                    bundle.putString("Screen_Name", "Document Screen");
                } else {
                    bundle.putString("Screen_Name", "Video Screen");
                }
                contentPageActivity_Depricated.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle);
                bottomPdfFeedbackDialogBinding.rgRating.setVisibility(View.GONE);
            } else {
                Toast.makeText(contentPageActivity_Depricated.activityContext, StringResources.feedback_success_message, Toast.LENGTH_LONG).show();
                bottomPdfFeedbackDialogBinding.root.setVisibility(View.GONE);
                if (!contentPageActivity_Depricated.contentType2.equalsIgnoreCase("c") && !contentPageActivity_Depricated.contentType2.equalsIgnoreCase("v")) {
                    contentPageActivity_Depricated.firebaseAnalytics.logEvent("DocScr_share_after_rating", null);
                } else {
                    contentPageActivity_Depricated.firebaseAnalytics.logEvent("VidScr_share_after_rating", null);
                }
                new TwoButtonDialog(contentPageActivity_Depricated.activityContext).showTwoButtonDialog(null, "Want to share it with a friend?", contentPageActivity_Depricated.getString(StringResources.share), contentPageActivity_Depricated.getString(StringResources.cancel), false, new ShareDialogCallback(contentPageActivity_Depricated));
            }
            // Runs after either path, so a score of 5 is submitted and the feedback dialog hidden
            // whether the rating view or the share dialog was shown.
            ContentPageActivity_Depricated.submitRating(contentPageActivity_Depricated, contentPageActivity_Depricated.selectedRating, "");
            contentPageActivity_Depricated.hideFeedbackDialog();
        }
    }
}
