/*
 * Copies a referral invitation to the clipboard when tapped, under the clip label "label", and
 * then shows a short Copied toast. The invitation is a fixed share message with the user's coupon
 * code from preferences appended as the referrer value.
 */
package com.valmerix.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public final class CouponCopyListener implements android.view.View.OnClickListener {
    public final QuizScoreFragment fragment;

    public CouponCopyListener(QuizScoreFragment paramQuizScoreFragment) {
        fragment = paramQuizScoreFragment;
    }

    @Override
    public void onClick(View paramView) {
        QuizScoreFragment fragment = this.fragment;
        // With no stored coupon code the text ends in an empty referrer value, and the copy still
        // happens.
        String text = (new StringBuilder()).append("Hey, I am using the LearnApp app for learning videos, tests & discussions. I am sure you would love it too! It will be fun together, just try it out: https://play.google.com/store/apps/details?id=com.example.learnapp&referrer=").append(fragment.prefs.getString("user_coupon_code", "")).toString();
        // requireActivity throws if the fragment is no longer attached to an activity when the
        // click arrives.
        ContextCompat.getSystemService(fragment.requireActivity(), ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("label", text));
        Toast.makeText(fragment.requireActivity(), "Copied", Toast.LENGTH_SHORT).show();
    }
}
