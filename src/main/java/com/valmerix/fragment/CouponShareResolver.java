/*
 * Handles a successful coupon-code reply. It stores the code in the fragment's preferences, then
 * shares an invite text ending with that code through the system chooser. If no code is stored, it
 * shows an error toast instead. API errors are ignored.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CouponShareResolver extends ResponseResolver<com.valmerix.datamodels.ApiResponse> {
    public final QuizScoreFragment quizScoreFragment;

    public CouponShareResolver(QuizScoreFragment quizScoreFragment, FragmentActivity activity) {
        super(activity);
        this.quizScoreFragment = quizScoreFragment;
    }

    @Override
    public void success(com.valmerix.datamodels.ApiResponse res) {
        if (res == null) return;
        QuizScoreFragment fragment = quizScoreFragment;
        // Drops the reply once the fragment is no longer attached, since the chooser and the toast
        // both need its activity.
        if (!fragment.isAdded()) {
            return;
        }
        // putString with a null code removes the key, so the read-back below yields "" and the
        // error toast shows; apply updates the in-memory preferences at once, so that read sees
        // the new value.
        fragment.prefs.edit().putString("user_coupon_code", res.getCouponCode()).apply();

        if (!TextUtils.isEmpty(fragment.prefs.getString("user_coupon_code", ""))) {
            StringBuilder builder = new StringBuilder("Hey, I am using the StudyNest app for learning videos, tests & discussions. I am sure you would love it too! " +
                    "It will be fun together, just try it out: " +
                    "https://play.google.com/store/apps/details?id=com.studynest.app" + "&referrer=");
            // appends the stored coupon code to the share text
            String sharedText = builder.append(fragment.prefs.getString("user_coupon_code", "")).toString();

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharedText);
            // The chooser lets the user pick any app that accepts plain text.
            fragment.startActivity(Intent.createChooser(sharingIntent, "Share using"));
        } else {
            Toast.makeText(fragment.requireActivity(), com.valmerix.R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
