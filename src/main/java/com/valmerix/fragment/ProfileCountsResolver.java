/*
 * Handles a profile basic-counts reply by writing the learning time, in minutes with an "m"
 * suffix, to the profile fragment's label. A null reply or missing time leaves the label alone,
 * and API errors are ignored.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ProfileCountsResolver extends ResponseResolver<ProfileBasicCounts> {
    public final ProfileFragment fragment;

    public ProfileCountsResolver(ProfileFragment fragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "GetOtherProfileBasicCounts", params);
        this.fragment = fragment;
    }

    @Override
    public void onApiError(APIError aPIError) {
    }

    @Override
    public void success(ProfileBasicCounts profileBasicCounts) {
        if (profileBasicCounts != null && profileBasicCounts.getLearningTime() != null) {
            // A "0" time shows "0m" without touching the preferences, so any earlier cached value
            // stays.
            if (profileBasicCounts.getLearningTime().equalsIgnoreCase("0")) {
                fragment.binding.tvLearningTime.setText("0m");
            } else {
                // Other values are cached under "learningTime" with the suffix; for example, "45"
                // is saved and shown as "45m". apply() writes to disk in the background.
                fragment.prefs.edit().putString("learningTime", profileBasicCounts.getLearningTime() + "m").apply();
                fragment.binding.tvLearningTime.setText(String.format("%sm", profileBasicCounts.getLearningTime()));
            }
        }
    }
}
