/*
 * Handles the server reply to the add-password request sent by SavePasswordClickListener, reaching
 * that listener's activity through the stored reference. On success the reply's message is shown
 * as a toast whatever its status. Only a status of 200 goes on to mark the cached user as having a
 * password, save it, broadcast locally and close the screen with an OK result.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class PasswordAddResolver extends ResponseResolver<ApiResponse> {

    public final SavePasswordClickListener outerListener;

    public PasswordAddResolver(SavePasswordClickListener SavePasswordClickListener, SetPasswordActivity baseActivity, String paramsJson) {
        super(baseActivity, "Add_Password", paramsJson);
        this.outerListener = SavePasswordClickListener;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        SavePasswordClickListener listener = this.outerListener;
        Toast.makeText(listener.activity, apiResponse.getMessage(), Toast.LENGTH_LONG).show();
        if (apiResponse.getStatus() == 200) {
            // The flag is set on the in-memory user first so that the saveUser call on the next
            // line writes the updated user to the cache.
            listener.activity.user.markPasswordSet();
            listener.activity.cacheManager.saveUser(listener.activity.user);
            Intent i = new Intent("password_set");
            LocalBroadcastManager.getInstance(listener.activity).sendBroadcast(i);
            listener.activity.setResult(Activity.RESULT_OK);
            listener.activity.finish();
        }
    }

    /**
     * This override does nothing, so an API error neither closes the screen nor changes the cached
     * user.
     */
    @Override
    public final void onApiError(APIError error) {

    }
}
