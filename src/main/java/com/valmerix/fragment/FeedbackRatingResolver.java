/*
 * Handles the UpdateTestRating response for the quiz score screen. When the fragment is attached
 * and a rating id was given, it shows a bottom sheet with only a thank-you message and schedules
 * DismissSheetRunnable to close it two seconds later. API errors are ignored.
 */
package com.valmerix.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.databinding.FeedbackDialogBinding;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class FeedbackRatingResolver extends ResponseResolver<ApiResponse> {

    public final String ratingId;
    public final QuizScoreFragment fragment;

    @Override
    public final void onApiError(APIError aPIError) {
    }

    @Override
    public final void success(ApiResponse apiResponse) {
        QuizScoreFragment quizScoreFragment = this.fragment;
        if (quizScoreFragment.isAdded()) {
            // An empty or null ratingId skips the thank-you sheet even though the request
            // succeeded.
            if (TextUtils.isEmpty(this.ratingId)) {
                return;
            }
            FeedbackDialogBinding f = FeedbackDialogBinding.inflate(quizScoreFragment.hostActivity.getLayoutInflater());
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(quizScoreFragment.hostActivity);
            // Like, rating and submit parts are hidden so the feedback layout shows only the
            // thank-you text.
            f.likeLayout.setVisibility(View.GONE);
            f.ratingLayout.setVisibility(View.GONE);
            f.submitText.setVisibility(View.GONE);
            f.thankYouText.setVisibility(View.VISIBLE);
            f.thankYouText.setText(quizScoreFragment.hostActivity.getResources().getString(StringResources.your_feedback_matters_to_us2));
            bottomSheetDialog.setContentView(f.getRoot());
            bottomSheetDialog.show();
            // new Handler() binds to the calling thread's looper; the 2000 ms delay gives two
            // seconds.
            new Handler().postDelayed(new DismissSheetRunnable(quizScoreFragment, bottomSheetDialog), 2000L);
        }
    }

    public FeedbackRatingResolver(QuizScoreFragment quizScoreFragment, FragmentActivity fragmentActivity, String params, String ratingId) {
        super(fragmentActivity, "UpdateTestRating", params);
        this.fragment = quizScoreFragment;
        this.ratingId = ratingId;
    }
}
