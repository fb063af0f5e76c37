/*
 * Passes a successful Class_GetInvitationLink reply to LeaderboardViewModel's inviteLinkResult; an
 * API error posts nothing, so observers see no change.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;

import com.valmerix.datamodels.ApiResult;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Hands the Class_GetInvitationLink reply to the view model's inviteLinkResult.
 */
public final class InviteLinkResolver extends ResponseResolver<ApiResult> {
    public final LeaderboardViewModel viewModel;

    public InviteLinkResolver(LeaderboardViewModel viewModel, Activity activity, String params) {
        // ResponseResolver gets the api name and the params text.
        super(activity, "Class_GetInvitationLink", params);
        this.viewModel = viewModel;
    }

    @Override
    public void success(ApiResult response) {
        // Each reply replaces the previous result; a later observer still receives the latest one.
        viewModel.inviteLinkResult.setValue(response);
    }

    @Override
    public void onApiError(APIError error) {
    }
}
