/*
 * Handles the user info reply for the profile screen. When the fragment is still added and a
 * profile came back, the profile is saved through the fragment's cache manager, then
 * refreshProfile is called. API errors are ignored.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver2 extends ResponseResolver<UserProfile2> {
    public final ProfileFragment fragment;
    
    public UserInfoResolver2(ProfileFragment profileFragment, FragmentActivity fragmentActivity, String request) {
        super(fragmentActivity, "GetUserInfo", request);
        fragment = profileFragment;
    }
    
    @Override
    public final void onApiError(APIError error) {
    }
    
    @Override
    public void success(UserProfile2 userProfile) {
        // Saving comes first, so refreshProfile runs after the new profile is stored.
        if (fragment.isAdded() && userProfile != null) {
            fragment.userCacheManager.saveUserInfo(userProfile);
            fragment.refreshProfile();
        }
    }
}
