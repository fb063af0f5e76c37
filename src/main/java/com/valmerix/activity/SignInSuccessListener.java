/*
 * Launches the Google sign-in prompt once the begin-sign-in request succeeds. The progress dialog
 * is closed first and an analytics event is logged. The result's pending intent is then started
 * for a result, so the outcome returns to the activity's result callback with request code 3338.
 * If the intent cannot be sent, the error is logged and a short toast says sign-in could not
 * start.
 */
package com.valmerix.activity;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SignInSuccessListener implements OnSuccessListener<BeginSignInResult> {
    public final SliderActivity activity;

    public SignInSuccessListener(SliderActivity sliderActivity) {
        activity = sliderActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(BeginSignInResult signInResult) {
        BeginSignInResult result = signInResult;
        ProgressDialogHelper.dismissProgressDialog();
        try {
            activity.firebaseAnalytics.logEvent("Google_onetap_triggered", null);
            activity.startIntentSenderForResult(result.getPendingIntent().getIntentSender(), 3338, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            com.google.api.client.json.gson.GsonFactory jsonFactory = SliderActivity.JSON_FACTORY;
            Log.e("SignInSuccessListener", "One-tap sign-in intent could not be started: " + e.getLocalizedMessage(), e);
            Toast.makeText(activity, "Google sign-in could not be started", Toast.LENGTH_SHORT).show();
        }
    }
}
