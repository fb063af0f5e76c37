package com.valmerix.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the Play install referrer once at startup and always closes the connection afterwards.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final SplashActivity activity;
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(SplashActivity splashActivity, com.android.installreferrer.api.InstallReferrerClient client) {
        this.activity = splashActivity;
        this.referrerClient = client;
    }

    public final void a(int i) {
        // 0 is the install referrer OK response. Other codes only close the connection.
        if (i == 0) {
            try {
                this.activity.referrer = this.referrerClient.a().a.getString("install_referrer");
                // User data is sent only once per install, guarded by the first_api_call flag.
                if (!this.activity.preferences.getBoolean("first_api_call", false)) {
                    SplashActivity.sendUserData(this.activity);
                    this.activity.preferences.edit().putBoolean("first_api_call", true).apply();
                }
                // A referrer that is not a URL is kept as install_referrer. A valid URL is stored
                // as clicked_link and replaces any earlier install_referrer.
                if (TextUtils.isEmpty(this.activity.referrer) || !URLUtil.isValidUrl(this.activity.referrer.trim())) {
                    this.activity.preferences.edit().putString("install_referrer", this.activity.referrer).apply();
                } else {
                    this.activity.preferences.edit().remove("install_referrer").apply();
                    this.activity.preferences.edit().putString("clicked_link", this.activity.referrer).apply();
                }
                if (!TextUtils.isEmpty(this.activity.referrer)) {
                    new Handler(this.activity.getMainLooper()).post(new CampaignReferrerRunnable(this.activity, this.activity.referrer));
                }
                // The referrer value GOTIT is matched without regard to case.
                if (!TextUtils.isEmpty(this.activity.referrer) && this.activity.referrer.equalsIgnoreCase("GOTIT")) {
                    com.valmerix.datamodels.DemoReportBuilder.handleGotIt(this.activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes the referrer service connection.
        com.android.installreferrer.api.InstallReferrerClient client = (com.android.installreferrer.api.InstallReferrerClient) this.referrerClient;
        // Always runs, even after an exception, so the service binding is released.
        client.a_4 = 3;
        if (client.d != null) {
            com.payu.custombrowser.util.c.R("Unbinding from service.");
            client.b.unbindService(client.d);
            client.d = null;
        }
        client.c_3 = null;
    }

    public final void b() {
    }
}
