/*
 * Checks in the background whether the server offers an app version newer than 450 and records the
 * result in default shared preferences. The activity is held through a weak reference, and nothing
 * happens if it is gone or no network is available. A successful reply stores a check timestamp,
 * update_found, the new version, the response as JSON and the force flag. Any other reply clears
 * the stored update. Exceptions are printed and swallowed.
 */
package com.valmerix.asynctask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.activity.n;
import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.AppUpdateResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public final class AppUpdateCheckTask extends AsyncTask<Void, Void, Void> {
    public final WeakReference<Activity> activityRef;

    public AppUpdateCheckTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final Void doInBackground(Void[] params) {
        WeakReference<Activity> weakReference = this.activityRef;
        // Returns early when the activity reference is missing or the activity has been collected,
        // so no request is made.
        if (weakReference == null || weakReference.get() == null) {
            return null;
        }
        CommonParams.Builder builder = n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(450, "AppVersion");
        builder.addIfNotNull("21", "VendorId");
        CommonParams params2 = new CommonParams(builder);
        try {
            Activity activity2 = weakReference.get();
            if (CommonUtil.Companion.isNetworkAvailable(activity2)) {
                Response<AppUpdateResponse> response = RestClient.getNewApiInterface().checkAppUpdates(params2.getMap()).execute();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(weakReference.get());
                SharedPreferences.Editor edit = preferences.edit();
                // A success needs both a 2xx status and a non-null body; anything else falls to
                // the clearing branch.
                if (response.isSuccessful() && response.body() != null) {
                    // The last-check timestamp goes through its own editor, applied at once, and
                    // is written only after a successful response.
                    preferences.edit().putLong("update_app_check_hit", System.currentTimeMillis()).apply();
                    AppUpdateResponse appUpdateResponse = response.body();
                    // 450 is the version this build compares against. A server version of 451
                    // marks an update as found and stores it; 450 or lower clears any stored
                    // update.
                    if (appUpdateResponse.getVersion() > 450) {
                        edit.putBoolean("update_found", true);
                        edit.putInt("update_version", appUpdateResponse.getVersion());
                        edit.putString("forceUpdateResponse", new Gson().toJson(appUpdateResponse));
                        edit.putBoolean("force_update", appUpdateResponse.isForceUpdate());
                    } else {
                        edit.putBoolean("update_found", false);
                        edit.remove("forceUpdateResponse");
                        edit.remove("force_update");
                    }
                    edit.apply();
                } else {
                    edit.putBoolean("update_found", false);
                    edit.remove("forceUpdateResponse");
                    edit.remove("force_update");
                    // commit writes synchronously on this background thread, unlike apply above;
                    // the ApplySharedPref lint is suppressed for it.
                    edit.commit();
                }
            }
        } catch (Exception e) {
            // Any exception, including a network failure, leaves the preferences as they were.
            e.printStackTrace();
        }
        return null;
    }
}
