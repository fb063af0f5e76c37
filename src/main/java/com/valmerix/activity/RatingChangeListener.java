/*
 * Reacts to the rating choice on the older content page. Poor and average set a rating of 1 or 3
 * and swap the options for a focused comment box. Excellent sets 5 and then reads a stored rating
 * count. A low count reveals the store-rating area and logs an event; a higher count shows a share
 * prompt with a thank-you text.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.valmerix.StringResources;
import com.valmerix.ViewIds;

public final class RatingChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final ContentPageActivity_Depricated activity;

    public RatingChangeListener(ContentPageActivity_Depricated act)
    {
        activity = act;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The checks are separate ifs, but the ids differ, so at most one branch runs; any other
        // id changes nothing.
        if (checkedId == ViewIds.rbPoor) {
            activity.ratingValue = 1;
            activity.optionsRadioGroup.setVisibility(View.GONE);
            activity.commentLayout.setVisibility(View.VISIBLE);
            // Focus moves to the comment box so typing can start at once.
            activity.commentEditText.requestFocus();

        }
        if (checkedId == ViewIds.rbAverage) {
            activity.ratingValue = 3;
            activity.optionsRadioGroup.setVisibility(View.GONE);
            activity.commentLayout.setVisibility(View.VISIBLE);
            activity.commentEditText.requestFocus();
        }

        if (checkedId == ViewIds.rbExcellent) {
            // Any exception in this branch, such as from a null contentType2, is caught and
            // printed, leaving the views partly updated.
            try {
                    activity.commentLayout.setVisibility(View.GONE);
                    activity.ratingValue = 5;
                    // A missing key reads as 0; counts 0 and 1 take the store-rating path, 2 or
                    // more the share path, and nothing here increments it.
                    int count = activity.prefs.getInt("rating_count", 0);
                    if (count < 2) {
                        activity.borderLayout.setVisibility(View.GONE);
                        activity.dividerView2.setVisibility(View.VISIBLE);
                        Bundle bundle = new Bundle();
                        // Content types "c" and "v", in any case, are treated as video screens;
                        // every other type as document screens.
                        if (activity.contentType2.equalsIgnoreCase("c")
                                || activity.contentType2.equalsIgnoreCase("v"))
                            bundle.putString("Screen_Name", "Video Screen");
                        else
                            bundle.putString("Screen_Name", "Document Screen");
                        activity.firebaseAnalytics.logEvent("PlayStore_Rating_Shown", bundle);
                    } else {
                        activity.borderLayout.setVisibility(View.GONE);

                        if (activity.contentType2.equalsIgnoreCase("c")
                                || activity.contentType2.equalsIgnoreCase("v"))
                            activity.firebaseAnalytics.logEvent("VidScr_share_after_rating", null);
                        else
                            activity.firebaseAnalytics.logEvent("DocScr_share_after_rating", null);

                        // The share path reuses the time and page labels to show the share and
                        // thank-you texts.
                        activity.excellentRatingView.setVisibility(View.VISIBLE);
                        activity.timeText.setText(activity.getString(StringResources.share));
                        activity.pageText.setText(activity.getString(StringResources.thank_you_for_valuable_feedback));
                        activity.shareWithFriendText.setVisibility(View.VISIBLE);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
