/*
 * Handles a successful Google One Tap begin-sign-in from SliderActivity. It dismisses the progress
 * dialog, logs an analytics event and launches the returned pending intent with request code 3338,
 * so the sign-in result returns to the activity under that code. If the intent sender cannot be
 * started, a short toast is shown instead.
 */
package com.valmerix.activity;

import android.content.IntentSender;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;

public final class GoogleOneTapSuccessListener implements OnSuccessListener {
    public final SliderActivity sliderActivity;

    @Override
    public final void onSuccess(Object obj) {
        // The task result is cast directly, so a result of any other type would throw
        // ClassCastException.
        BeginSignInResult beginSignInResult = (BeginSignInResult) obj;
        ProgressDialogHelper.dismissProgressDialog();
        try {
            // The event is logged before the launch, so it is recorded even when starting the
            // sender fails.
            this.sliderActivity.firebaseAnalytics.logEvent("Google_onetap_triggered", null);
            this.sliderActivity.startIntentSenderForResult(beginSignInResult.getPendingIntent().getIntentSender(), 3338, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            com.google.api.client.json.gson.GsonFactory jsonFactory = SliderActivity.JSON_FACTORY;
            e.getLocalizedMessage();
            Toast.makeText(this.sliderActivity, "Google sign-in could not be started", Toast.LENGTH_SHORT).show();
        }
    }

    public GoogleOneTapSuccessListener(SliderActivity activity) {
        this.sliderActivity = activity;
    }
}
