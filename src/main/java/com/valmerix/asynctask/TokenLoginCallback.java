/*
 * Handles the reply to the token login request enqueued by TokenLoginTask. A profile with a
 * positive user id is saved through UserCacheManager and announced by a local profile_updated
 * broadcast with switchTab set to false. API errors, and any exception thrown while saving or
 * broadcasting, are swallowed.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.UserCacheManager;

public final class TokenLoginCallback extends ResponseResolver<UserProfile2> {
    public final TokenLoginTask parent;
    public final UserCacheManager userCache;

    public TokenLoginCallback(TokenLoginTask tokenLoginTask, Activity activity, String params, UserCacheManager userCacheManager) {
        super(activity, "TokenLogin", params);
        this.parent = tokenLoginTask;
        this.userCache = userCacheManager;
    }

    @Override
    public final void onApiError(APIError error) {
        error.getMessage();
    }

    @Override
    public void success(UserProfile2 userProfile) {
        try {
            // A user id of zero or less counts as no login, so nothing is saved or broadcast.
            if (userProfile.getUserId() > 0) {
                this.userCache.saveUserProfile(userProfile);
                Intent intent = new Intent("profile_updated");
                intent.putExtra("switchTab", false);
                // The context comes from the parent's weak reference; if the activity was
                // collected, the broadcast throws and the catch below swallows it.
                LocalBroadcastManager.getInstance(this.parent.activityRef.get()).sendBroadcast(intent);
            }
        } catch (Exception e) {
        }
    }
}
