/*
 * Reacts to a failed first Google sign-in attempt in SliderActivity by starting a second One Tap
 * request. The new request asks for a Google ID token for the web client id and has account
 * filtering turned off. A successful result goes to GoogleOneTapSuccessListener. If this request
 * also fails, the progress dialog is dismissed and the error text is shown in a long toast.
 */
package com.valmerix.activity;

import android.widget.Toast;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.tasks.OnFailureListener;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;

public final class GoogleSignInFailureListener implements OnFailureListener {
    public final SliderActivity activity;

    public GoogleSignInFailureListener(SliderActivity activity) {this.activity = activity;}

    @Override
    public final void onFailure(Exception e) {
        // Initialize sign in request
        BeginSignInRequest signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        // Your server's client ID, not your Android client ID.
                        .setSupported(true)
                        .setServerClientId(activity.getString(StringResources.default_web_client_id))
                        // Show all accounts on the device.
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .build();
        // Both listeners are registered with the activity, so Play Services removes them when the
        // activity stops, even if the task has not finished yet.
        activity.oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(activity, new GoogleOneTapSuccessListener(activity))
                .addOnFailureListener(activity, failure -> {
                    ProgressDialogHelper.dismissProgressDialog();
                    Toast.makeText(activity, failure.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                });
        e.getLocalizedMessage();
    }
}
