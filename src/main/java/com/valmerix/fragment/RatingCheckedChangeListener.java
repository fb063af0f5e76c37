/*
 * Reacts to the star choice in the course feedback sheet. Excellent stores a rating of 5, sends it
 * straight away, and, for users with fewer than two recorded ratings, shows a Play Store prompt
 * whose two buttons submit 1 or 5 and close the sheet. Average and Poor store 3 or 1 and switch
 * the sheet to a free-text comment form instead. The rating is written to the fragment's rating
 * field, which submitRating and other fragment code read.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.databinding.DialogFeedbackBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.BundleUtils;

public final class RatingCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CourseSubFragment fragment;
    public final DialogFeedbackBinding binding;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public RatingCheckedChangeListener(CourseSubFragment courseSubFragment, DialogFeedbackBinding dialogFeedbackBinding, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.fragment = courseSubFragment;
        this.binding = dialogFeedbackBinding;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // This view event is logged on every change, whichever option was picked.
        this.fragment.firebaseAnalytics.logEvent("CourseScr_rating_block_view", null);
        // Excellent path: rating 5, and the store prompt is shown only while the preference
        // rating_count is below 2.
        if (checkedId == ViewIds.rbExcellent) {
            this.fragment.rating = 5.0f;
            Bundle shownBundle = BundleUtils.bundleOf("Screen_Name", "Course Screen");
            this.fragment.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", shownBundle);
            if (this.fragment.preferences.getInt("rating_count", 0) < 2) {
                this.binding.ratingIncluded.getRoot().setVisibility(View.VISIBLE);
            }
            // The prompt's decline label submits an app rating of 1 with the user's token, hides
            // both rating blocks on the fragment, and closes the sheet.
            this.binding.ratingIncluded.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CommonUtil.Companion.submitAppRating(1, RatingCheckedChangeListener.this.fragment.requireActivity(), RatingCheckedChangeListener.this.fragment.userCacheManager.getToken(), "PlayStore_Rate_No");
                    RatingCheckedChangeListener.this.fragment.binding.includeRating.getRoot().setVisibility(View.GONE);
                    RatingCheckedChangeListener.this.fragment.binding.ratingLayout.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    // This event is tagged "Course Screen", like the other events here.
                    bundle.putString("Screen_Name", "Course Screen");
                    RatingCheckedChangeListener.this.fragment.firebaseAnalytics.logEvent("PlayStore_Rating_Dismiss", bundle);
                    // The sheet reference can be null, so dismissing it is guarded.
                    if (RatingCheckedChangeListener.this.bottomSheet != null) {
                        RatingCheckedChangeListener.this.bottomSheet.dismiss();
                    }
                }
            });
            ((TextView) this.binding.ratingIncluded.accessory).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Accept button: it hides the rating layout, logs the choice, launches the
                    // in-app review flow with the fragment's review manager and info, then submits
                    // an app rating of 5.
                    RatingCheckedChangeListener.this.fragment.binding.ratingLayout.setVisibility(View.GONE);
                    new Bundle();
                    Bundle bundle = new Bundle();
                    bundle.putString("Screen_Name", "Course Screen");
                    RatingCheckedChangeListener.this.fragment.firebaseAnalytics.logEvent("PlayStore_Rating_Given", bundle);
                    CommonUtil.Companion.showInAppReview(RatingCheckedChangeListener.this.fragment.requireActivity(), RatingCheckedChangeListener.this.fragment.reviewManager, RatingCheckedChangeListener.this.fragment.reviewInfo);
                    CommonUtil.Companion.submitAppRating(5, RatingCheckedChangeListener.this.fragment.requireActivity(), RatingCheckedChangeListener.this.fragment.userCacheManager.getToken(), "PlayStore_Rate_Yes");
                    if (RatingCheckedChangeListener.this.bottomSheet != null) {
                        RatingCheckedChangeListener.this.bottomSheet.dismiss();
                    }
                }
            });
            // The 5-star rating is sent as soon as Excellent is picked, with an empty comment, and
            // before either prompt button is tapped.
            this.fragment.submitRating("", this.fragment.rating);
            com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.bottomSheet;
            if (sheet != null && this.fragment.preferences.getInt("rating_count", 0) >= 2) {
                // The sheet stays open while the store prompt is shown; its buttons close it.
                sheet.dismiss();
            }
        }
        // Average (3) and Poor (1) send nothing from here. They hide the radio group, ask for
        // feedback in the title, and reveal the comment layout.
        if (checkedId == ViewIds.rbAverage) {
            this.fragment.rating = 3.0f;
            this.binding.ratingGroup.setVisibility(View.GONE);
            this.binding.titleText.setText(this.fragment.getString(StringResources.please_share_your_feedback));
            this.binding.commentLayout.setVisibility(View.VISIBLE);
        }
        // Poor does the same as Average but stores a rating of 1.
        if (checkedId == ViewIds.rbPoor) {
            this.fragment.rating = 1.0f;
            this.binding.titleText.setText(this.fragment.getString(StringResources.please_share_your_feedback));
            this.binding.ratingGroup.setVisibility(View.GONE);
            this.binding.commentLayout.setVisibility(View.VISIBLE);
        }
    }
}
