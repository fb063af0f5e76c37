/*
 * Handles the result of a Facebook login. A failed or cancelled login shows a toast. A successful
 * one sends an asynchronous Graph API "me" request for the signed-in user's friends field, and
 * FacebookGraphCallback receives the reply.
 */
package com.valmerix.activity;

import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.valmerix.util.BundleUtils;

public final class FriendsLoginCallback implements FacebookCallback<com.facebook.login.LoginResult> {
    public final FriendsActivity1 activity;

    public FriendsLoginCallback(FriendsActivity1 friendsActivity1) {
        this.activity = friendsActivity1;
    }

    @Override
    public final void onError(FacebookException facebookException) {
        Toast.makeText(this.activity, "Login unsuccessful!", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCancel() {
        Toast.makeText(this.activity, "Login failed!", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(com.facebook.login.LoginResult loginResult) {
        AccessToken accessToken = loginResult.getAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new FacebookGraphCallback(this));
        // Limits the "me" request to the friends field.
        request.setParameters(BundleUtils.bundleOf("fields", "friends"));
        request.executeAsync();
    }
}
