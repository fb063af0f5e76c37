/*
 * Handles the reply to the add-feedback request. On success, it stores the user's rating and the
 * current launch count in preferences. It also sets the "dontaskagain" flag unless the activity's
 * askAgain is true. It then shows a thank-you bottom sheet and schedules FinishRunnable to close
 * the sheet and the activity three seconds later. API errors are ignored, so the feedback screen
 * stays open.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.valmerix.LayoutRes;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class FeedbackActivity$AddFeedbackResolver extends ResponseResolver<ApiResponse> {
    public final FeedbackActivity feedbackActivity;

    public FeedbackActivity$AddFeedbackResolver(FeedbackActivity feedbackActivity, Activity activity, String str) {
        super(activity, true, true, "AddFeedback", str);
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(ApiResponse apiResponse) {
        FeedbackActivity feedbackActivity = this.feedbackActivity;
        // The launch count is copied into user_rating_count, recording the launch number at which
        // the rating was given; 0 is used when none is stored.
        long j = feedbackActivity.sharedPreferences.getLong("launch_count", 0L);
        SharedPreferences.Editor editorEdit = feedbackActivity.sharedPreferences.edit();
        editorEdit.putInt("user_app_rating", (int) feedbackActivity.ratingView.getScore());
        editorEdit.putLong("user_rating_count", j);
        editorEdit.apply();
        if (!feedbackActivity.askAgain) {
            SharedPreferences.Editor editorEdit2 = feedbackActivity.sharedPreferences.edit();
            editorEdit2.putBoolean("dontaskagain", true);
            editorEdit2.apply();
        }
        // The new sheet replaces the activity's dialog field, so FinishRunnable later dismisses
        // this thank-you sheet.
        feedbackActivity.dialog = new BottomSheetDialog(feedbackActivity);
        feedbackActivity.dialog.setCancelable(true);
        feedbackActivity.dialog.setCanceledOnTouchOutside(true);
        feedbackActivity.dialog.setContentView(LayoutRes.dialog_thank_you);
        try {
            if (!feedbackActivity.isFinishing() && !feedbackActivity.isDestroyed()) {
                feedbackActivity.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The 3000 ms delay keeps the thank-you sheet visible before the activity closes, and the
        // finish is scheduled even if the sheet was not shown.
        new Handler().postDelayed(new FeedbackActivity$AddFeedbackResolver$FinishRunnable(this), 3000L);
    }
}
