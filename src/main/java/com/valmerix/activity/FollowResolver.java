/*
 * Handles the FollowUnFollow response on the profile screen by switching the follow button's
 * label. On success, a button that read follow or follow back changes to following. Any other
 * label changes back to follow or follow back, depending on the profile's isFollower value. Any
 * other reply is shown as a warning dialog, and API errors are ignored.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class FollowResolver extends ResponseResolver<String> {
    public final NewProfileActivity activity;

    /**
     * The first activity is kept for updating the screen, and the second is passed to the base
     * resolver as its context.
     */
    public FollowResolver(NewProfileActivity newProfileActivity, NewProfileActivity newProfileActivity2, String params) {
        super(newProfileActivity2, true, true, "FollowUnFollow", params);
        activity = newProfileActivity;
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(String response) {
        NewProfileActivity newProfileActivity = activity;
        // An empty body counts as success, and labels are compared without regard to case.
        if (TextUtils.isEmpty(response) || CommonUtil.Companion.isSuccessResponse(response)) {
            if (newProfileActivity.binding.followButton.getText().toString().equalsIgnoreCase(newProfileActivity.getString(StringResources.follow)) || newProfileActivity.binding.followButton.getText().toString().equalsIgnoreCase(newProfileActivity.getString(StringResources.follow_back))) {
                newProfileActivity.binding.followButton.setText(newProfileActivity.getString(StringResources.following));
                return;
            } else {
                // Example: with isFollower true the button becomes follow back; with a null
                // profile or isFollower false it becomes follow.
                if (newProfileActivity.userProfile == null || !newProfileActivity.userProfile.isFollower()) {
                    newProfileActivity.binding.followButton.setText(StringResources.follow);
                    return;
                }
                newProfileActivity.binding.followButton.setText(StringResources.follow_back);
                return;
            }
        }
        new MessageDialog(newProfileActivity).showTitledMessageDialog(newProfileActivity.getString(StringResources.warning), response, newProfileActivity.getString(StringResources.okay), false, new FollowDialogCallback());
    }
}
