/*
 * Verifies a Google ID token off the main thread and signs the user in with the claims it carries.
 * onPreExecute shows a loading dialog. doInBackground checks the token against the app's web
 * client id and builds a UserProfile. onPostExecute dismisses the dialog, then either passes the
 * profile to CommonUtil's Google sign-in or shows an error toast. The activity is held through a
 * weak reference, and each step checks it before use.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile;
import com.valmerix.util.CommonUtil;
import com.google.api.client.googleapis.auth.oauth2.GoogleIdToken;
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.Collections;

public final class GoogleTokenTask extends AsyncTask<Void, Void, UserProfile> {
    /**
     * The JSON factory and HTTP transport are static, so every task instance shares one of each
     * for verification.
     */
    public static final GsonFactory JSON_FACTORY = GsonFactory.getDefaultInstance();
    public static final NetHttpTransport HTTP_TRANSPORT = new NetHttpTransport();
    public final WeakReference<Activity> activityRef;
    /**
     * Holds the ID token string itself; this is the value passed to verify.
     */
    public final String account;

    public GoogleTokenTask(Activity activity, String account) {
        this.activityRef = new WeakReference<>(activity);
        this.account = account;
    }

    @Override
    public final UserProfile doInBackground(Void[] params) {
        Activity activity;
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null && (activity = weakReference.get()) != null) {
            GoogleIdTokenVerifier.Builder verifierBuilder = new GoogleIdTokenVerifier.Builder(HTTP_TRANSPORT, JSON_FACTORY);
            // A token is accepted only if its audience claim matches default_web_client_id.
            verifierBuilder.setAudience(Collections.singletonList(activity.getString(StringResources.default_web_client_id)));
            GoogleIdTokenVerifier verifier = verifierBuilder.build();
            try {
                // A verified token's payload gives the profile; a token that fails verification
                // gives null.
                GoogleIdToken idToken = verifier.verify(this.account);
                if (idToken != null) {
                    GoogleIdToken.Payload payload = idToken.getPayload();
                    // given_name, family_name and picture are read as raw claims and are null when
                    // the token lacks them; the subject claim becomes the user id.
                    return new UserProfile((String) payload.get("given_name"), (String) payload.get("family_name"), payload.getEmail(), (String) payload.get("picture"), payload.getSubject());
                }
            } catch (GeneralSecurityException | IOException e) {
                e.getLocalizedMessage();
                e.printStackTrace();
                // A security or network failure returns null, which onPostExecute turns into the
                // error toast.
                return null;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(UserProfile userProfile) {
        super.onPostExecute(userProfile);
        // The dialog is dismissed before the activity check, so it closes even when the activity
        // is gone.
        ProgressDialogHelper.dismissProgressDialog();
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null && weakReference.get() != null) {
            if (userProfile != null) {
                Activity activity = weakReference.get();
                String email = userProfile.getEmail();
                String firstName = userProfile.getFirstName();
                String lastName = userProfile.getLastName();
                String userId = userProfile.getUserId();
                String pictureUrl = userProfile.getPictureUrl();
                CommonUtil.Companion.signInWithGoogle(activity, email, firstName, lastName, userId, pictureUrl, true);
                return;
            }
            // A null profile, from a rejected token or an exception, ends here with the
            // something_went_wrong message.
            Toast.makeText(weakReference.get(), StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null && weakReference.get() != null) {
            ProgressDialogHelper.showLoadingDialog(weakReference.get());
        }
    }
}
