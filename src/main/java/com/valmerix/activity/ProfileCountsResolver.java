/*
 * Fills the profile's count section from the basic counts reply. It swaps the loader for the
 * counts container, then shows or hides each count's row.
 */
package com.valmerix.activity;

import android.view.View;
import com.valmerix.datamodels.ProfileCountsModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ProfileCountsResolver extends ResponseResolver<ProfileCountsModel> {
    public final NewProfileActivity activity;

    /**
     * The first activity is the one whose views are updated. The second is the one handed to the
     * base resolver.
     */
    public ProfileCountsResolver(NewProfileActivity newProfileActivity, NewProfileActivity newProfileActivity2, String params) {
        super(newProfileActivity2, true, "GetOtherProfileBasicCounts_Teacher", params);
        this.activity = newProfileActivity;
    }

    /**
     * Errors are ignored, so the loader stays visible and the counts stay hidden.
     */
    @Override // com.valmerix.retrofit2.ResponseResolver
    public final void onApiError(APIError aPIError) {
    }

    @Override // com.valmerix.retrofit2.ResponseResolver
    public void success(ProfileCountsModel profileCountsModel) {
        ProfileCountsModel profileCountsModel2 = profileCountsModel;
        // A null reply changes nothing, so the loader keeps showing.
        if (profileCountsModel2 != null) {
            NewProfileActivity newProfileActivity = this.activity;
            newProfileActivity.binding.countsContainer.setVisibility(View.VISIBLE);
            newProfileActivity.binding.countsLoader.setVisibility(View.GONE);
            // Every count follows the same rule. A null or zero count hides its row, and any other
            // value is written as plain text and its row is shown. For example, 12 courses shows
            // "12".
            if (profileCountsModel2.getCourseCount() == null || profileCountsModel2.getCourseCount().intValue() == 0) {
                newProfileActivity.binding.coursesLayout.setVisibility(View.GONE);
            } else {
                newProfileActivity.binding.coursesCountText.setText(String.valueOf(profileCountsModel2.getCourseCount()));
                newProfileActivity.binding.coursesLayout.setVisibility(View.VISIBLE);
            }
            if (profileCountsModel2.getVideoCount() == null || profileCountsModel2.getVideoCount().intValue() == 0) {
                newProfileActivity.binding.videosLayout.setVisibility(View.GONE);
            } else {
                newProfileActivity.binding.videosCountText.setText(String.valueOf(profileCountsModel2.getVideoCount()));
                newProfileActivity.binding.videosLayout.setVisibility(View.VISIBLE);
            }
            if (profileCountsModel2.getDocumentCount() == null || profileCountsModel2.getDocumentCount().intValue() == 0) {
                newProfileActivity.binding.documentsLayout.setVisibility(View.GONE);
            } else {
                newProfileActivity.binding.documentsCountText.setText(String.valueOf(profileCountsModel2.getDocumentCount()));
                newProfileActivity.binding.documentsLayout.setVisibility(View.VISIBLE);
            }
            if (profileCountsModel2.getTestCount() == null || profileCountsModel2.getTestCount().intValue() == 0) {
                newProfileActivity.binding.testsLayout.setVisibility(View.GONE);
            } else {
                newProfileActivity.binding.testsCountText.setText(String.valueOf(profileCountsModel2.getTestCount()));
                newProfileActivity.binding.testsLayout.setVisibility(View.VISIBLE);
            }
            if (profileCountsModel2.getFollowerCount() == null || profileCountsModel2.getFollowerCount().intValue() == 0) {
                newProfileActivity.binding.followersLayout.setVisibility(View.GONE);
            } else {
                newProfileActivity.binding.followersLayout.setVisibility(View.VISIBLE);
                newProfileActivity.binding.followersCountText.setText(String.valueOf(profileCountsModel2.getFollowerCount()));
            }
        }
    }
}
