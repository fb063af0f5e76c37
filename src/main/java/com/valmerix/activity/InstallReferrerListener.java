/*
 * Receives the Play install referrer result for the splash screen. On a successful connection, it
 * stores the referrer on the activity and sends user data once, guarded by the first_api_call
 * flag. It saves the referrer under one of two preference keys, depending on whether it is a valid
 * URL. A non-empty referrer is then handed to a campaign runnable on the main thread, and GOTIT
 * triggers an extra handler. The connection is closed whatever the response code.
 */
package com.valmerix.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final SplashActivity activity;
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(SplashActivity splashActivity, com.android.installreferrer.api.InstallReferrerClient client) {
        this.activity = splashActivity;
        this.referrerClient = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Codes other than OK only close the connection.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // Fetching the referrer can throw, for example a RemoteException. The catch below
                // logs it, and the connection is still closed afterwards.
                this.activity.referer = this.referrerClient.getInstallReferrer().getInstallReferrer();
                if (!this.activity.preferences.getBoolean("first_api_call", false)) {
                    SplashActivity.sendUserData(this.activity);
                    // The flag is written only after sendUserData returns, so a throw in that call
                    // leaves it unset and the next setup tries again.
                    this.activity.preferences.edit().putBoolean("first_api_call", true).apply();
                }
                // An empty or non-URL referrer is saved as install_referrer. A valid URL instead
                // clears install_referrer and is saved as clicked_link.
                if (TextUtils.isEmpty(this.activity.referer) || !URLUtil.isValidUrl(this.activity.referer.trim())) {
                    this.activity.preferences.edit().putString("install_referrer", this.activity.referer).apply();
                } else {
                    this.activity.preferences.edit().remove("install_referrer").apply();
                    this.activity.preferences.edit().putString("clicked_link", this.activity.referer).apply();
                }
                if (!TextUtils.isEmpty(this.activity.referer)) {
                    // Posting to the main looper makes the campaign runnable run on the main
                    // thread.
                    new Handler(this.activity.getMainLooper()).post(new CampaignReferrerRunnable(this.activity, this.activity.referer));
                }
                // A referrer equal to GOTIT, in any letter case, also triggers handleGotIt.
                if (!TextUtils.isEmpty(this.activity.referer) && this.activity.referer.equalsIgnoreCase("GOTIT")) {
                    com.valmerix.datamodels.DemoReportBuilder.handleGotIt(this.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the referrer service connection.
        this.referrerClient.endConnection();
    }

    /**
     * Disconnection is ignored, and no reconnect is attempted.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
