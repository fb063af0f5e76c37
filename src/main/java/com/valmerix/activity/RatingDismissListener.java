/*
 * Click handler for the document screen's rating prompt. It saves that a rating was given, hides
 * the feedback view, logs PlayStore_Rating_Given with the screen name and dismisses the bottom
 * sheet.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

import com.valmerix.databinding.BottomPdfFeedbackDialogBinding;
import com.valmerix.util.CommonUtil;

public final class RatingDismissListener implements View.OnClickListener {

    public final BottomPdfFeedbackDialogBinding dialogBinding;
    public final ContentPageActivity_Depricated activity;

    public RatingDismissListener(ContentPageActivity_Depricated activityX, BottomPdfFeedbackDialogBinding dialogBindingX) {
        activity = activityX;
        dialogBinding = dialogBindingX;
    }

    @Override
    public final void onClick(View view) {
        // Saving comes first, so the rating is recorded even if a later UI step throws.
        CommonUtil.Companion.saveRatingGiven(activity.activityContext, activity.prefs);
        dialogBinding.root.setVisibility(View.GONE);
        new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("Screen_Name", "Document Screen");
        activity.firebaseAnalytics.logEvent("PlayStore_Rating_Given", bundle);
        activity.bottomSheetDialog.dismiss();
    }
}
