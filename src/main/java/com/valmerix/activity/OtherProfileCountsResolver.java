/*
 * Fills another user's basic profile counts in NewProfileActivity from the
 * "GetOtherProfileBasicCounts" reply. A non-null result hides the progress view, shows the content
 * and sets the learning-minutes and count texts. A null result leaves the loading state on screen.
 * Errors are ignored, so a failure also leaves the progress view showing.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class OtherProfileCountsResolver extends ResponseResolver<ProfileBasicCounts> {
    public final NewProfileActivity profileActivity;

    @Override
    public void success(ProfileBasicCounts profileBasicCounts) {
        if (profileBasicCounts != null) {
            profileActivity.binding.progressView.setVisibility(View.GONE);
            profileActivity.binding.contentLayout.setVisibility(View.VISIBLE);
            if (profileBasicCounts.getLearningMinutes() != null) {
                // Stored on the activity as well as shown, and only when the reply carries a
                // value.
                profileActivity.learningMinutes = profileBasicCounts.getLearningMinutes();
                // Both branches show the value with an "m" suffix, for example "0" as "0m" and
                // "45" as "45m".
                if (profileActivity.learningMinutes.equalsIgnoreCase("0")) {
                    profileActivity.binding.learningMinutesText.setText("0m");
                } else {
                    NewProfileActivity newProfileActivity = profileActivity;
                    newProfileActivity.binding.learningMinutesText.setText(newProfileActivity.learningMinutes + "m");
                }
            }
            // The count text is set even when learning minutes are missing.
            profileActivity.binding.countText.setText(profileBasicCounts.getCountText());
        }
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }

    public OtherProfileCountsResolver(NewProfileActivity activity, Activity ctx, String params) {
        super(ctx, true, "GetOtherProfileBasicCounts", params);
        this.profileActivity = activity;
    }
}
